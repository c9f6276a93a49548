/*
 * Shows a titled search-failure dialog from dialog_searchfail with yes and no buttons whose labels
 * and callbacks come from the two setters. Labels are read only in onCreate, so they must be set
 * before the first show; callbacks are read at tap time and may be changed afterward. If no label
 * was given for the no button, it and the v_vertical divider are hidden, leaving one button. Taps
 * only forward to the callbacks, which must close the dialog themselves.
 */
package com.selvelio.dzkxt.lg.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.selvelio.dzkxt.myapplication.R;

public class SearchFailDialog extends Dialog {
    private Button yes, no;
    private TextView tv_title;
    private OnYesClickListener yesClickListener;
    private OnNoClickListener noClickListener;
    /**
     * yesStr and noStr remain null until a non-empty label arrives; null keeps the layout's yes
     * text and hides the no button.
     */
    private String title, yesStr, noStr;
    private View line;

    public SearchFailDialog(Context context, String title) {
        super(context);
        this.title = title;
    }

    /**
     * 设置确定按钮的显示内容和监听
     */
    public void setYesOnClickListener(String str, OnYesClickListener yesClickListener) {
        // A null or empty label is skipped, keeping the earlier one, but the listener is always
        // replaced, even with null.
        if (str != null && !TextUtils.isEmpty(str)) {
            yesStr = str;
        }
        this.yesClickListener = yesClickListener;
    }

    /**
     * 设置取消按钮的显示内容和监听
     */
    public void setNoOnClickListener(String str, OnNoClickListener onNoClickListener) {
        // Same rule as the yes setter: only a non-empty label is stored, while the listener is
        // replaced on every call.
        if (str != null && !TextUtils.isEmpty(str)) {
            noStr = str;
        }
        this.noClickListener = onNoClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_searchfail);
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        tv_title = (TextView) findViewById( R.id.tv_title );
        tv_title.setText( title );
        line = findViewById(R.id.v_vertical);
        // Only a supplied label overrides the text given in the layout.
        if (!TextUtils.isEmpty(yesStr)) {
            yes.setText(yesStr);
        }
        if (!TextUtils.isEmpty(noStr)) {
            no.setText(noStr);
        }
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (params != null) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
        initEvent();
        // Example: calling only setYesOnClickListener("OK", l) leaves noStr null, so no and the
        // divider are GONE and the dialog shows the single OK button.
        if (noStr == null || "".equals(noStr)) {
            no.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

    }


    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so a listener set after show is still used.
                if (yesClickListener != null) {
                    yesClickListener.onYesClick();
                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noClickListener != null) {
                    noClickListener.onNoClick();
                }
            }
        });
    }

    public interface OnYesClickListener {
        public void onYesClick();
    }

    public interface OnNoClickListener {
        public void onNoClick();
    }


}
