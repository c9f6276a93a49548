/*
 * Shows a centred dialog with one caller-supplied title and forwards taps on the ly_close view to
 * an OnCloseClickListener. The constructor stores the title, and onCreate applies it after
 * inflating the layout. onCreate then makes the window transparent and sizes it to its content.
 * The dialog does not dismiss itself, so closing is left to the listener.
 */
package com.selvelio.dzkxt.lg.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvelio.dzkxt.myapplication.R;

public class UpSuccessDoalg extends Dialog {
    private String title;
    private ImageView imgClose;
    private TextView tv_title;
    private LinearLayout ly_close;


    public UpSuccessDoalg(Context context, String title) {
        super(context);
        this.title = title;
    }

    /**
     * Read only at click time, so it may be set before or after the dialog is shown. While it is
     * null, taps on ly_close do nothing.
     */
    private OnCloseClickListener onCloseClickListener;

    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_up_success);
        imgClose = findViewById(R.id.img_close);
        ly_close = findViewById(R.id.ly_close);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // A colour of 0 is transparent, so only the layout's own background is visible around
            // its content.
            window.setBackgroundDrawable(new ColorDrawable(0));
            if (attributes != null) {
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
            }
        }

        initEvent();
    }

    private void initEvent() {
        ly_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCloseClickListener != null) {
                    onCloseClickListener.onImgClick();
                }
            }
        });
    }


    public interface OnCloseClickListener {
        void onImgClick();  //关闭对话框
    }

}
