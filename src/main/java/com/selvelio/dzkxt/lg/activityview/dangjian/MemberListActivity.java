/*
 * Shows a paged, searchable list of members fetched from the server, with a checkbox on each row.
 * initView loads page 1 and attaches the adapter and the load-more handling. Each successful reply
 * appends its members to sourceDataList, all unchecked, and the adapter reads that list directly.
 * Typing in the search field resets to page 1, clears the list and requests filtered pages through
 * getChoosedMemberList, which uses searchSeq so that only the newest request's reply is applied.
 * OkHttp callbacks arrive off the UI thread, so list and view changes are posted with
 * runOnUiThread.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.MemberList;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.CreateGroupNameDialog;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.PinyinComparator;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberListActivity extends BaseActivity implements CreateGroupNameDialog.OnCreateDiscussListenner {

    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_notice_choose)
    ImageView ivNoticeChoose;
    @BindView(R.id.lv_member_list)
    ListView lvMemberList;
    @BindView(R.id.et_find_member)
    EditText etFindMember;
    /*初始化 Sp*/
    private SharedPreferences sharedPreferences;
    private int mCurrentfirstVisibleItem;
    private PinyinComparator mPinyinComparator;
    private List<String> ids = new ArrayList<>();

    private SmartRefreshLayout refresh_information_platform;
    /**
     * Next page to request. It is 1-based and sent as pageNum, advanced after each successful
     * unfiltered reply, and reset to 1 when the search text changes.
     */
    int currentPage = 1;
    private int previousTotal = 0;  //之前的lasVisibleItem的条目
    private boolean loading = true;  //正在加载
    private MembersListAdapter mAdapter;
    /**
     * Backing data for the adapter. getCount, getItem and getView all read this field, so the list
     * is updated by clearing or appending here and then calling notifyDataSetChanged. Each row's
     * checked flag lives on the bean itself.
     */
    private List<MemberList.DataBean.MemberListBean> sourceDataList = new ArrayList<>();
    private List<MemberList.DataBean.MemberListBean> listFlag = new ArrayList<>();
    // Incremented for each filtered request; only the reply to the latest one is applied.
    private int searchSeq = 0;
    /**
     * Must be set before any request callback runs, since the failure and error paths call
     * finishLoadMore on it.
     */
    private RefreshLayout refreshLayout;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_member_list;
    }

    @Override
    public void initView() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // Clearing before the first request makes page 1 start from an empty list.
        sourceDataList.clear();
        // The request is asynchronous, so the adapter below is attached before any reply arrives.
        // The list is still empty then, and the reply's notifyDataSetChanged fills it, which is
        // why the log below reports the size before loading.
        getMemberList();
        // The adapter sizes its checks array from sourceDataList at this point, which is empty, so
        // the array has length 0.
        mAdapter = new MembersListAdapter(this, true);
        KLog.e("HK", "sourceDataList" + "" + sourceDataList.size());
        lvMemberList.setAdapter(mAdapter);
        initRefreshLayout();

    }

    /**
     * Holds the latest page's members. Each reply reassigns it to that reply's parsed list, so it
     * does not accumulate.
     */
    List<MemberList.DataBean.MemberListBean> stringList = new ArrayList<>();

    /**
     * Requests page currentPage with an empty name filter and shows the progress indicator until
     * the reply is handled. On state "0" the page is appended and currentPage advanced. Any other
     * state ends load-more with no more data.
     */
    private void getMemberList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "" + currentPage);
        map.put("name", "");
        // The map that is posted is the one returned by ENcry, not the plain parameter map.
        Map<String, String> enCry = EnDEcryPtionUtil.ENcry(map);
        show();
        OkHttpUtils.postKeyValuePairAsync(ConVers.getMemberList, enCry, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Passing false reports the load-more attempt as unsuccessful to the
                        // refresh layout.
                        refreshLayout.finishLoadMore(false);
                        hide();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                final String responseStr = response.body().string();
                KLog.e("HK,党员的列表信息,", responseStr + "");
                // The body is read first, and the reply is then dropped if the activity is
                // finishing, so no view is touched after the user has left.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                // Checked before Gson parsing, so an error body is never parsed as a MemberList.
                if (Utils.ifServiceError(responseStr)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                            if (refreshLayout.isLoading()) {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    });

                    return;
                }

                // Parsing runs on the callback thread; only the view updates below are posted to
                // the UI thread.
                final MemberList listbean = new Gson().fromJson(responseStr, MemberList.class);

                // Only state "0" counts as success; every other state is handled as no more data.
                if ("0".equals(listbean.getState())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (listbean != null && listbean.getData() != null) {
                                // This clears the previous page's list, whose items addAll already
                                // copied into sourceDataList, so the rows on screen keep their
                                // data.
                                stringList.clear();
                                stringList = listbean.getData().getMemberList();
                                for (int i = 0; i < stringList.size(); i++) {
                                    // Every fetched member starts unchecked, so the checked state
                                    // never comes from the server.
                                    stringList.get(i).setCheckd(false);
                                }
                                sourceDataList.addAll(stringList);
                                KLog.e("stringList+sourceList=", stringList.size() + "、" + sourceDataList.size());
                                mAdapter.notifyDataSetChanged();
                                hide();
                                // Registered on each successful page, on top of the watcher added
                                // in initData. Each registered watcher clears the list and issues
                                // its own filtered request on every text change, and searchSeq
                                // keeps only the reply to the last of those requests.
                                etFindMember.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        sourceDataList.clear();
                                        getChoosedMemberList();
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {

                                    }
                                });
                            }

                        }
                    });
                    // Runs on the callback thread right after the Runnable is posted, so the page
                    // counter advances before the new rows are shown.
                    currentPage++;
                    refreshLayout.finishLoadMore();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            // Marks the footer as having no more data, so the layout stops
                            // offering further load-more.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    });
                }


            }
        });
    }

    //上拉加载更多，下拉刷新关闭
    private void initRefreshLayout() {
        // Pull-to-refresh stays disabled; only pulling up at the bottom loads the next page
        // through getMemberList.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getMemberList();
            }
        });
    }

    @Override
    public void initData() {
        titleTv.setText("会议建群");
        ivNoticeChoose.setVisibility(View.VISIBLE);
        ivNoticeChoose.setImageDrawable(getResources().getDrawable(R.mipmap.group_confirm));
        // On each text change this replaces the paging handlers. After the first keystroke,
        // load-more goes to getChoosedMemberList instead of getMemberList, and currentPage is
        // raised before the request rather than after a reply.
        etFindMember.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new search always starts from the first page.
                currentPage = 1;
                sourceDataList.clear();
                getChoosedMemberList();

                refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        getChoosedMemberList();
                        refreshlayout.finishRefresh(false);
                        refreshlayout.finishRefresh(true);
                    }
                });
                refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshlayout) {
                        // Example: after typing, currentPage is 1. The first load-more raises it
                        // to 2 and requests page 2 with the current name filter, and the reply is
                        // appended.
                        currentPage++;
                        getChoosedMemberList();
                        refreshlayout.finishLoadMore();
                    }
                });

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Requests page currentPage filtered by the search text and appends the reply to
     * sourceDataList; callers clear the list first when a new search starts. seq captures this
     * request's number, and the UI-thread check drops the reply if another filtered request has
     * started since. For example, typing a then b sends requests 1 and 2, and a late reply to
     * request 1 is ignored.
     */
    private void getChoosedMemberList() {
        final int seq = ++searchSeq;
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "" + currentPage);
        map.put("name", etFindMember.getText().toString());
        Map<String, String> enCry = EnDEcryPtionUtil.ENcry(map);
        show();
        OkHttpUtils.postKeyValuePairAsync(ConVers.getMemberList, enCry, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                // These checks run before the sequence check, so even a superseded request's error
                // reply hides the progress indicator and shows the error toast.
                final String responseStr = response.body().string();
                KLog.e("HK,党员的列表信息,", responseStr + "");
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(responseStr)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                            if (refreshLayout.isLoading()) {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    });

                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // searchSeq is incremented and compared on the UI thread, so this check
                        // always sees the latest started request.
                        if (seq != searchSeq) {
                            return;
                        }
                        // Here parsing happens on the UI thread, and only for the current request.
                        MemberList listbean = new Gson().fromJson(responseStr, MemberList.class);


                        if ("0".equals(listbean.getState())) {

                            if (listbean != null && listbean.getData() != null) {
                                stringList = listbean.getData().getMemberList();
                                for (int i = 0; i < stringList.size(); i++) {
                                    stringList.get(i).setCheckd(false);
                                }
                                sourceDataList.addAll(stringList);
                                mAdapter.notifyDataSetChanged();
                                hide();
                            }

                        } else {
                            // This already runs on the UI thread, so the nested post only queues
                            // the hide and the no-more-data marking behind the current Runnable.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            });
                        }

                    }
                });

            }
        });
    }


    /**
     * Back finishes the activity; the confirm icon only shows a toast.
     */
    @OnClick({R.id.title_back, R.id.iv_notice_choose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_notice_choose:
                showToast("功能已关闭");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the annotated view fields and the onClick handler through the generated
        // MemberListActivity binder.
        ButterKnife.bind(this);
    }

    //对话框相关参数
    private String discussName;

    @Override
    public void onCreateDiscuss(String discussName, Dialog dialog) {
        this.discussName = discussName;
    }

    boolean scrollFlag = false;
    int lastVisibleItemPosition = 0;// 标记上次滑动位置

    //创建适配器
    class MembersListAdapter extends BaseAdapter {

        private List<MemberList.DataBean.MemberListBean> groups = new ArrayList<>();
        private LayoutInflater inflater;
        /**
         * Parallel to sourceDataList by index and sized once in the constructor. updateListView
         * writes checks[i] for every row, so the list passed there must be no longer than this
         * array.
         */
        private boolean[] checks;
        private Context context;
        /**
         * Members whose phone numbers mark rows as selected in updateListView; starts empty.
         */
        List<MemberList.DataBean.MemberListBean> isSureChecked = new ArrayList<>();

        boolean isEdit;

        /**
         * The adapter keeps no copy of the data. It reads the activity's sourceDataList on every
         * call, so changes there appear after notifyDataSetChanged.
         */
        private MembersListAdapter(Context context, boolean isEdit) {//赋初值
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.isEdit = isEdit;
            checks = new boolean[sourceDataList != null ? sourceDataList.size() : 0];
        }

        /**
         * 初始化选中列表
         */
        private void updateListView(List<MemberList.DataBean.MemberListBean> list) {
            // Replaces the activity's list with the given one, then marks row i checked when any
            // member in isSureChecked has the same phone number. For example, if isSureChecked
            // holds one member with number X, only rows with number X become true. getView takes
            // each box's state from the bean's own flag, not from this array.
            sourceDataList = list;

            for (int i = 0; i < sourceDataList.size(); i++) {
                boolean isExist = false;
                for (int j = 0; j < isSureChecked.size(); j++) {
                    if (isSureChecked.get(j).getPhoneNum().equals(sourceDataList.get(i).getPhoneNum())) {
                        checks[i] = true;
                        isExist = true;
                    }

                }
                if (!isExist) {

                    checks[i] = false;
                }
            }

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return sourceDataList.size();
        }

        @Override
        public Object getItem(int i) {
            return sourceDataList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position is used as the id, so ids do not stay with a member when the list
            // changes.
            return i;
        }

        /**
         * 空实现，不修改选中状态
         */
        public void setChecks(boolean[] checks) {
        }

        @Override
        public View getView(final int i, View view, final ViewGroup viewGroup) {
            // Rows are inflated only when the ListView has no view to recycle; a recycled view
            // already carries its ViewHolder as its tag.
            if (view == null) {
                view = inflater.inflate(R.layout.member_item, viewGroup, false);
                ViewHolder holder = new ViewHolder(view);
                //将ViewHolder存储在View中（即将控件的引用添加到View中）
                view.setTag(holder);
            }

            if (view != null && view.getTag() instanceof ViewHolder) {
                //重新获取ViewHolder,不创建实例
                ViewHolder viewHolder = (ViewHolder) view.getTag();

                viewHolder.friendname.setText(sourceDataList.get(i).getName());

                // Backslashes in the stored path become forward slashes before the path is joined
                // to ConVers.baseHttp. For example, a\b.png loads baseHttp + "/a/b.png".
                String pictureUrl = sourceDataList.get(i).getPictureUrl().replaceAll("\\\\", "/");

                KLog.e("HK", "头像查询" + pictureUrl);
                // Loading into a recycled image view replaces any request still pending for the
                // row that used the view before.
                Glide.with(viewHolder.frienduri.getContext())
                        .load(ConVers.baseHttp + "/" + pictureUrl)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(viewHolder.frienduri);
                // The state is read from the bean, so a recycled box shows this row's flag. A new
                // listener is set on every bind for the same reason, capturing the current
                // position i.
                viewHolder.cbFriend.setChecked(sourceDataList.get(i).isCheckd());
                viewHolder.cbFriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean checkd = sourceDataList.get(i).isCheckd();
                        // The flag is toggled on the bean, so the choice stays with the member
                        // through scrolling and row reuse. A new search clears the list, and
                        // refetched members start unchecked.
                        sourceDataList.get(i).setCheckd(!checkd);
                    }
                });

            }
            return view;
        }

        class ViewHolder {

            @BindView(R.id.frienduri)
            CircleImageView frienduri;
            @BindView(R.id.friendname)
            TextView friendname;
            @BindView(R.id.cb_friend)
            CheckBox cbFriend;
            @BindView(R.id.frienditem)
            LinearLayout frienditem;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Returns the array filled by updateListView, not the beans' isCheckd flags that the
         * checkboxes change.
         */
        public boolean[] getChecks() {
            return checks;
        }

    }

    public boolean isContain(String string1, String string2) {
        // A plain substring test: true when string2 occurs anywhere in string1, including when
        // string2 is empty.
        return string1.contains(string2);
    }
}
