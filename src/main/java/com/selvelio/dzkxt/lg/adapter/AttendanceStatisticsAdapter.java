/*
 * Shows one month's attendance records as a list of dated rows. The type fixed at construction
 * decides which list inside the bean's month record feeds the adapter: 1 work days, 2 late times,
 * 3 leave early, 4 work outside, 5 abnormal days, 6 absence days, 7 less punch days, 8 overtime.
 * getItemCount and onBindViewHolder both switch on that type, so the row count and each bound row
 * come from the same list. Each row shows the date with its weekday, and types 2, 3 and 7 also
 * show a clock-in time. Work-outside rows expand on tap into a nested list of that day's clock-in
 * times.
 */
package com.selvelio.dzkxt.lg.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvelio.dzkxt.lg.bean.AttendanceStatisticsBean;
import com.selvelio.dzkxt.myapplication.R;

public class AttendanceStatisticsAdapter extends RecyclerView.Adapter<AttendanceStatisticsAdapter.MyViewHolder>{
    
    private Context context;
    
    /**
     * Each bind reads bean.getData().getKqMonthRecord() again, so data and month record must be
     * non-null while the list is shown. A null selected list only gives zero rows.
     */
    private AttendanceStatisticsBean bean;
    
    /**
     * Selects the list for both the count and the binding. It has no setter, so showing another
     * category needs a new adapter.
     */
    private int type;
    
    private NewsItemListAdapter.OnItemClickListener listener;
    
    private OnItemClickListener onItemClickListener;
    
