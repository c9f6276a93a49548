/*
 * Shows the company introduction layout under the title "公司简介"; the back control, its only handled
 * click, finishes the activity.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.myapplication.R;

public class CompanyIntroduce extends BaseActivity {

    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @Override
    public int getLayoutResID() {
        return R.layout.company_introduce;
    }

    @Override
    public void initView() {
        titleTv.setText("公司简介");
    }

    @Override
    public void initData() {

    }

    /**
     * The switch has a single case, so any new clickable id must be added both to this annotation
     * and as a case.
     */
    @OnClick(R.id.title_back)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
