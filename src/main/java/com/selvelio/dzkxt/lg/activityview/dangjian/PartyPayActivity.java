/*
 * Fee list screen. initView labels the title and the publish text, and initData attaches a
 * vertical RecyclerView with an inner adapter. Tapping publish opens PartyPayMoneyActivity, and
 * back finishes. The adapter shows a fixed number of rows and fills each one with the same literal
 * texts.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.myapplication.R;

/**
 * 党费缴纳
 */
public class PartyPayActivity extends BaseActivity {
    TextView titleBack;
    TextView titleTv;
    TextView tvPublish;
    RecyclerView rvPartyPay;
    PartyPayAdapter adapter;

    @Override
    public void initView() {
        titleTv.setText("党费缴纳");
        tvPublish.setText("缴纳");
    }

    @Override
    public void initData() {
        //适配器
        adapter = new PartyPayAdapter();
        //布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(PartyPayActivity.this, LinearLayoutManager.VERTICAL, false);
        rvPartyPay.setLayoutManager(layoutManager);
        rvPartyPay.setAdapter(adapter);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_publish:
                startActivity(new Intent(this, PartyPayMoneyActivity.class));
                break;
        }
    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_party_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    class PartyPayAdapter extends RecyclerView.Adapter<PartyPayViewHolder> {

        @Override
        public PartyPayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the row is created unattached and RecyclerView adds
            // it itself later.
            View view = getLayoutInflater().inflate(R.layout.rv_item_party_pay, null);
            return new PartyPayViewHolder(view);
        }

        /**
         * position is ignored, so every row gets identical text.
         */
        @Override
        public void onBindViewHolder(PartyPayViewHolder holder, int position) {
            //缴费
            holder.fee.setText("90");
            //状态
            holder.state.setText("已完成");
            //缴费时间
            holder.payTime.setText("2019.04.02  14:03");
            //缴费区间
            holder.timeArea.setText("2018.06-2019.05");
            //缴费界别
            holder.title.setText("党费缴纳");
        }

        @Override
        public int getItemCount() {
            // Three rows, each bound by onBindViewHolder with the same values.
            return 3;
        }
    }

    /**
     * Holds the five text views found once when the row is created, so binding needs no further
     * lookups.
     */
    class PartyPayViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView timeArea;
        TextView payTime;
        TextView state;
        TextView fee;

        public PartyPayViewHolder(View itemView) {
            super(itemView);
            // The cast assumes each id is a TextView in rv_item_party_pay. A missing id leaves the
            // field null, and setText would then throw during binding.
            title = (TextView) itemView.findViewById(R.id.tv_title);
            timeArea = (TextView) itemView.findViewById(R.id.tv_time_area);
            payTime = (TextView) itemView.findViewById(R.id.tv_pay_time);
            state = (TextView) itemView.findViewById(R.id.tv_state);
            fee = (TextView) itemView.findViewById(R.id.tv_fee);
        }
    }
}
