/*
 * Shows the pictures of one evaluation in a three-column grid, with its time, tag and title taken
 * from the Intent that started the screen. initView reads the extras "pictures", "time", "tag" and
 * "title", fills the header views and attaches the grid adapter. The adapter reads the shared
 * images list on every bind and count, so that list has to be in place before the grid lays out.
 * Tapping a picture opens CheckBigImageActivity with that picture's string, and the back view goes
 * through onViewClick.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvelio.dzkxt.lg.activityview.CheckBigImageActivity;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.myapplication.R;

import java.util.ArrayList;

/**
 * @ClassName: MyEvaluateDetailActivity
 * @Description: 我的评价 详情页，展示这条评论具体图片
 */
public class MyEvaluateDetailActivity extends BaseActivity {

    TextView titleBack;
    TextView titleTv;
    RecyclerView rvEvaluateDetail;
    TextView tvTime;
    TextView tvTitle;

    private EvaluateDetailAdapter adapter;
    /**
     * Replaced as a whole in initView by the Intent's list; the adapter indexes into whichever
     * list this field holds at bind time.
     */
    ArrayList<String> images = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_evaluate_detail;
    }

    @Override
    public void initView() {
        images = getIntent().getStringArrayListExtra("pictures");
        KLog.d("详情页接收的pictures = " + images.toString());
        String time = getIntent().getStringExtra("time");
        tvTime.setText(time);

        titleTv.setText(getIntent().getStringExtra("tag"));
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Three columns: seven pictures lay out as rows of 3, 3 and 1.
        rvEvaluateDetail.setLayoutManager(new GridLayoutManager(this, 3));

        adapter = new EvaluateDetailAdapter();
        // Nested scrolling is turned off so the grid does not scroll on its own inside a scrolling
        // parent.
        rvEvaluateDetail.setNestedScrollingEnabled(false);
        rvEvaluateDetail.setAdapter(adapter);

    }


    @Override
    public void initData() {


    }

    public void onViewClick(View view) {
        // Only the back view is handled; onBackPressed makes it behave like a hardware back press.
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
        }
    }

    private class EvaluateDetailAdapter extends RecyclerView.Adapter<EvaluateViewHolder> {

        @Override
        public EvaluateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.rv_item_one_picture, parent, false);
            return new EvaluateViewHolder(view);
        }

        @Override
        public void onBindViewHolder(EvaluateViewHolder holder, final int position) {
            // Glide loads the picture string into the cell and shows default_image if loading
            // fails; with(this activity) ties the request to the activity's lifecycle.
            Glide.with(MyEvaluateDetailActivity.this).load(images.get(position)).error(R.mipmap.default_image).into(holder.image);
            // A new listener on each bind captures this position, so a recycled holder opens the
            // picture it currently shows.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyEvaluateDetailActivity.this, CheckBigImageActivity.class);
                    intent.putExtra("picture", images.get(position));
                    startActivity(intent);
                    // Passing 0 for both animations turns off the transition into the
                    // enlarged-image screen.
                    overridePendingTransition(0, 0);
                }
            });

        }

        @Override
        public int getItemCount() {
            // One cell per picture; an empty list shows an empty grid.
            return images.size();
        }
    }

    private class EvaluateViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public EvaluateViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so onBindViewHolder does not search the item view on every
            // bind.
            image = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }
}
