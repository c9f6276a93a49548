/*
 * Result screen shown after a top-up or a withdrawal. initData reads the message, amount and flag
 * strings from the launching intent's extras and shows them in the bound text views. Both the back
 * text and the status button simply close the screen.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.myapplication.R;

@SuppressWarnings("ALL")
public class GetRealMoneySendCodeActivity2 extends BaseActivity {
    TextView tvBack;
    TextView tvTitleShowtext;
    TextView tvShowTextStatus;
    TextView tvShowText;
    TextView tvShowMoney;
    Button btStatus;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_get_realmoney2;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        String succ_err_msg = bundle.getString("message");
        String money = bundle.getString("money");
        String flag = bundle.getString("flag");
        // Only an exact match with the top-up label picks the top-up caption; any other flag,
        // including null, gets the withdrawal caption.
        if ("充值".equals(flag)){
            tvShowText.setText("充值金额");
        }else{
            tvShowText.setText("提现金额");
        }
        tvShowMoney.setText(money);
        tvShowTextStatus.setText(succ_err_msg);
    }


    /**
     * Called by the view binder for both clickable views, and each case only finishes the
     * activity.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();

                break;
            case R.id.bt_status:
                finish();
                break;
        }
    }
}
