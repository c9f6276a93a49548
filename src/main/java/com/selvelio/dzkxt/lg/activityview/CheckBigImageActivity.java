/*
 * Shows a single image full screen, taking its path from the "picture" intent extra; Glide loads
 * it into ivImage, and tapping the image closes the screen. ButterKnife.bind in onCreate fills in
 * the views through CheckBigImageActivity$$ViewBinder.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class CheckBigImageActivity extends BaseActivity {

    ImageView ivImage;
    ViewPager vpImage;
    private List<String> images = new ArrayList<>();
    private List<ImageView> views = new ArrayList<>();


    @Override
    public int getLayoutResID() {
        return R.layout.activity_check_bigimg;
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        String imgpath = intent.getStringExtra("picture");

        KLog.d("查看大图页面接收的图片路径为" + imgpath);
        // If loading fails, Glide shows R.mipmap.default_image in its place.
        Glide.with(this).load(imgpath).error(R.mipmap.default_image).into(ivImage);




        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void finish() {
        // Passing 0, 0 right after super.finish turns off the exit animation, so the image closes
        // at once.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