    public void setListener(NewsItemListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
    
    /**
     * Only swaps the reference and notifies nothing, so the caller must notify the adapter for new
     * rows to appear.
     */
    public void setBean(AttendanceStatisticsBean bean) {
        this.bean = bean;
    }
    
    public AttendanceStatisticsAdapter( Context context , AttendanceStatisticsBean bean , int type ) {
        this.context = context;
        this.bean = bean;
        this.type = type;
    }
    
    
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup , int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attendance_statistics,viewGroup,false));
    }
    
    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder , final int i) {
        // Each case sets tv_time's visibility itself, and only types 2, 3 and 7 make it visible
        // and fill it.
        switch (type){
            case 1:
                String time = bean.getData().getKqMonthRecord().getWorkDaysList().get(i).getClockinDate();
                String week = bean.getData().getKqMonthRecord().getWorkDaysList().get(i).getWeekDay();
                myViewHolder.tv_time.setVisibility(View.GONE);
                myViewHolder.tv_date.setText(time + " ("+week+")");
                break;
            case 2://迟到
                String timeTrue = bean.getData().getKqMonthRecord().getLateTimesList().get(i).getClockinTime(); 
                String time1 = bean.getData().getKqMonthRecord().getLateTimesList().get(i).getClockinDate();
                String week1 = bean.getData().getKqMonthRecord().getLateTimesList().get(i).getWeekDay();
                myViewHolder.tv_time.setVisibility(View.VISIBLE);
                myViewHolder.tv_date.setText(time1 + " ("+ week1 + ")"); 
                // Shows the second space-separated token of the clock-in value, so "d t" gives
                // "t". A value with no space throws ArrayIndexOutOfBoundsException.
                myViewHolder.tv_time.setText(timeTrue.split(" ")[1]);
                myViewHolder.tv_time.setText(timeTrue.split(" ")[1]);
                break;
            case 3://早退
                String timeTrue1 = bean.getData().getKqMonthRecord().getLeaveEarlyList().get(i).getClockinTime();
                String time2 = bean.getData().getKqMonthRecord().getLeaveEarlyList().get(i).getClockinDate();
                String week2 = bean.getData().getKqMonthRecord().getLeaveEarlyList().get(i).getWeekDay();
                myViewHolder.tv_time.setVisibility(View.VISIBLE);
                myViewHolder.tv_date.setText(time2 + " ("+ week2 + ")");
                // Same split as the late case: only the second space-separated token is shown.
                myViewHolder.tv_time.setText(timeTrue1.split(" ")[1]);    
                break;
            case 4:
                // Final so the click listener below reads this bind's item. The listener itself is
                // replaced on every type-4 bind.
                final AttendanceStatisticsBean.DataBean.KqMonthRecordBean.WorkOutsideDaysListBean workOutsideDaysListBean 
                        = bean.getData().getKqMonthRecord().getWorkOutsideDays().get(i);
                String timeOut = workOutsideDaysListBean.getClockinDate();
                String week3 = workOutsideDaysListBean.getWeekDay();
                myViewHolder.tv_time.setVisibility(View.GONE);
                myViewHolder.tv_date.setText(timeOut + " ("+ week3 + ")");
                // Resets the arrow, the detail visibility and the cached detail adapter on every
                // bind, because the holder may have been expanded for another day. Without
                // clearing mAdapter, the first expand would show the earlier day's clock-in times.
                myViewHolder.iv_down.setVisibility(View.VISIBLE);
                myViewHolder.iv_down.setImageResource(R.mipmap.down);
                myViewHolder.rv_outside_detail.setVisibility(View.GONE);
                myViewHolder.mAdapter = null;
                myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail list's visibility is the toggle state: anything other than
                        // VISIBLE counts as collapsed.
                        if( myViewHolder.rv_outside_detail.getVisibility() != View.VISIBLE){
                            myViewHolder.iv_down.setImageResource(R.mipmap.up);
                            myViewHolder.rv_outside_detail.setVisibility(View.VISIBLE);
                            // The detail adapter and its vertical layout manager are built on the
                            // first expand after each bind only. Later toggles just change visibility.
                            if (myViewHolder.mAdapter == null) {
                                myViewHolder.mAdapter = new OutSideDetailAdapter(workOutsideDaysListBean.getClockinTimeList());//获取数据
                                myViewHolder.rv_outside_detail.setLayoutManager(
                                        new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));//创建默认的线性LayoutManager
                                myViewHolder.rv_outside_detail.setAdapter(myViewHolder.mAdapter);//设置Adapter
                            }
                        }else {
                            myViewHolder.iv_down.setImageResource(R.mipmap.down);
                            myViewHolder.rv_outside_detail.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case 5:
                String timeAbnormal = bean.getData().getKqMonthRecord().getAbnormalDaysList().get(i).getClockinDate();
                String week4 = bean.getData().getKqMonthRecord().getAbnormalDaysList().get(i).getWeekDay();
                myViewHolder.tv_time.setVisibility(View.GONE);
                myViewHolder.tv_date.setText(timeAbnormal + " ("+ week4 + ")");
                break;
            case 6:
                String timeAbsence = bean.getData().getKqMonthRecord().getAbsenceDaysList().get(i).getClockinDate();
                String week5 = bean.getData().getKqMonthRecord().getAbsenceDaysList().get(i).getWeekDay();
                myViewHolder.tv_time.setVisibility(View.GONE);
                myViewHolder.tv_date.setText(timeAbsence + " ("+ week5 + ")");
                break;
            case 7:
                String timeAbsence1 = bean.getData().getKqMonthRecord().getLessPunchDaysList().get(i).getClockinTime();
                String time3 = bean.getData().getKqMonthRecord().getLessPunchDaysList().get(i).getClockinDate();
                String week6 = bean.getData().getKqMonthRecord().getLessPunchDaysList().get(i).getWeekDay();
                myViewHolder.tv_time.setVisibility(View.VISIBLE);
                myViewHolder.tv_date.setText(time3 + " ("+ week6 + ")");
                // Same split as the late case.
                myViewHolder.tv_time.setText(timeAbsence1.split(" ")[1]);
                break;
            case 8:
                String timeOvertime = bean.getData().getKqMonthRecord().getWorkOverTimesList().get(i).getClockinDate();
                String week7 = bean.getData().getKqMonthRecord().getWorkOverTimesList().get(i).getWeekDay();
                myViewHolder.tv_time.setVisibility(View.GONE);
                myViewHolder.tv_date.setText(timeOvertime + " ("+ week7 + ")");
                break;
        }
        
    }

    @Override
    public int getItemCount() {
        // Stays 0 and is returned whenever the chosen list is null, so no rows are bound for that
        // type.
        int count = 0 ;
        switch (type){
            case 1:
                return bean.getData().getKqMonthRecord().getWorkDaysList()!=null?bean.getData().getKqMonthRecord().getWorkDaysList().size()
                        : count;
            case 2://迟到
                return bean.getData().getKqMonthRecord().getLateTimesList()!=null?bean.getData().getKqMonthRecord().getLateTimesList().size():count;
            case 3://早退
                return bean.getData().getKqMonthRecord().getLeaveEarlyList()!=null?bean.getData().getKqMonthRecord().getLeaveEarlyList().size():count;
            case 4:
                return bean.getData().getKqMonthRecord().getWorkOutsideDays()!=null?bean.getData().getKqMonthRecord().getWorkOutsideDays().size():count;
            case 5:
                return bean.getData().getKqMonthRecord().getAbnormalDaysList()!=null?bean.getData().getKqMonthRecord().getAbnormalDaysList().size():count;
            case 6:
                return bean.getData().getKqMonthRecord().getAbsenceDaysList()!=null?bean.getData().getKqMonthRecord().getAbsenceDaysList().size():count;
            case 7:
                return bean.getData().getKqMonthRecord().getLessPunchDaysList()!=null?bean.getData().getKqMonthRecord().getLessPunchDaysList().size():count;
            case 8:
                return bean.getData().getKqMonthRecord().getWorkOverTimesList()!=null?bean.getData().getKqMonthRecord().getWorkOverTimesList().size():count;
            // Any type outside 1 to 8 falls back to the work-days list size.
            default:
                return bean.getData().getKqMonthRecord().getWorkDaysList()!=null?bean.getData().getKqMonthRecord().getWorkDaysList().size()
                        : count;
        }
    }
    
    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }
    
    /**
     * One row: tv_date and tv_time hold the text, iv_down is the expand arrow, and
     * rv_outside_detail is the nested list that only type 4 fills.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_date)TextView tv_date;
        @BindView(R.id.tv_time)TextView  tv_time;
        @BindView(R.id.iv_down)ImageView iv_down;
        @BindView(R.id.rv_outside_detail)RecyclerView rv_outside_detail;
        
        /**
         * Built lazily on the first expand and reset to null by each type-4 bind, so a reused
         * holder rebuilds it for its new day.
         */
        OutSideDetailAdapter mAdapter;
        
        MyViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView; they stay null until this returns.
            ButterKnife.bind(this,itemView);
        }
    }
}
