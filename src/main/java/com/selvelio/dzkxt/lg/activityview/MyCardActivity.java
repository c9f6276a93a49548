/*
 * Shows a vertical list of four card images and routes a tap on each row to its own action. The
 * `cards` and `titles` arrays are parallel, so position i in both describes the same row.
 * `initView` finds the views and wires the back button, and `initData` then fills the count label
 * and attaches the adapter. `initData` uses `tv_check_more`, which `initView` sets, so it must run
 * after `initView`. A row tap either returns a result and closes, shows `DevelopingDialog`, or
 * opens `CardDetailActivity`.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvelio.dzkxt.lg.activityview.wode.CardDetailActivity;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.customview.dialog.DevelopingDialog;
import com.selvelio.dzkxt.myapplication.R;

public class MyCardActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Image resources for the rows, in the same order as titles. `getItemCount` uses
     * `titles.length`, so this array needs at least as many entries or binding would index past
     * its end.
     */
    int[] cards = new int[]{
            R.mipmap.cardbag_workcard,
            R.mipmap.cardbag_main_buscard,
            R.mipmap.cardbag_main_labourunion,
            R.mipmap.cardbag_main_socialcard
    };

    /**
     * Row titles. Only position 3's entry is read on click, where it becomes the "type" extra for
     * the detail screen.
     */
    String[] titles = new String[] {
            "工作证",
            "公交卡",
            "工会卡",
            "社保卡"
    };
    private RecyclerView rv_card_list;
    private TextView titleBack;
    private TextView tv_check_more;
    private TextView titleTv;

    @Override
    public void initView() {
        titleBack = findViewById(R.id.title_back);
        tv_check_more = findViewById(R.id.tv_check_more);
        titleTv = findViewById(R.id.title_tv);
        titleBack.setOnClickListener(this);
        tv_check_more.setOnClickListener(this);
        rv_card_list = findViewById(R.id.rv_card_list);
        titleTv.setText("卡包");
    }

    @Override
    public void initData() {
        // Appends `titles.length` directly after the label text with no separator, so with four
        // titles the label ends in "4".
        tv_check_more.setText("查看全部"+titles.length);
        rv_card_list.setLayoutManager(new LinearLayoutManager(MyCardActivity.this,LinearLayoutManager.VERTICAL,false));
        MyCardAdapter myCardAdapter = new MyCardAdapter();
        rv_card_list.setAdapter(myCardAdapter);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_mycard;
    }

    @Override
    public void onClick(View v) {
        // Only the back button has a case here, so clicks from any other view that uses this
        // listener do nothing.
        switch (v.getId()){
            case R.id.title_back:
                finish();
            break;
        }
    }

    /**
     * Shows a `DevelopingDialog`, which is what rows 1 and 2 show instead of a screen of their
     * own.
     */
    private void showDevelopingDialog() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        DevelopingDialog dialog = new DevelopingDialog(MyCardActivity.this);
        dialog.show();

    }

    /**
     * Adapter that reads the outer activity's arrays directly and binds each row's image from
     * `cards[position]`.
     */
    class MyCardAdapter extends RecyclerView.Adapter<MyCardViewHolder>{

        @Override
        public MyCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(MyCardActivity.this);
            View rootView = inflater.inflate(R.layout.rv_mycard_item, parent, false);
            MyCardViewHolder holder = new MyCardViewHolder(rootView);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyCardViewHolder holder, final int position) {
            holder.image.setImageResource(cards[position]);
            holder.ll_mycard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (position){
                        case 1:
                        showDevelopingDialog();
                            break;
                        case 0:
                        Intent intent1 = new Intent();
                        // Sends result code 202 with an empty `Intent` back to the starting
                        // activity and closes this one, so the caller learns the first card was
                        // picked.
                        MyCardActivity.this.setResult(202, intent1);
                        MyCardActivity.this.finish();
                            break;
                        case 3:
                        // Only this row opens a new screen and passes its title as the "type"
                        // extra.
                        Intent intent2 = new Intent(MyCardActivity.this,CardDetailActivity.class);
                        intent2.putExtra("type",titles[position]);
                        startActivity(intent2);
                            break;
                        case 2:
                        showDevelopingDialog();
                            break;
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count comes from titles, not from cards.
            return titles.length;
        }
    }

    class MyCardViewHolder extends RecyclerView.ViewHolder{
        private ImageView image;
        private LinearLayout ll_mycard;
        public MyCardViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(lsp.com.lib.R.id.image);
            ll_mycard = (LinearLayout) itemView.findViewById(R.id.ll_mycard);
        }
    }
}
