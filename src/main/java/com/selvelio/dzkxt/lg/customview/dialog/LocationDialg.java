/*
 * Shows the dialog_location_error layout as a centered, wrap-content dialog on a transparent
 * background and forwards taps on the img_close image to a listener set through
 * setOnCloseClickListener. The listener is read at tap time, so it may be set before or after
 * show; with none set a tap does nothing. The dialog does not dismiss itself; the listener has to
 * close it.
 */
package com.selvelio.dzkxt.lg.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvelio.dzkxt.myapplication.R;

public class LocationDialg extends Dialog {

    private ImageView imgClose;
    private OnCloseClickListener onCloseClickListener;
    private TextView tv_title;
    private String title;

    public LocationDialg(Context context, String title) {
        super(context);
        this.title = title;
    }


    /**
     * 设置关闭监听
     */
    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_location_error);
        // findViewById works only after setContentView, so the lookup must follow it.
        imgClose = (ImageView) findViewById(R.id.img_close);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Transparent background so the layout's own shape shows instead of the default dialog
            // frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (params != null) {
                // WRAP_CONTENT makes the window fit the layout rather than the default dialog
                // width.
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
        // Runs after imgClose is found, since it attaches the handler to it.
        initEvent();

    }


    private void initEvent() {
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing listener turns the tap into a no-op.
                if (onCloseClickListener != null) {
                    onCloseClickListener.onImgClick();
                }
            }
        });
    }

    public interface OnCloseClickListener {
        void onImgClick();
    }

}
