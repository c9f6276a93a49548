/*
 * Screen with a title bar and one action view. The title is set in initData, the back view closes
 * the screen, and the action view only shows a toast saying the feature is closed. The fields are
 * filled by ButterKnife.bind in onCreate.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.myapplication.R;

/**
 * Title: MeetingActivity<p>
 */
public class MeetingActivity extends BaseActivity {


    TextView titleBack;
    TextView titleTv;
    ImageView ivNoticeChoose;
    LinearLayout btColonization;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Set here, because initView does nothing.
        titleTv.setText("会议专题");
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_party_meeting_addgroup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reached through the binder's listeners on these two ids; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bt_colonization:
               showToast("功能已关闭");
                break;
        }
    }
}
