/*
 * Lists the clock-in times of one outside-work day, one row per entry, showing the time and its
 * type description in parentheses. A separator line is drawn under every row except the last.
 */
package com.selvelio.dzkxt.lg.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvelio.dzkxt.lg.bean.AttendanceStatisticsBean;
import com.selvelio.dzkxt.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class OutSideDetailAdapter extends RecyclerView.Adapter<OutSideDetailAdapter.ViewHodler> {

    private List<AttendanceStatisticsBean.DataBean.KqMonthRecordBean.WorkOutsideDaysListBean.ClockinTimeListBean> mList = new ArrayList<>();

    /**
     * The given list replaces the initial empty one and is kept by reference, so later changes by
     * the caller appear after a notify call.
     */
    public OutSideDetailAdapter(List<AttendanceStatisticsBean.DataBean.KqMonthRecordBean.WorkOutsideDaysListBean.ClockinTimeListBean> timeListBeans) {
        mList = timeListBeans;
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_statistics_outside_detail, parent, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        holder.tv_time.setText(mList.get(position).getClockinTimeX());
        // The type description is wrapped in parentheses, so a description X shows as "(X)".
        holder.tv_detail.setText("("+mList.get(position).getClockinTypeDes()+")");
        // With three entries, positions 0 and 1 show the line and position 2, the last, hides it.
        if (position == mList.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return mList == null ? 0 : mList.size();
    }

    public static class ViewHodler extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_detail;
        View line;

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
