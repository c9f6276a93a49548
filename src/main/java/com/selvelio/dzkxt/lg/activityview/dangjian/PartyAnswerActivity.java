/*
 * Answer screen that supplies its layout and binds the title, position text and question pager.
 * initView and initData do nothing, so the views keep whatever the layout gives them.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.myapplication.R;

/**
 * 党员答题
 */
public class PartyAnswerActivity extends BaseActivity {


    TextView titleBack;
    TextView titleTv;
    TextView tvPosition;
    ViewPager vpQuestions;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_party_answer;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The four view fields stay null until this bind runs.
        ButterKnife.bind(this);
    }
}
