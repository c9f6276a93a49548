/*
 * Shows the dialog_report_error layout with the constructor's title, centered, wrap-content and
 * transparent, and forwards taps on the ly_close area to a listener set through
 * setOnCloseClickListener. onCreate finds the views, fills the title, sizes the window, then wires
 * the handler in initEvent. The listener is read at tap time, so it may be set before or after
 * show. The dialog does not dismiss itself on the tap.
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

public class ReportErrorDialog extends Dialog {

    private ImageView imgClose;
    private LinearLayout ly_close;
    private OnCloseClickListener onCloseClickListener;
    private TextView tv_title;
    /**
     * Set once by the constructor and written to tv_title in onCreate; later changes to this field
     * are not shown.
     */
    private String title;

    public ReportErrorDialog(Context context, String title) {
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
        setContentView(R.layout.dialog_report_error);
        imgClose = (ImageView) findViewById( R.id.img_close );
        ly_close = (LinearLayout) findViewById( R.id.ly_close );
        tv_title = (TextView) findViewById( R.id.tv_title );
        // Views are only available after setContentView, which is why the title is applied here.
        tv_title.setText( title );
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable( Color.TRANSPARENT));
            if (params != null) {
                // WRAP_CONTENT sizes the window to the layout instead of the default dialog width.
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
        // Must follow the lookups, since it attaches the handler to ly_close.
        initEvent();

    }


    private void initEvent() {
        ly_close.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing, and the dialog stays open.
                if (onCloseClickListener != null) {
                    onCloseClickListener.onImgClick();
                }
            }
        } );
    }

    public interface OnCloseClickListener {
        void onImgClick();
    }

}
