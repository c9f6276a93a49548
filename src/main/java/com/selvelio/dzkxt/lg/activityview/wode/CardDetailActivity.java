/*
 * Shows a card image and a vertical menu whose entries depend on the card type passed in the
 * starting Intent. initData picks the menu array from the "type" extra and attaches
 * CardMenuAdapter. The adapter reads the shared menus field for both the row count and each row's
 * text. Tapping any row or the unbind label opens a DevelopingDialog, and the back arrow finishes
 * the activity.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.customview.dialog.DevelopingDialog;
import com.selvelio.dzkxt.myapplication.R;

public class CardDetailActivity extends BaseActivity {
    TextView tvBack;
    ImageView ivCard;
    RecyclerView rvCardMenu;
    TextView titleTv;
    TextView tvUnbind;
    /**
     * Set only in initData; the adapter reads it for every count and bind, so it has to be
     * assigned before the adapter is attached.
     */
    String[] menus;
    @Override
    public int getLayoutResID() {
        return R.layout.carddetail_activity;
    }

    public void onViewClick(View view){
        switch (view.getId()) {
            case R.id.tv_unbind:
                showDevelopingDialog();
                break;
            default:break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public void initView() {
        // Looks up by id the three views initData works with.
        tvBack=(TextView) findViewById(R.id.title_back);
        ivCard=(ImageView)findViewById(R.id.iv_card);
        rvCardMenu=(RecyclerView)findViewById(R.id.rv_card_menu);
    }

    @Override
    public void initData() {
        String type=getIntent().getStringExtra("type");

        // Each recognised type uses the same image and differs only in its menu; for example "社保卡"
        // yields four rows and "公交卡" three.
        if ("公交卡".equals(type)){
            ivCard.setImageResource(R.mipmap.cardbag_detail_socialcard);
            menus=new String[]{"我的公交二维码", "账户中心", "公交实况"};
        }else if ("工会卡".equals(type)){
            ivCard.setImageResource(R.mipmap.cardbag_detail_socialcard);
            menus=new String[]{"我的工会二维码", "个人信息", "会员认证", "商家服务"};
        }else if ("社保卡".equals(type)){
            ivCard.setImageResource(R.mipmap.cardbag_detail_socialcard);
            menus=new String[]{"我的社保二维码", "社保查询", "消费记录", "入账记录"};
        }
        CardMenuAdapter adapter=new CardMenuAdapter();
        rvCardMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCardMenu.setAdapter(adapter);

        // The back arrow's listener is set here, since the binder wires a click only on tv_unbind.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void showDevelopingDialog() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels; // 当前视图可见宽度
        int height = dm.heightPixels; // 当前视图可见高度

        DevelopingDialog developingDialog= new DevelopingDialog(this);
        developingDialog.show();

    }


    /**
     * Finds the row's container and label once per inflated row, so binding a recycled row does
     * not search its views again.
     */
    class CardMenuViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_menu;
        private TextView tv_menu;
        public CardMenuViewHolder(View itemView) {
            super(itemView);
            this.ll_menu = (LinearLayout)itemView.findViewById(R.id.ll_card_menu);
            this.tv_menu = (TextView)itemView.findViewById(R.id.tv_card_menu);
        }
    }


    class CardMenuAdapter extends RecyclerView.Adapter<CardMenuViewHolder>{

        @Override
        public CardMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false gives the row the parent's layout params
            // while leaving attachment to the RecyclerView.
            View view = getLayoutInflater().inflate(R.layout.rv_card_menu_item,parent,false);
            return new CardMenuViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CardMenuViewHolder holder, int position) {
            holder.tv_menu.setText(menus[position]);
            // A new listener is set on each bind, replacing the one from the row's previous
            // position; every entry opens the same dialog whatever its position.
            holder.ll_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDevelopingDialog();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count is the length of the array chosen in initData, for example 4 for
            // "工会卡".
            return menus.length;
        }
    }

}
