/*
 * Shows a nearby screen: a four-column grid of five fixed categories and a free-text search. Both
 * open ShowPOIDetailsActivity with the chosen term in the "food" extra. The view fields are filled
 * by the matching ViewBinder, which also routes back, clear and find clicks to onViewClick.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvelio.dzkxt.lg.adapter.MyViewAdapter;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.PartyContentBean;
import com.selvelio.dzkxt.myapplication.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecentActivity extends BaseActivity {

    TextView titleBack;
    TextView titleTv;
    RecyclerView rvNearby;
    EditText editCity;
    ImageView imageClean;
    AutoLinearLayout linearSearchCity;
    TextView tvFind;
    private Intent intent;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_recent;
    }

    @Override
    public void initView() {
        titleTv.setText("附近");
    }

    @Override
    public void initData() {
        // The two arrays are parallel: label nearbys[i] goes with icon ints[i], and the loop reads
        // five entries from each.
        final String[] nearbys={"美食","加油站","药店","银行","停车场"};
        int[] ints = {R.mipmap.nearby_food, R.mipmap.nearby_gasstation, R.mipmap.nearby_medicel, R.mipmap.nearby_bank,R.mipmap.nearby_parking};
        List<PartyContentBean> beans = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            beans.add(new PartyContentBean(nearbys[i], ints[i]));
        }
        MyViewAdapter adapter = new MyViewAdapter(beans, this);
        adapter.setItemClickListener(new MyViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes nearbys directly, so tapping the third cell (position 2) sends
                // "药店".
                intent = new Intent(RecentActivity.this, ShowPOIDetailsActivity.class);
                intent.putExtra("food",nearbys[position]);
                startActivity(intent);
            }
        });
        // With four columns, the five items fill one full row and the last item sits alone on a
        // second row.
        rvNearby.setLayoutManager(new GridLayoutManager(this,4));
        rvNearby.setAdapter(adapter);
    }

    public void onViewClick(View v) {
        String keyword;
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.image_clean:
                // Clearing only empties the field; nothing is searched.
                editCity.setText("");
                break;
            case R.id.tv_find:
                // trim turns whitespace-only input into an empty string, so "  " shows the toast
                // and starts nothing.
                keyword = editCity.getText().toString().trim();
                if (keyword==null||"".equals(keyword)){
                    showToast("搜索关键字不能为空！");
                    return;
                }
                intent = new Intent(RecentActivity.this, ShowPOIDetailsActivity.class);
                intent.putExtra("food",keyword);
                startActivity(intent);
                break;
        }
    }
}
