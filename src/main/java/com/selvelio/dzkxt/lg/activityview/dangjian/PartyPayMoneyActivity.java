/*
 * Lets the user pick a year and month on two LoopView wheels, type an amount and confirm a
 * party-fee payment in a dialog. initData fills both wheels and keeps currentYear and currentMonth
 * in step with each wheel's selection. Each change rebuilds the shown date string from both parts.
 * onViewClick either closes the screen, or validates the amount and opens a SimpleDialog whose
 * confirm button shows a toast with the date and amount; no request is sent here.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.customview.dialog.SimpleDialog;
import com.selvelio.dzkxt.lg.customview.timepicker.LoopView;
import com.selvelio.dzkxt.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 党费缴纳
 */

public class PartyPayMoneyActivity extends BaseActivity {


    TextView titleBack;

    TextView titleTv;

    View fengeLine;
    TextView tvTime;
    LoopView yearLoop;
    LoopView monthLoop;
    EditText etMoney;
    TextView tvCommit;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_party_paymoney;
    }

    /**
     * Wheel labels: index i in yearList is year 1950 + i, and index i in monthList is month i + 1.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    /**
     * These counters are used only while filling the lists, and after initData they hold 2050 and
     * 13, so a second initData call would append labels continuing from those values.
     */
    private int year=1950;
    private int month=1;
    private String currentYear;
    private String currentMonth;
    /**
     * The shown date is the year label, a hyphen and the month label, for example 2019年-1月.
     */
    private String currentDate;

    @Override
    public void initView() {
        titleTv.setText("党费缴纳");

    }

    @Override
    public void initData() {
        // One hundred labels, from 1950 through 2049.
        for (int i=0;i<100;i++){
            yearList.add(year+"年");
            year=year+1;
        }
        for (int i=0;i<12;i++){
            monthList.add(month+"月");
            month=month+1;
        }
        yearLoop.setDataList(yearList);
        // Position 69 is 1950 + 69 = 2019, so the year wheel opens on 2019, and the month wheel
        // opens on index 0, the first month.
        yearLoop.setInitPosition(69);
        currentYear=yearList.get(69);
        monthLoop.setDataList(monthList);
        monthLoop.setInitPosition(0);
        currentMonth=monthList.get(0);
        currentDate=currentYear+"-"+currentMonth;
        tvTime.setText(currentDate);
        // Each listener updates only its own half and reuses the other half's current value, so
        // both halves must be set before either wheel reports a selection.
        yearLoop.setLoopListener(new LoopView.LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                currentYear=yearList.get(item);
                currentDate=currentYear+"-"+currentMonth;
                tvTime.setText(currentDate);
            }
        });

        monthLoop.setLoopListener(new LoopView.LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                currentMonth=monthList.get(item);
                currentDate=currentYear+"-"+currentMonth;
                tvTime.setText(currentDate);
            }
        });


    }

    public void onViewClick(View view) {
            switch (view.getId()){
                case R.id.title_back:
                    finish();
                    break;
                case R.id.tv_commit:
                    // Only emptiness is checked after trimming, and the text is not parsed as a
                    // number, so any non-blank input reaches the dialog.
                    final String money = etMoney.getText().toString().trim();
                    if (TextUtils.isEmpty(money)) {
                        showToast("请填写缴费金额");
                        return;
                    }
                    // money is final so the anonymous dialog listeners can read it; the message
                    // shows currentDate as it is at the time of the tap.
                    final SimpleDialog dialog = new SimpleDialog(PartyPayMoneyActivity.this, "您选择的时间为：\n" + currentDate + "\n缴费金额为：\n" + money + "元");
                    dialog.setYesOnClickListener("确定", new SimpleDialog.OnYesClickListener() {
                        @Override
                        public void onYesClick() {
                            // Confirming only shows a toast of the date and amount and closes the
                            // dialog.
                            showToast(currentDate+"缴费"+money);
                            dialog.dismiss();
                        }
                    });
                    dialog.setNoOnClickListener("取消", new SimpleDialog.OnNoClickListener() {
                        @Override
                        public void onNoClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    break;
            }
    }
}
