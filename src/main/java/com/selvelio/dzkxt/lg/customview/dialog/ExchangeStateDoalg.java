/*
 * Shows an exchange result dialog whose title text and success or failure image are fixed by the
 * constructor and applied once in onCreate. onCreate loads the layout, fills the views, makes the
 * window transparent, wrap-content and centered, then wires the tv_sure tap through initEvent to
 * the caller's close listener. The listener is read at tap time, so it may be set before or after
 * show. The dialog does not dismiss itself; the listener has to do that.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvelio.dzkxt.myapplication.R;

public class ExchangeStateDoalg extends Dialog {

    private ImageView iv_icon;
    private LinearLayout ly_close;
    private OnCloseClickListener onCloseClickListener;
    private TextView tv_title, tv_sure;
    /**
     * The constructor always overwrites this default; true selects exchange_success and false
     * exchange_fail.
     */
    private boolean isSuccess = true;
    private String title;

    public ExchangeStateDoalg(Context context, String title, boolean isSuccess) {
        super(context);
        this.title = title;
        this.isSuccess = isSuccess;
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
        setContentView(R.layout.dialog_exchange_state);
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        ly_close = (LinearLayout) findViewById(R.id.ly_close);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_sure =  findViewById(R.id.tv_sure);
        // The views exist only after setContentView, so the title is applied here and not in the
        // constructor.
        tv_title.setText(title);
        if (isSuccess) {
            // The image is set as the view's background, so it stretches to the ImageView's
            // bounds.
            iv_icon.setBackgroundResource(R.mipmap.exchange_success);
        } else {
            iv_icon.setBackgroundResource(R.mipmap.exchange_fail);
        }
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (params != null) {
                // WRAP_CONTENT lets the window take the layout's own size instead of the default
                // dialog width.
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
        // Must run after the views are found, since it sets a handler on tv_sure.
        initEvent();
    }


    private void initEvent() {
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on tv_sure does nothing.
                if (onCloseClickListener != null) {
                    onCloseClickListener.onImgClick();
                }
            }
        });
    }

    /**
     * Callback the caller implements; onImgClick runs on each tap of the confirm text.
     */
    public interface OnCloseClickListener {
        void onImgClick();
    }

}
