/*
 * Shows a three-tab screen with one fragment per tab inside the container view. Tab selection
 * calls translateFragment, which hides the fragment at currentPosition and then shows the chosen
 * one, or adds it under its tag on first use. onCreate either builds the fragment list fresh and
 * adds only the first fragment, or, after recreation, rebuilds the list from fragments found by
 * tag. The back button finishes the screen. The choose button opens a popup, and the popup's
 * choice is stored in MyApplication.noticeType and posted to EventBus as an EventIntBean. The two
 * adapters read rows from this class's static lists.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.selvelio.dzkxt.lg.activityview.ListNews;
import com.selvelio.dzkxt.lg.application.MyApplication;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.AgreeListNews;
import com.selvelio.dzkxt.lg.bean.EventIntBean;
import com.selvelio.dzkxt.lg.bean.ListBean;
import com.selvelio.dzkxt.lg.fragment.ActivityFragment;
import com.selvelio.dzkxt.lg.fragment.AnnouncementFragment;
import com.selvelio.dzkxt.lg.fragment.FirstNewEditionFragment;
import com.selvelio.dzkxt.lg.fragment.MeetingFragment;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.NoticeChoosePopWindow;
import com.selvelio.dzkxt.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrganizationNoticeActivity extends BaseActivity implements NoticeChoosePopWindow.OnScannerListenner  {

    /**
     * These three fields are package-private so the binder in the same package can assign them.
     * They stay null if binding fails in onCreate.
     */
    ImageView ivMemberBack;
    TextView tvMemberTitle;
    ImageView ivNoticeChoose;
    private TabLayout tbTablayout;
    /**
     * Reassigned on every pass of the tab loop, so afterwards these hold only the last tab's
     * views.
     */
    private TextView textView;
    private TextView tvCreate;
    private ImageView red_dot;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String[] titles = new String[]{"公告", "会议", "活动"};
    /**
     * onCreate assigns this again on a fresh start, before initDefaultFragment uses it.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    //fragment的标签
    private String[] tag = new String[]{"公告","会议","活动"};

    /**
     * Index i must be the fragment for tab i, because translateFragment indexes it by both the
     * current and the target position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at 0, which matches the first fragment that initDefaultFragment adds and shows.
     */
    private int currentPosition;
    /**
     * Static, so these lists are shared by every instance and by both adapters.
     * MeetingItemListAdapter reads newsList, and NewsItemListAdapter reads listBeans.
     */
    private static List<ListNews.DataBean.NotifyListBean> newsList = new ArrayList();
    private static List<ListBean> listBeans = new ArrayList<>();
    private NoticeChoosePopWindow mPopWindow;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_organization_notice;
    }

    @Override
    public void initView() {
        // SharedPreferences 存储器
        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // 转换成可以编辑的数据类型
        editor = sp.edit();
    }

    @Override
    public void initData() {
        tbTablayout = new TabLayout(this);
        tbTablayout = (TabLayout) findViewById(R.id.tablayout);
        //设置选中指示条的颜色
        tbTablayout.setSelectedTabIndicatorColor(Color.parseColor("#EB4A39"));
        // Builds one custom tab per entry of titles. The count of 3 must match titles, tag and the
        // fragment list.
        for (int i = 0; i < 3; i++) {
            //新增一个tablayout
            TabLayout.Tab tab = tbTablayout.newTab();
            //自定义tablayout的布局
            View view = View.inflate(this, R.layout.item_tablayout, null);
            //找到自定义布局中的textview和imageview然后单独使用其属性
            textView = view.findViewById(R.id.tab_title);
            //小红点
            red_dot = view.findViewById(R.id.iv_tab_red);

            textView.setText(titles[i]);
            tab.setCustomView(view);
            //添加tablayout
            tbTablayout.addTab(tab);
            tbTablayout.getTabAt(0).isSelected();
        }
        //设置TabLayout选项卡被选中或者取消选中或者重新选中的监听
        //只不过在onTabReselected方法面，本来就被选中的item再次被选中，所以是空。
        tbTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 2 map to the fragment at the same index. Any other position is
                // ignored.
                if (tab.getPosition() == 0) {
                    translateFragment(0);
                } else if (tab.getPosition() == 1) {
                    translateFragment(1);
                } else if (tab.getPosition() == 2) {
                    translateFragment(2);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        KLog.e("通知列表查询","" + newsList.size());
    }

    //Fragment的切换
    public void translateFragment(int position) {
        KLog.i("切换fragment是否有反应"+position);
        // Reselecting the visible tab does nothing. For example, with currentPosition 0,
        // translateFragment(0) returns before any transaction starts.
        if (currentPosition == position) {
            return;
        }
        // A null result means this fragment has never been added to the manager.
        Fragment currentFragment = fragmentManager.findFragmentByTag(tag[position]);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //隐藏当前fragment
        transaction.hide(fragments.get(currentPosition));
        //判断当前fragment是否被实例化了
        if (currentFragment == null) {
            // The first visit adds the fragment under its tag so later lookups find it. For
            // example, going from 0 to 2 hides the first fragment, adds the third under tag[2] and
            // sets currentPosition to 2. Going back to 0 finds tag[0] hidden and shows it.
            transaction.add(R.id.container, fragments.get(position), tag[position]);
        } else {
            // A fragment that is already visible is left as it is, so show is only queued for a
            // hidden one.
            if (currentFragment.isHidden()) {
                transaction.show(currentFragment);
            }

        }
        //赋值
        currentPosition = position;
        //提交事务
        transaction.commit();
    }

    //初始化默认的fragment
    private void initDefaultFragment() {
        KLog.i("默认fragment是否有反应");
        // A new list whose order matches tag, so index, tab and tag line up.
        fragments = new ArrayList<>();
        fragments.add(new AnnouncementFragment());
        fragments.add(new MeetingFragment());
        fragments.add(new ActivityFragment());

        //开启事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //添加第一个fragment
        transaction.add(R.id.container,fragments.get(0), tag[0]);
        //提交事务
        transaction.commit();
    }



    public void onClick(View view) {
        // Both buttons reach this method through the binder's click listeners, and each is told
        // apart by its view id.
        switch (view.getId()) {
            case R.id.iv_member_back:
                finish();
                break;
            case R.id.iv_notice_choose:
                // A new popup is made on every click, and this activity is registered as its
                // listener after it is shown.
                mPopWindow = new NoticeChoosePopWindow(getBaseContext());
                //设置布局
                mPopWindow.showPopupWindow(ivNoticeChoose);
                mPopWindow.setScannerListenner(this);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // If binding fails, the error is only printed. The three bound fields then stay null and
        // the buttons get no click handling.
        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // No saved state means a fresh start, so the fragments are created and the first one is
        // added.
        if (savedInstanceState == null) {
            fragmentManager = getSupportFragmentManager();
            initDefaultFragment();
        } else {
            //重新获取保存到缓存中的fragment
            //获取链表中的所有fragment
            fragments = getSupportFragmentManager().getFragments();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                // Only fragments of this type are shown. Every other restored fragment is hidden.
                if (fragment instanceof FirstNewEditionFragment) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
            //提交事务
            transaction.commit();
            // The list is rebuilt by tag so that each index again matches tag. A tab whose
            // fragment was never added gets a fresh instance, which translateFragment adds on
            // first selection.
            fragments = new ArrayList<>();
            fragments.add(restoredOr(tag[0], new AnnouncementFragment()));
            fragments.add(restoredOr(tag[1], new MeetingFragment()));
            fragments.add(restoredOr(tag[2], new ActivityFragment()));
        }
    }

    /**
     * Returns the fragment the manager holds under fragmentTag, or else the unattached created
     * instance. For example, if only tag[0] was ever added, then tag[1] and tag[2] resolve to new
     * fragments.
     */
    private Fragment restoredOr(String fragmentTag, Fragment created) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        return restored != null ? restored : created;
    }

    //通知列表Adapter
    static class NewsItemListAdapter extends RecyclerView.Adapter<NewsItemListAdapter.MyViewHolder> {
        private Context context;
        private List<ListBean> newsList;
        private OnItemClickListener listener;
        /**
         * Holds the img1 string of the row bound most recently.
         */
        private String img;

        private NewsItemListAdapter(Context context) {
            this.context = context;
        }

        public void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // position indexes the outer static listBeans, which getItemCount also counts.
            ListBean bean = listBeans.get(position);
            holder.tvTitle.setText(bean.getTitle());
            holder.tvContent.setText(bean.getContent());
            holder.tvDate.setText(bean.getDate());

            img = bean.getImg1();
            KLog.e("HK", "图片路径" + img);
            // All three slots are cleared first, so a recycled holder does not show the previous
            // row's images when the new row has fewer.
            Glide.with(context).clear(holder.ivImg1);
            Glide.with(context).clear(holder.ivImg2);
            Glide.with(context).clear(holder.ivImg3);
            // img must not be null. It is split on '|', part 0 is skipped and parts 1 to 3 fill
            // the slots in order. For example, "a|b|c" has length 3, so ivImg1 loads baseHttp plus
            // "b" and ivImg2 loads baseHttp plus "c". A length of 1 or more than 4 loads no image.
            switch (img.split("\\|").length) {
                case 2:
                    Glide.with(context).load(ConVers.baseHttp + img.split("\\|")[1]).into(holder.ivImg1);
                    KLog.e("HK", "图片" + ConVers.baseHttp + img.split("\\|")[1]);
                    break;
                case 3:
                    Glide.with(context).load(ConVers.baseHttp + img.split("\\|")[1]).into(holder.ivImg1);
                    Glide.with(context).load(ConVers.baseHttp + img.split("\\|")[2]).into(holder.ivImg2);
                    break;
                case 4:
                    Glide.with(context).load(ConVers.baseHttp + img.split("\\|")[1]).into(holder.ivImg1);
                    Glide.with(context).load(ConVers.baseHttp + img.split("\\|")[2]).into(holder.ivImg2);
                    Glide.with(context).load(ConVers.baseHttp + img.split("\\|")[3]).into(holder.ivImg3);
                    break;
            }
            // Loads the row's head image, caching it on disk and fading it in. The notification
            // icon is shown if the load fails.
            Glide.with(context).
                    load(bean.getHead())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.mipmap.notification)
                    .into(holder.ivImg);

            // The click listener is attached only if one was set before this bind. The position is
            // captured when the row is bound.
            if (listener != null) {//某角标的position需为final的类型
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(v, position);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return listBeans.size();
        }

        /**
         * Its fields are filled by the matching binder, through the ButterKnife.bind call in its
         * constructor.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            CircleImageView ivImg;
            TextView tvTitle;
            TextView tvDate;
            TextView tvContent;
            ImageView ivImg1;
            ImageView ivImg2;
            ImageView ivImg3;
            RelativeLayout llItem;

            MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * MeetingItemListAdapter also uses this callback type for its row clicks.
         */
        public interface OnItemClickListener {
            void onClick(View view, int position);
        }
    }

    // 会议窗列表Adapter
    public static class MeetingItemListAdapter extends RecyclerView.Adapter<MeetingItemListAdapter.MyViewHolder> {
        private Context context;
        private List<AgreeListNews.DataBean.MyJoinNotifyListBean> list;
        /**
         * Typed with NewsItemListAdapter's callback interface, so one listener type can serve both
         * adapters.
         */
        private NewsItemListAdapter.OnItemClickListener listener;

        public MeetingItemListAdapter(Context context) {
            this.context = context;
        }

        public void setListener(NewsItemListAdapter.OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public MeetingItemListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MeetingItemListAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_meeting, parent, false));
        }

        @Override
        public void onBindViewHolder(final MeetingItemListAdapter.MyViewHolder holder, final int position) {
            // position indexes the outer static newsList, and getItemCount returns that list's
            // size.
            final ListNews.DataBean.NotifyListBean bean = newsList.get(position);
            holder.tvTitle.setText(bean.getNotifyTitle());
            holder.tvMeetingTime.setText(bean.getStartTime());
            holder.tvCreate.setText(bean.getCreateByName());
            holder.tvDate.setText(bean.getCreateDate());
            // Every row shows the same meeting_head resource, and that resource is also used as
            // the error image.
            Glide.with(context).
                    load(R.mipmap.meeting_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.mipmap.meeting_head)
                    .into(holder.ivImg);

            // Attached only when a listener was set before binding. Clicks report the position the
            // row had when it was bound.
            if (listener != null) {//某角标的position需为final的类型
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(v, position);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return newsList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            CircleImageView ivImg;
            TextView tvTitle;
            TextView tvMeetingTime;
            TextView tvCreate;
            TextView tvDate;
            RelativeLayout llItem;

            MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public interface OnItemClickListener {
            void onClick(View view, int position);
        }
    }
    @Override
    public void onScannerOnClick(String string) {

        if ("查看陆港".equals(string)) {
            MyApplication.noticeType = 11;
            EventBus.getDefault().post(new EventIntBean(11));
            mPopWindow.dismiss();
        } else if ("查看支部".equals(string)) {
            MyApplication.noticeType = 12;
            EventBus.getDefault().post(new EventIntBean(12));
            mPopWindow.dismiss();
        } else if ("查看全部".equals(string)) {
            MyApplication.noticeType = 10;
            EventBus.getDefault().post(new EventIntBean(10));
            mPopWindow.dismiss();
        }
    }
}
