/*
 * Shows one image from a Uri in a dialog whose window is sized and placed from the x and y passed
 * to the five-argument constructor. That constructor stores x and y, sets the window offset
 * through windowDeploy and keeps the uri. onCreate inflates the imagedialogview layout, makes the
 * image full width and y/2 tall, and loads the uri with Glide. show() then resizes the window to x
 * by y. A click on the image, or any touch the dialog itself receives, dismisses it.
 */
package com.selvelio.dzkxt.lg.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.selvelio.dzkxt.myapplication.R;

public class MyImageDialog extends Dialog {
    private ImageView iv;
    private  Window window = null;
    /**
     * x and y are set only by the five-argument constructor; the other constructors leave them at
     * 0, which gives the image a height of 0 and a window of 0 by 0.
     */
    int x;
    int y;
    private Uri uri;

    public MyImageDialog(Context context) {
        super(context);
    }

    public MyImageDialog(Context context, int themeResId, int x, int y,  Uri uri) {
        super(context, themeResId);
        this.x=x;
        this.y=y;
        // windowDeploy only changes window attributes, so calling it before uri is set doesn't
        // matter; the uri is read later, in onCreate.
        windowDeploy(x, y);
        this.uri=uri;
    }

    public MyImageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Builds the same view as onCreate but loads with Picasso, whose fit() waits for the
     * ImageView's measured size; it also logs the uri.
     */
    private void setImg() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.imagedialogview, null);
        iv = (ImageView) view.findViewById(R.id.imageview_head_big);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The height is half the window height given to the constructor: with y = 1600 the image
        // is 800 px tall and matches the parent's width.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, y / 2);
        iv.setLayoutParams(layoutParams);//设置显示大小
        Picasso.with(getContext()).load(uri).fit().error(R.mipmap.default_icon).into(iv);
        ViewGroup.LayoutParams layoutParamsView = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, y / 2);
        view.setLayoutParams(layoutParamsView);
        KLog.d("大图弹窗页面加载的路径为"+uri);
        setContentView(view);
    }

    /**
     * Builds the content before super.onCreate; onCreate runs on the first show(), after the
     * constructor has set x, y and uri.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.imagedialogview, null);
        iv = (ImageView) view.findViewById(R.id.imageview_head_big);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, y / 2);
        iv.setLayoutParams(layoutParams);//设置显示大小
        // Glide loads in the background, and default_icon stays in place if the uri fails to load.
        Glide.with(getContext()).load(uri).error(R.mipmap.default_icon).into(iv);
        ViewGroup.LayoutParams layoutParamsView = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, y / 2);
        view.setLayoutParams(layoutParamsView);

        setContentView(view);
        super.onCreate(savedInstanceState);
    }

    /**
     * Every touch event that no child view consumes, such as a touch outside the image, closes the
     * dialog; the result of super is still returned.
     */
    @Override
    public boolean onTouchEvent( MotionEvent event) {
        this.dismiss();
        return super.onTouchEvent(event);
    }
    /**
     * With CENTER gravity, wl.x and wl.y shift the window away from the centre: for x = 1080 and y
     * = 1920, the shift is 1080 px across and 960 px down.
     */
    public void windowDeploy(int x, int y) {
        window = getWindow(); // 得到对话框   LayoutParams
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = x; // 横坐标设置
        wl.y = y/2; // 纵坐标设置
        wl.gravity = Gravity.CENTER; // 设置重力
        window.setAttributes(wl);

    }

    /**
     * The width and height are set after super.show(), so x and y replace whatever size the theme
     * gave the window; touches outside the window and the back key both cancel the dialog.
     */
    @Override
    public void show() {
        setCanceledOnTouchOutside(true);
        super.show();
        setCancelable(true);
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.CENTER);
        lp.height=y;
        lp.width=x;
        win.setAttributes(lp);
    }
    @Override
    public void dismiss() {

        super.dismiss();
    }
}
