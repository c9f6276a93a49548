/*
 * Shows the dialog_onlinephonecall layout as a centered dialog sized from the width and height
 * given to the constructor, with two text buttons that forward taps to caller-supplied callbacks.
 * The caller sets the callbacks through the two setters; each click handler reads its field at tap
 * time, so a callback set after show still takes effect. With no callback set, a tap does nothing,
 * and the dialog never dismisses itself.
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
import android.widget.TextView;

import com.selvelio.dzkxt.myapplication.R;

/**
 * 在线电话自定义弹窗
 */
public class CustomerServiceDialog extends Dialog {
    private TextView left;
    private TextView right;
    /**
     * Reference size in pixels from the caller; onCreate scales it to set the window size.
     */
    private int width, height;
    public onYesListener rightListener;
    public onNoListener leftListener;

    public CustomerServiceDialog(Context context, int width, int height) {
        super(context);
        this.width=width;
        this.height=height;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_onlinephonecall);
        left=findViewById(R.id.tv_left);
        right=findViewById(R.id.tv_right);
        Window window=this.getWindow();
        if(window != null){
            WindowManager.LayoutParams params=window.getAttributes();
            // A ColorDrawable of 0 is fully transparent, so only the layout's own drawing shows
            // around the content.
            window.setBackgroundDrawable(new ColorDrawable(0));
            if(params != null){
                // The int cast truncates: width 1080 gives 756 and height 1920 gives 1152, a
                // window of 70% by 60% of the given size.
                params.width=(int)(width*0.7);
                params.height=(int)(height*0.6);
                params.gravity=Gravity.CENTER;
                window.setAttributes(params);
            }
        }

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so a null listener makes the tap a no-op rather than a crash.
                if(leftListener != null){
                    leftListener.noClick();
                }
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rightListener != null){
                    rightListener.yesClick();
                }
            }
        });


    }

    public void setOnNoClickListener(onNoListener leftListener) {
        this.leftListener = leftListener;
    }

    public void setOnYesClickListener(onYesListener rightListener) {
        this.rightListener = rightListener;
    }

    public interface onYesListener{
        void yesClick();
    }
    public interface onNoListener{
        void noClick();
    }

}
