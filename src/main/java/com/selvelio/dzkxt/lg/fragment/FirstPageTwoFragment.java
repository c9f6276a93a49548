/*
 * Shows the second page of the first screen: a stored user name and a four-column grid of menu
 * entries, each opening a developing dialog. onCreateView inflates the layout, binds the view
 * fields through the unbinder, and then fills them in initData. The menu adapter reads the texts
 * and images arrays by position, so both arrays must stay in the same order. onDestroyView
 * releases the bindings, which nulls the view fields again.
 */
package com.selvelio.dzkxt.lg.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selvelio.dzkxt.lg.base.BaseFragment;
import com.selvelio.dzkxt.lg.customview.dialog.DevelopingDialog;
import com.selvelio.dzkxt.myapplication.R;

public class FirstPageTwoFragment extends BaseFragment {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    ImageView ivQrcode;
    TextView tvFirstpageScan;
    RecyclerView rvFirstpageVpFirst;
    TextView tvShowName;
    TextView tvShowCard;

    /**
     * Labels paired by index with images; the array's length sets the menu's item count.
     */
    private String[] texts = new String[]{"社保查询", "入账记录", "消费记录", "社保卡绑定"};
    /**
     * Same order as texts, and at least as long, or onBindViewHolder fails with an index error.
     */
    private int[] images = new int[]{R.mipmap.firstpage_balance, R.mipmap.firstpage_accountrecord, R.mipmap.firstpage_consumption, R.mipmap.firstpage_bind};

    private SharedPreferences sharedPreferences;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.firstpage_vp_secondview, container, false);
        // Binding must come before initData, which reads tvShowName and rvFirstpageVpFirst.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }


    private void initData() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        //更具SharedPreferences设置text
        String name = sharedPreferences.getString("name", "");
        // A missing or empty name keeps whatever text the layout gives tvShowName.
        if (!TextUtils.isEmpty(name)) {
            tvShowName.setText(name);
        }
        FirstPageMenuAdapter adapter = new FirstPageMenuAdapter();
        // Four columns with four entries lays the whole menu out as one row.
        rvFirstpageVpFirst.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rvFirstpageVpFirst.setAdapter(adapter);
    }

    private void initView(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second unbind on the same unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    class FirstPageMenuViewHolder extends RecyclerView.ViewHolder {

        private TextView text;
        private ImageView image;
        private LinearLayout ll_menu;

        public FirstPageMenuViewHolder(View view) {
            super(view);
            // Looked up directly by id, not through the binder.
            text = (TextView) view.findViewById(R.id.tv_text);
            image = (ImageView) view.findViewById(R.id.iv_image);
            ll_menu = (LinearLayout) view.findViewById(R.id.ll_card_item);

        }
    }

    class FirstPageMenuAdapter extends RecyclerView.Adapter<FirstPageMenuViewHolder> {

        @Override
        public FirstPageMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent supplies layout params without attaching, since RecyclerView adds the
            // item view itself.
            return new FirstPageMenuViewHolder(getLayoutInflater().inflate(R.layout.rv_mymenu_item, parent, false));
        }

        @Override
        public void onBindViewHolder(FirstPageMenuViewHolder holder, int position) {
            // position runs from 0 to texts.length - 1, so the same index selects the matching
            // icon and label.
            holder.image.setImageResource(images[position]);
            holder.text.setText(texts[position]);
            holder.text.setTextColor(getResources().getColor(com.pizidea.imagepicker.R.color.black));
            // Each bind installs a fresh listener; every entry shows the same dialog regardless of
            // position.
            holder.ll_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDevelopingDialog();
                }
            });
        }

        @Override
        public int getItemCount() {
            return texts.length;
        }
    }

    /**
     * 显示正在开发
     */
    private void showDevelopingDialog() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // Built against mActivity and shown for any menu entry tapped.
        new DevelopingDialog(mActivity).show();
    }
}
