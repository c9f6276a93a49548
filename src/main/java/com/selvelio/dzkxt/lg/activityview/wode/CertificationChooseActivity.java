/*
 * Lets the user either skip verification or start it. The skip text posts a "finish" event on the
 * default EventBus and opens MainActivity, while the card-verify image opens
 * CertificationActivity1 and closes this screen.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvelio.dzkxt.lg.activityview.MainActivity;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.EventStrBean;
import com.selvelio.dzkxt.myapplication.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 实名认证
 */

public class CertificationChooseActivity extends BaseActivity {


    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.lin_card_verify)
    ImageView linCardVerify;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_certification_choose;
    }


    @Override
    public void initView() {
        titleTv.setText("实名认证");
        // The right-hand title text serves as the skip control that onViewClick handles.
        titleRight.setText("跳过");
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_back,R.id.title_right, R.id.lin_card_verify})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // Unlike the verify branch, this one does not call finish() itself; it posts
                // "finish" on the default EventBus before opening MainActivity.
                EventBus.getDefault().post(new EventStrBean("finish"));
                jumpView(this, MainActivity.class, null);
                break;
            case R.id.lin_card_verify:
                jumpView(this, CertificationActivity1.class, null);
                // finish follows the jump, so this chooser leaves the back stack and pressing back
                // from CertificationActivity1 does not return to it.
                finish();
                break;
        }
    }

}
