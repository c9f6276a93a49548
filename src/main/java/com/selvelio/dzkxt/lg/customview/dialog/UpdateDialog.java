/*
 * Shows a centred update dialog with a title, a message, confirm and decline buttons, and a
 * progress bar and label the caller can drive. onCreate sizes the window, then calls initView to
 * find the views and attach handlers that forward to OnYesListener and OnNoListener, and finally
 * applies the forceUpdate rule. The setters and getters that touch views depend on initView having
 * run, so call them only after the dialog has been shown. Neither button dismisses the dialog
 * itself.
 */
package com.selvelio.dzkxt.lg.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvelio.dzkxt.myapplication.R;

public class UpdateDialog extends Dialog {
    private String title;
    private String content;
    /**
     * The value "0" hides the decline button and turns off cancelling by the back key and by
     * touching outside. Any other string leaves both available. onCreate calls equals on this
     * field, so the constructor argument must not be null.
     */
    private String forceUpdate="0";
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvYes;
    private TextView tvNo;
    private OnYesListener yesListener;
    private OnNoListener noListener;
    private ProgressBar progressBar;
    private TextView tv_progress;
    private LinearLayout lin_choose;

    public UpdateDialog(Context context, String title, String content, String forceUpdate) {
        super(context);
        this.title = title;
        this.content = content;
        this.forceUpdate = forceUpdate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(0));
            if (attributes != null) {
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
            }
        }
        initView();
        if (forceUpdate.equals("0")){
            tvNo.setVisibility(View.GONE);
            setCancelable(false);
        }
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_update_title);
        tvContent = findViewById(R.id.tv_update_contant);
        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);

        tv_progress = findViewById(R.id.tv_progress);
        progressBar = findViewById(R.id.progressBar);

        lin_choose = findViewById(R.id.lin_choose);

        // An empty or null title or content keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesListener != null) yesListener.yesClick();
            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noListener != null) noListener.noClick();
            }
        });
    }

    public void setYesInvisible() {
        tvYes.setVisibility(View.INVISIBLE);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to
     * lin_choose.
     */
    public void setLyVisible(int not) {
        lin_choose.setVisibility(not);
    }


    public void setNoInvisible() {
        tvNo.setVisibility(View.INVISIBLE);
    }

    /**
     * Returned so the caller can update progress directly; this view and tv_progress stay null
     * until onCreate has run.
     */
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getProgressText() {
        return tv_progress;
    }

    /**
     * A null listener is ignored, and the label and any earlier listener stay as they were. A
     * non-empty text replaces the button label, while an empty one keeps the current label.
     * Example: setOnYesListener("", l) keeps the label and only stores l.
     */
    public void setOnYesListener(String text, OnYesListener yesListener) {
        if (yesListener != null) {
            if (!TextUtils.isEmpty(text)) {
                tvYes.setText(text);
            }
            this.yesListener = yesListener;
        }
    }

    public void setOnNoListener(String text, OnNoListener noListener) {

        if (noListener != null) {
            if (!TextUtils.isEmpty(text)) {
                tvNo.setText(text);
            }
            this.noListener = noListener;
        }

    }

    public interface OnYesListener {
        void yesClick();
    }

    public interface OnNoListener {
        void noClick();
    }



}
