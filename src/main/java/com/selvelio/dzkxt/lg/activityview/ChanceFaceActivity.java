/*
 * Screen for choosing face recognition as the verification method: the back image closes the
 * activity and the img_zfrz image opens FaceRegisterActivity. ButterKnife.bind in onCreate fills
 * in the views through ChanceFaceActivity$$ViewBinder, which also sends their clicks to
 * onViewClicked.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.selvelio.dzkxt.lg.activityview.wode.FaceRegisterActivity;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.myapplication.R;

/**
 * 更改验证方式之面部识别逻辑页面
 *
 */
public class ChanceFaceActivity extends BaseActivity {

    ImageView setpaymoneyBack;
    ImageView imgZfrz;
    ImageView imgKqrz;
    private SharedPreferences sharedPreferences;
    private String num;
    private String name;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_face_chance;
    }

    @Override
    public void initView() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        // Reads the stored "num" entry, which falls back to an empty string when it has never been
        // saved.
        num=sharedPreferences.getString("num","");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }


    /**
     * The view binder calls this for all three bound images; an id with no case here, such as
     * img_kqrz, passes through the switch without any action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setpaymoney_back:
                finish();
                break;
            case R.id.img_zfrz:
             startActivity(new Intent(mActivity,FaceRegisterActivity.class));
                break;
        }
    }
}
