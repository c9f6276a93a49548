/*
 * Shows a centred dialog with a title and a close area. Tapping ly_close calls the listener set
 * through setOnCloseClickListener. That listener's type is UpSuccessDoalg.OnCloseClickListener,
 * not the OnCloseClickListener declared in this class, so callers must pass the former.
 */
package com.selvelio.dzkxt.lg.customview.dialog;

import android.app.Dialog;
import android.content.Context;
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

/**
 * description：上传失败弹框
 */
public class UpErrorDialg extends Dialog {

    private String title;
    private TextView tv_title;
    private LinearLayout ly_close;
    private UpSuccessDoalg.OnCloseClickListener onCloseClickListener;
    private ImageView imgClose;

    /**
     * Can be set before or after show, because the click handler reads the field at tap time.
     */
    public void setOnCloseClickListener(UpSuccessDoalg.OnCloseClickListener onCloseClickListener){
        this.onCloseClickListener = onCloseClickListener;
    }
    public UpErrorDialg(Context context, String title){
        super(context);
        this.title = title;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_up_error);
        ly_close = findViewById(R.id.ly_close);
        imgClose = findViewById(R.id.img_close);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        Window window = getWindow();
        if(null != window){
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(0));
            if (null != lp){
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
            }
        }
        initEvent();
    }

    private void initEvent() {
        // Only ly_close gets a click handler. The dialog is not dismissed here, so the listener
        // has to dismiss it, and with no listener a tap does nothing.
        ly_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCloseClickListener!=null){
                    onCloseClickListener.onImgClick();;
                }
            }
        });

    }

    public interface OnCloseClickListener{
        void onImgClick();
    }
}
