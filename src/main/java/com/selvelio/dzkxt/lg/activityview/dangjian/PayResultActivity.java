/*
 * Shows the outcome of a finished payment from one semicolon-separated string passed in the
 * starting intent under strFlag. After filling the screen, it posts a MealHomeEvent carrying "1"
 * on the default EventBus. Both the on-screen back button and the hardware back key open
 * MainActivity through jumpView.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvelio.dzkxt.lg.activityview.MainActivity;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.event.MealHomeEvent;
import com.selvelio.dzkxt.myapplication.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功后，显示支付成功的结果
 */
public class PayResultActivity extends BaseActivity {
    ImageView imgBack;
    TextView tvShowviewFlag;
    TextView tvCardNum;
    TextView tvCardUserName;
    TextView tvCardMoney;
    TextView tvCardTime;
    TextView tvPayType;
    TextView tvShowPayType;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the view fields declared above through ButterKnife after the base onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The expected order is card number, name, amount, time and payment type, for example
        // A;B;10.00;12:00;2 fills the card fields and shows the meal-subsidy label. A missing
        // strFlag falls back to the default, which splits into fewer than five parts and returns
        // early.
        String strFlag = bundle.getString("strFlag", "");
        String[] split = strFlag.split(";");
        // 需要卡号、姓名、金额、时间、支付方式五项
        if (split.length < 5) {
            return;
        }

        // Payment type code 2, or text containing the meal-subsidy label, picks the first branch;
        // only the card-balance type also changes the account label, and any other type leaves
        // both pay-type views as laid out.
        if ("2".equals(split[4]) || split[4].contains("餐补消费")){
            tvPayType.setText("（餐补消费）");
        } else if ("豫卡通余额".equals(split[4])){
            tvShowPayType.setText("账户");
            tvPayType.setText("（豫卡通支付）");
        } else if ("洗衣机消费".equals(split[4])) {
            tvPayType.setText("（洗衣机消费）");
        }
            tvCardNum.setText(split[0]);
            tvCardUserName.setText(split[1]);
            // The amount gets a yuan sign before it and the unit after it, so 10.00 is shown as
            // ¥10.00 元.
            tvCardMoney.setText("¥" + split[2] + " 元");
            tvCardTime.setText(split[3]);
        // Reached only after a five-part string was shown, so an early return posts no event.
        EventBus.getDefault().post(new MealHomeEvent("1"));
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Opens the same destination as the hardware back key in dispatchKeyEvent, passing
                // no extras.
                jumpView(PayResultActivity.this, MainActivity.class, null);
                break;
        }
    }

    /**
     * 点击返回退出到首页
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the key-down and key-up events reach this method. Only the key-up jumps, and back
        // events are consumed so the default back handling does not run.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                jumpView(PayResultActivity.this, MainActivity.class, null);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
