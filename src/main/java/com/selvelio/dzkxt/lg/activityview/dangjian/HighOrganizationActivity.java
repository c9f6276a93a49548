/*
 * Shows a party organization screen: a committee header with three leader slots, and an expandable
 * list in which each group is a branch. Each branch's children are an optional leader row followed
 * by one row per sub-group. initView reads the saved phone, attaches an adapter over the empty
 * branch list and posts the phone, encrypted, to the organization endpoint. The callback parses
 * the JSON on the UI thread, fills the header slots through setLeader and replaces the list
 * adapter with one over the new branches. Group taps keep at most one branch open, and child taps
 * open OrganizationActivity with the chosen sub-group's id. Every leader tap, in the header or in
 * a branch, goes through toMemberDetail to PartyMemberDetailsActivity.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.HighOrganizationMsgBean2;
import com.selvelio.dzkxt.lg.friendsCircle.LogUtil;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HighOrganizationActivity extends BaseActivity implements ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {

    /**
     * These view fields are package-visible because the binder in the same package assigns them
     * directly; they hold null until that binding runs.
     */
    ImageView ivMemberBack;
    TextView tvMemberTitle;
    /**
     * Receives the first branch's PName after each successful load.
     */
    TextView tvPartyCommittee;
    /**
     * The branch list; its adapter is replaced after each load, and its group taps are handled by
     * onGroupClick.
     */
    ExpandableListView exPartyBranch;
    RecyclerView rvPartyCommit;
    /**
     * Position of the single expanded group, or -1 when none is open; only onGroupClick reads and
     * writes it.
     */
    private int mCurrentGroupPosition = -1;
    /**
     * Replaced after each successful load, because the adapter keeps the list reference it was
     * built with rather than reading organizationMsgBeans again.
     */
    private ExpandListAdapter adapter;
    private PartyCommitAdapter partyAdapter;

    /**
     * Branch list of the latest successful response; it starts empty, so the first adapter shows
     * no groups. onChildClick and the header leader taps index this field, so it must point at the
     * same list as the current adapter.
     */
    private List<HighOrganizationMsgBean2.DataBean.OrganizationMsgBean> organizationMsgBeans = new ArrayList<>();
    /**
     * Committee leaders of the latest successful response, read by position in PartyCommitAdapter.
     */
    private List<HighOrganizationMsgBean2.DataBean.PartyCommitteeBean.LeaderListBean> leaderListBeans = new ArrayList<>();

    private SharedPreferences sp;
    /**
     * Phone of the logged-in account, trimmed, or an empty string if nothing is saved under
     * "phone". It is sent as the memberPhone parameter of the organization request.
     */
    private String memberPhone;
    /**
     * Committee header slots. Slot one is ly_leader_one_one with iv_icon, tv_party_branch and
     * tv_name, and ly_leader_one is made visible when it is filled. Slots two_one and two_two use
     * the views with suffix 1 and 2, and ly_leader_two is made visible when either of them is
     * filled.
     */
    LinearLayout ly_leader_one;
    LinearLayout ly_leader_two;
    LinearLayout ly_leader_one_one;
    LinearLayout ly_leader_two_one;
    LinearLayout ly_leader_two_two;
    /**
     * Circular header icons, loaded by Glide in setLeader.
     */
    CircleImageView iv_icon;
    CircleImageView iv_icon1;
    CircleImageView iv_icon2;
    TextView tv_party_branch;
    TextView tv_party_branch1;
    TextView tv_party_branch2;
    TextView tv_name;
    TextView tv_name1;
    TextView tv_name2;
    /**
     * Id of the sub-group last opened from the list, written just before OrganizationActivity
     * starts.
     */
    private String groupId;

    /**
     * Used inside anonymous classes, where this would refer to the inner class, and as the Glide
     * context.
     */
    private Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs HighOrganizationActivity$$ViewBinder, which assigns every view field and the back
        // image's click listener from the current content; these fields are null before it runs.
        ButterKnife.bind(this);
    }

    /**
     * The layout must contain every view id the binder requires, or binding fails for the whole
     * screen.
     */
    @Override
    public int getLayoutResID() {
        return R.layout.activity_high_organization;
    }

    /**
     * Prepares the list and starts the first load. The adapter is attached over the still-empty
     * branch list, so no groups show until a response replaces it. show() is paired with the
     * hide() on each response path, except the path that drops responses for a finishing activity.
     */
    @Override
    public void initView() {
        //参数对应的域(以便于读取内容)
        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        //拿到当前登陆账号的手机号
        memberPhone = sp.getString("phone", "").trim();
        //用来隐藏ExpandableListView中group自带的指示器
        exPartyBranch.setGroupIndicator(null);
        //实例化ExpandableListView适配器
        adapter = new ExpandListAdapter(this, organizationMsgBeans);
        adapter.notifyDataSetChanged();
        // Attaching the adapter before the request means the list exists even if the load fails.
        exPartyBranch.setAdapter(adapter);
        //隐藏ExpandableListView自带的滚动条
        exPartyBranch.setVerticalScrollBarEnabled(false);
        // The progress indicator is shown before the asynchronous request so that it covers the
        // whole wait.
        show();
        // The request is asynchronous, so initView returns before any data arrives.
        requestOrganizationChar();
    }

    /**
     * 获取党组织机构
     */
    private void requestOrganizationChar() {
        // Holds the single memberPhone entry, and an empty phone is sent as is. The encrypted map,
        // not this one, is what gets posted.
        Map<String, String> map = new HashMap<>();
        map.put("memberPhone", memberPhone);
        KLog.i("成员电话", "" + memberPhone);
        //访问网络前，对接口进行加密
        Map<String, String> enCodeMap = EnDEcryPtionUtil.ENcry(map);
        //访问网络
        OkHttpUtils.postKeyValuePairAsync(ConVers.getOrganizationMsg, enCodeMap, new Callback() {

            // The HTTP client calls this off the UI thread, so hiding the indicator and showing
            // the toast are posted to the UI thread.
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
                KLog.i("Elijah:", "onFailure:连接失败 ");
            }

            // Also runs off the UI thread: the body is read and checked here, and all view work is
            // posted to the UI thread.
            @Override
            public void onResponse(Response response) throws IOException {
                // A response body can be read only once, so it is kept as a final string that the
                // posted runnables read.
                final String contacsJson = response.body().string();

                LogUtil.log("获取党组织机构", contacsJson);
                // Responses that arrive while the activity is finishing are dropped before any
                // view is touched; the indicator is not hidden on this path.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                //判断接口返回是否出错
                if (Utils.ifServiceError(contacsJson)) {
                    //接口返回出错的处理
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An error reported in the body gets the same indicator hide and
                            // generic toast as a parse failure.
                            hide();
                            showToast("服务器异常");
                        }
                    });
                } else {//成功访问网络
                    // Parsing and filling happen inside one runnable. The catch below then covers
                    // both JSON errors and view errors, and the fields it replaces are written
                    // only on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            HighOrganizationMsgBean2 bean = null;
                            try {
                                // A new Gson instance parses the whole body into the bean tree;
                                // malformed JSON throws into the catch.
                                bean = new Gson().fromJson(contacsJson, HighOrganizationMsgBean2.class);
                                // Only the states "0" and "1" count as success; any other state
                                // shows the server's message and stops. A body that Gson parses to
                                // null makes getState throw, which the catch reports as a server
                                // error.
                                if (!"0".equals(bean.getState()) && !"1".equals(bean.getState())) {
                                    hide();
                                    // The toast shows the server's own message text for the
                                    // rejected state.
                                    showToast(bean.getMessage());
                                    return;
                                }
                                // A success without data leaves both lists, the header and the
                                // adapter as they were, and only hides the indicator.
                                if (bean.getData() != null) {
                                    if (adapter != null) {
                                        // Both fields are replaced by the response's lists; a
                                        // missing partyCommittee section throws here and ends in
                                        // the catch.
                                        organizationMsgBeans = bean.getData().getOrganizationMsg();
                                        leaderListBeans = bean.getData().getPartyCommittee().getLeaderList();
                                        //判断党委领导长度
                                        if (leaderListBeans.size() == 1) {
                                            ly_leader_one.setVisibility(View.VISIBLE);
                                            ly_leader_two.setVisibility(View.GONE);
                                            setLeader(leaderListBeans.get(0), tv_party_branch, tv_name, iv_icon, ly_leader_one_one);
                                        } else if (leaderListBeans.size() == 2) {
                                            ly_leader_one.setVisibility(View.GONE);
                                            for (HighOrganizationMsgBean2.DataBean.PartyCommitteeBean.LeaderListBean leaderListBean : leaderListBeans) {
                                                // Each leader is tested against all three codes, so
                                                // a leader that matches none is skipped without a
                                                // message.
                                                if ("11".equals(leaderListBean.getReserve1())) {
                                                    ly_leader_two.setVisibility(View.VISIBLE);
                                                    setLeader(leaderListBean, tv_party_branch1, tv_name1, iv_icon1, ly_leader_two_one);
                                                }
                                                if ("12".equals(leaderListBean.getReserve1())) {
                                                    ly_leader_two.setVisibility(View.VISIBLE);
                                                    setLeader(leaderListBean, tv_party_branch2, tv_name2, iv_icon2, ly_leader_two_two);
                                                }
                                                if ("13".equals(leaderListBean.getReserve1())) {
                                                    ly_leader_two.setVisibility(View.VISIBLE);
                                                    setLeader(leaderListBean, tv_party_branch2, tv_name2, iv_icon2, ly_leader_two_two);
                                                }
                                            }
                                        } else if (leaderListBeans.size() > 2) {
                                            for (HighOrganizationMsgBean2.DataBean.PartyCommitteeBean.LeaderListBean leaderListBean : leaderListBeans) {
                                                if ("11".equals(leaderListBean.getReserve1())) {
                                                    ly_leader_one.setVisibility(View.VISIBLE);
                                                    setLeader(leaderListBean, tv_party_branch, tv_name, iv_icon, ly_leader_one_one);
                                                }
                                                if ("12".equals(leaderListBean.getReserve1())) {
                                                    ly_leader_two.setVisibility(View.VISIBLE);
                                                    setLeader(leaderListBean, tv_party_branch1, tv_name1, iv_icon1, ly_leader_two_one);
                                                }
                                                if ("13".equals(leaderListBean.getReserve1())) {
                                                    ly_leader_two.setVisibility(View.VISIBLE);
                                                    setLeader(leaderListBean, tv_party_branch2, tv_name2, iv_icon2, ly_leader_two_two);
                                                }
                                            }
                                        }
                                        // The title comes from the first branch's PName, not from
                                        // the partyCommittee name logged below. An empty branch
                                        // list makes get(0) throw here, so the catch runs instead
                                        // of the steps below and hides the indicator.
                                        tvPartyCommittee.setText(bean.getData().getOrganizationMsg().get(0).getPName());
                                        KLog.e("HK", "党委名称" + bean.getData().getPartyCommittee().getName());
                                        // A new adapter is needed because ExpandListAdapter holds
                                        // the list reference it was built with, and
                                        // organizationMsgBeans now points at the new list.
                                        adapter = new ExpandListAdapter(HighOrganizationActivity.this, organizationMsgBeans);
                                        exPartyBranch.setAdapter(adapter);
                                    }
                                }
                                hide();
                            } catch (Exception e) {
                                e.printStackTrace();
                                hide();
                                showToast("服务器异常");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Routes both group and child taps of the branch list to this activity; onGroupClick takes
     * over expanding and collapsing from the list.
     */
    @Override
    public void initData() {
        //添加expandableListView子项和组项的单击事件
        exPartyBranch.setOnGroupClickListener(this);
        exPartyBranch.setOnChildClickListener(this);
    }

    /**
     * Reached through the binder's debounced listener on the back image. That id is the only one
     * handled, and it finishes the activity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_member_back:
                finish();
                break;
        }
    }

    /**
     * Keeps at most one group expanded. With none open, the tapped group expands and is selected,
     * which moves the list to it. Tapping the open group collapses it, and tapping another group
     * collapses the open one first. For example, with group 2 open, tapping 5 collapses 2, expands
     * 5 and stores 5; tapping 5 again collapses it and stores -1.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (mCurrentGroupPosition == -1) {
            parent.expandGroup(groupPosition);
            parent.setSelectedGroup(groupPosition);
            mCurrentGroupPosition = groupPosition;
        } else {
            if (groupPosition == mCurrentGroupPosition) {
                parent.collapseGroup(groupPosition);
                mCurrentGroupPosition = -1;
            } else {
                // The open group is collapsed before the new one expands, which keeps the one-open
                // rule true.
                parent.collapseGroup(mCurrentGroupPosition);
                parent.expandGroup(groupPosition);
                parent.setSelectedGroup(groupPosition);
                mCurrentGroupPosition = groupPosition;
            }
        }
        //返回true表示展开和收起已在此处理
        return true;
    }

    /**
     * Child positions follow the adapter's layout. In a branch without leaders, child i is
     * sub-group i; in a branch with leaders, child 0 is the leader row and child i is sub-group
     * i-1. This method reads organizationMsgBeans, which the response handler replaces together
     * with the adapter, so both describe the same list.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        //判断支部领导和小组信息中那个不为空
        Intent intent = new Intent(HighOrganizationActivity.this, OrganizationActivity.class);
        //判断支部领导
        if (organizationMsgBeans.get(groupPosition).getLeaderList().size() == 0) {
            // The chosen sub-group's id is passed to OrganizationActivity as the "groupId" extra
            // and also kept in the groupId field.
            groupId = organizationMsgBeans.get(groupPosition).getList().get(childPosition).getId();
            KLog.e("groupPosition = " + groupPosition + "、childPosition = " + childPosition);
            Bundle bundle = new Bundle();
            bundle.putString("groupId", groupId);
            intent.putExtras(bundle);
            KLog.e("HK", "党小组id" + groupId);
            startActivity(intent);
            return true;
        } else {
            // Tapping the leader row itself does nothing here; the individual leader slots in that
            // row have their own click listeners from getChildView.
            if (childPosition == 0) {
                return true;
            }
            // The minus one skips the leader row, matching getChildView. For example, child 3 of a
            // branch with leaders opens the sub-group at index 2.
            groupId = organizationMsgBeans.get(groupPosition).getList().get(childPosition - 1).getId();
            KLog.e("groupPosition = " + groupPosition + "、childPosition = " + childPosition);
            Bundle bundle = new Bundle();
            bundle.putString("groupId", groupId);
            intent.putExtras(bundle);
            KLog.e("HK", "党小组id" + groupId);
            startActivity(intent);
            return true;
        }
    }

    /**
     * 成员详情
     *
     * @param name
     * @param phone
     */
    private void toMemberDetail(String name, String phone, String parentName,String pictureUrl) {
        // Opens PartyMemberDetailsActivity with the leader's name, phone, parent organization name
        // and picture path as extras. Every caller passes getPictureUrl() unchanged, so "head"
        // carries the path before any backslash conversion.
        Intent intent = new Intent(HighOrganizationActivity.this, PartyMemberDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("phone", phone);
        // parentName2 is always sent as an empty string.
        bundle.putString("parentName2", "");
        bundle.putString("parentName", parentName);
        bundle.putString("head",pictureUrl);
        KLog.e("HK", "组织信息" + parentName);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Fills one committee header slot from a leader: the icon from the picture path, the title
     * from remarks, the name, and a tap that opens the member details with the first branch's
     * PName as the parent. A null picture path throws on the contains check, which inside the
     * response handler ends in its catch.
     */
    private void setLeader(HighOrganizationMsgBean2.DataBean.PartyCommitteeBean.LeaderListBean leaderListBean, TextView party, TextView
            tv_name1, CircleImageView iv, LinearLayout linearLayout) {

        String pictureUrl = leaderListBean.getPictureUrl();
        // replaceAll takes a regular expression, so one backslash is written as four backslashes
        // in the source. For example, a stored path a\b.png becomes a/b.png, and then the base
        // address and a slash are put in front of it.
        if (pictureUrl.contains("\\")) {
            pictureUrl = pictureUrl.replaceAll("\\\\", "/");
        }

        // The load is tied to this activity. The default icon shows while loading and on failure,
        // the image is cropped to fill the view, and there is no fade-in.
        Glide.with(mActivity).asBitmap()
                .load(ConVers.baseHttp + "/" + pictureUrl)
                .placeholder(R.mipmap.default_icon)
                .error(R.mipmap.default_icon)
                .centerCrop()
                .dontAnimate()
                .into(iv);
        party.setText(leaderListBean.getRemarks());
        tv_name1.setText(leaderListBean.getName());
        // Each call replaces the slot's previous listener, so a tap always opens the leader most
        // recently written into that slot.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Phone and name are read at tap time from the leader captured when the slot was
                // filled.
                String memberPhone = leaderListBean.getPhoneNum();
                String memberName = leaderListBean.getName();
                // The parent name is read when tapped, from whatever organizationMsgBeans holds at
                // that moment.
                String parentName = organizationMsgBeans.get(0).getPName();
                toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
            }
        });
    }

    //设置自己定义数据适配器
    private class ExpandListAdapter extends BaseExpandableListAdapter {
        /**
         * Adapter over one fixed branch list. Each group is a branch, and its children are a
         * leader row, present only when the branch has leaders, followed by one row per sub-group.
         * Rows are inflated fresh on every call and convertView is ignored, so no view state
         * carries over between rows.
         */
        private Context context;
        private List<HighOrganizationMsgBean2.DataBean.OrganizationMsgBean> msgBeans;

        private ExpandListAdapter(Context context, List<HighOrganizationMsgBean2.DataBean.OrganizationMsgBean> msgBeans) {
            this.context = context;
            this.msgBeans = msgBeans;
        }

        @Override
        public int getGroupCount() {
            // The group count is the size of the list given at construction, not of the current
            // organizationMsgBeans.
            return msgBeans.size();
        }

        /**
         * Adds one child for the leader row when the branch has any leaders. A branch with 2
         * leaders and 3 sub-groups has 4 children; one with no leaders and 3 sub-groups has 3.
         * getChildView and onChildClick rely on the same offset.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            if (msgBeans.get(groupPosition).getLeaderList().size() == 0) {
                KLog.e("HK", "输出当前getChildrenCount == 0：" + msgBeans.get(groupPosition).getList().size());
                return msgBeans.get(groupPosition).getList().size();
            } else {
                KLog.e("HK", "输出当前getChildrenCount ！= 0：" + (msgBeans.get(groupPosition).getList().size() + 1));
                return msgBeans.get(groupPosition).getList().size() + 1;
            }
        }

        @Override
        public Object getGroup(int groupPosition) {
            return msgBeans.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            if (childPosition < msgBeans.get(groupPosition).getLeaderList().size()) {
                return msgBeans.get(groupPosition).getLeaderList();
            } else {
                return msgBeans.get(groupPosition).getList();
            }
        }

        /**
         * Ids are just positions, which is why hasStableIds reports false.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Builds a new group row on each call. It shows the branch name, its getSize() value
         * followed by a count suffix, and an arrow.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            //获取组视图
            View groupView = View.inflate(context, R.layout.group_layout, null);
            TextView title = (TextView) groupView.findViewById(R.id.group_title);
            TextView text = (TextView) groupView.findViewById(R.id.tv_branch_count);
            ImageView image = (ImageView) groupView.findViewById(R.id.group_state);
            text.setText(msgBeans.get(groupPosition).getSize() + "人");
            image.setImageDrawable(getResources().getDrawable(R.mipmap.arrow_down));
            title.setText(msgBeans.get(groupPosition).getName());
            // The arrow follows the isExpanded flag passed by the list, which onGroupClick drives:
            // up while expanded, down otherwise.
            if (!isExpanded) {
                image.setImageDrawable(getResources().getDrawable(R.mipmap.arrow_down));
            } else {
                image.setImageDrawable(getResources().getDrawable(R.mipmap.arrow_up));
            }
            return groupView;
        }

        /**
         * Chooses the row from the leader count and the position. With no leaders, every child is
         * a sub-group row; otherwise child 0 is the leader row built from the branch's leaders,
         * and child n shows sub-group n-1.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            //获取子项视图
            int leaderSize = msgBeans.get(groupPosition).getLeaderList().size();
            // A branch without leaders has no leader row, so childPosition indexes the sub-group
            // list directly.
            if (leaderSize == 0) {
                LinearLayout branchLeader = (LinearLayout) View.inflate(context, R.layout.item_rv_party_commit, null).findViewById(R.id.ll_branch_leader);
                branchLeader.setVisibility(View.GONE);
                View convertView1 = View.inflate(context, R.layout.item_party_member, null);
                TextView tv_child_groups = (TextView) convertView1.findViewById(R.id.tv_child_groups);
                TextView tv_check_members = (TextView) convertView1.findViewById(R.id.tv_check_members);
                // Sub-group rows carry the same fixed label next to the sub-group name; the tap
                // itself is handled in onChildClick.
                tv_check_members.setText("查看小组成员");
                // For example, child 0 shows the first sub-group here.
                tv_child_groups.setText(msgBeans.get(groupPosition).getList().get(childPosition).getName());
                return convertView1;
            }
            // The leader row has two fixed slots, ll_leader11 for code "21" and ll_leader12 for
            // code "22". The other leaders go into four numbered slots, ll_leader1 to ll_leader4,
            // filled in list order, and ll_leader13 is shown whenever any numbered slot is used. A
            // numbered slot's visibility is what marks it as taken, so all of them must start
            // hidden.
            if (childPosition == 0) {
                KLog.e("HK", "childPosition == 0");
                // A new leader row is inflated on each call, so the visibility tests below see
                // only what this call has set.
                View childView = View.inflate(context, R.layout.item_rv_party_commit, null);
                //这是默认的一个隐藏布局
                LinearLayout llLeader11 = (LinearLayout) childView.findViewById(R.id.ll_leader11);
                ImageView ivIcon11 = (ImageView) childView.findViewById(R.id.icon_leader1);
                TextView tvBranchLeader11 = (TextView) childView.findViewById(R.id.branch_leader1);
                TextView tvNameLeader11 = (TextView) childView.findViewById(R.id.name_leader1);
                // Both fixed slots start hidden and are shown only by a leader coded "21" or "22".
                llLeader11.setVisibility(View.GONE);
                LinearLayout llLeader12 = (LinearLayout) childView.findViewById(R.id.ll_leader12);
                ImageView ivIcon12 = (ImageView) childView.findViewById(R.id.icon_leader2);
                TextView tvBranchLeader12 = (TextView) childView.findViewById(R.id.branch_leader2);
                TextView tvNameLeader12 = (TextView) childView.findViewById(R.id.name_leader2);
                llLeader12.setVisibility(View.GONE);
                LinearLayout branchLeader = (LinearLayout) childView.findViewById(R.id.ll_branch_leader);
                LinearLayout llLeader13 = (LinearLayout) childView.findViewById(R.id.ll_leader13);
                LinearLayout llLeader1 = (LinearLayout) childView.findViewById(R.id.ll_leader1);
                LinearLayout llLeader2 = (LinearLayout) childView.findViewById(R.id.ll_leader2);
                LinearLayout llLeader3 = (LinearLayout) childView.findViewById(R.id.ll_leader3);
                LinearLayout llLeader4 = (LinearLayout) childView.findViewById(R.id.ll_leader4);
                ImageView ivIcon1 = (ImageView) childView.findViewById(R.id.iv_icon1);
                ImageView ivIcon2 = (ImageView) childView.findViewById(R.id.iv_icon2);
                ImageView ivIcon3 = (ImageView) childView.findViewById(R.id.iv_icon3);
                ImageView ivIcon4 = (ImageView) childView.findViewById(R.id.iv_icon4);
                TextView tvPartyBranch1 = (TextView) childView.findViewById(R.id.tv_party_branch1);
                TextView tvPartyBranch2 = (TextView) childView.findViewById(R.id.tv_party_branch2);
                TextView tvPartyBranch3 = (TextView) childView.findViewById(R.id.tv_party_branch3);
                TextView tvPartyBranch4 = (TextView) childView.findViewById(R.id.tv_party_branch4);
                TextView tvName1 = (TextView) childView.findViewById(R.id.tv_name1);
                TextView tvName2 = (TextView) childView.findViewById(R.id.tv_name2);
                TextView tvName3 = (TextView) childView.findViewById(R.id.tv_name3);
                TextView tvName4 = (TextView) childView.findViewById(R.id.tv_name4);
                // Everything optional starts hidden, and each placement below turns on only the
                // areas it fills. The numbered-slot checks then read these visibilities to find
                // the next free slot.
                branchLeader.setVisibility(View.VISIBLE);
                llLeader13.setVisibility(View.GONE);
                llLeader1.setVisibility(View.GONE);
                llLeader2.setVisibility(View.GONE);
                llLeader3.setVisibility(View.GONE);
                llLeader4.setVisibility(View.GONE);

                //支部领导长度
                if (leaderSize == 1) {
                    // Final so that the click listeners below can capture it.
                    final HighOrganizationMsgBean2.DataBean.OrganizationMsgBean.LeaderListBeanX leaderListBeanX = msgBeans.get(groupPosition).getLeaderList().get(0);
                    if ("21".equals(leaderListBeanX.getReserve1())) {
                        llLeader11.setVisibility(View.VISIBLE);
                        tvBranchLeader11.setText(leaderListBeanX.getRemarks());
                        tvNameLeader11.setText(leaderListBeanX.getName());
                        String pictureUrl = leaderListBeanX.getPictureUrl();
                        // Backslashes become forward slashes before the path is joined to
                        // ConVers.baseHttp with a slash, as in setLeader.
                        if (pictureUrl.contains("\\")) {
                            pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                        }
                        Glide.with(mActivity).asBitmap()
                                .load(ConVers.baseHttp + "/" + pictureUrl)
                                .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                .centerCrop()
                                .dontAnimate()
                                .into(ivIcon11);
                        // Each slot's listener captures the leader placed there, so a tap opens
                        // that leader's details.
                        llLeader11.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String memberPhone = leaderListBeanX.getPhoneNum();
                                String memberName = leaderListBeanX.getName();
                                // The detail screen's parent name is this branch's name, read from
                                // msgBeans when tapped.
                                String parentName = msgBeans.get(groupPosition).getName();
                                toMemberDetail(memberName, memberPhone, parentName,leaderListBeanX.getPictureUrl());
                            }
                        });
                    } else if ("22".equals(leaderListBeanX.getReserve1())) {
                        // Slot 12 mirrors slot 11 with its own icon, title and name views.
                        llLeader12.setVisibility(View.VISIBLE);
                        tvBranchLeader12.setText(leaderListBeanX.getRemarks());
                        tvNameLeader12.setText(leaderListBeanX.getName());
                        String pictureUrl = leaderListBeanX.getPictureUrl();
                        if (pictureUrl.contains("\\")) {
                            pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                        }
                        Glide.with(mActivity).asBitmap()
                                .load(ConVers.baseHttp + "/" + pictureUrl)
                                .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                .centerCrop()
                                .dontAnimate().into(ivIcon12);
                        llLeader12.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String memberPhone = leaderListBeanX.getPhoneNum();
                                String memberName = leaderListBeanX.getName();
                                String parentName = msgBeans.get(groupPosition).getName();
                                toMemberDetail(memberName, memberPhone, parentName,leaderListBeanX.getPictureUrl());
                            }
                        });
                    } else if ("23".equals(leaderListBeanX.getReserve1()) || "24".equals(leaderListBeanX.getReserve1())
                            || "25".equals(leaderListBeanX.getReserve1()) || "26".equals(leaderListBeanX.getReserve1())) {
                        // ll_leader13 and numbered slot 1 are shown together; a single leader uses
                        // only slot 1.
                        llLeader13.setVisibility(View.VISIBLE);
                        llLeader1.setVisibility(View.VISIBLE);
                        tvPartyBranch1.setText(leaderListBeanX.getRemarks());
                        tvName1.setText(leaderListBeanX.getName());
                        String pictureUrl = leaderListBeanX.getPictureUrl();
                        if (pictureUrl.contains("\\")) {
                            pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                        }
                        Glide.with(mActivity).asBitmap()
                                .load(ConVers.baseHttp + "/" + pictureUrl)
                                .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                .centerCrop()
                                .dontAnimate().into(ivIcon1);
                        llLeader1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String memberPhone = leaderListBeanX.getPhoneNum();
                                String memberName = leaderListBeanX.getName();
                                String parentName = msgBeans.get(groupPosition).getName();
                                toMemberDetail(memberName, memberPhone, parentName,leaderListBeanX.getPictureUrl());
                            }
                        });
                    }
                } else if (leaderSize == 2) {

                    for (HighOrganizationMsgBean2.DataBean.OrganizationMsgBean.LeaderListBeanX leaderListBean : msgBeans.get(groupPosition).getLeaderList()) {
                        // A second leader with the same fixed code overwrites the slot's text,
                        // icon and listener, so the later one in the list is what shows.
                        if ("21".equals(leaderListBean.getReserve1())) {
                            llLeader11.setVisibility(View.VISIBLE);

                            tvBranchLeader11.setText(leaderListBean.getRemarks());
                            tvNameLeader11.setText(leaderListBean.getName());
                            String pictureUrl = leaderListBean.getPictureUrl();
                            if (pictureUrl.contains("\\")) {
                                pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                            }
                            Glide.with(mActivity).asBitmap()
                                    .load(ConVers.baseHttp + "/" + pictureUrl)
                                    .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                    .centerCrop()
                                    .dontAnimate()
                                    .into(ivIcon11);

                            llLeader11.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String memberPhone = leaderListBean.getPhoneNum();
                                    String memberName = leaderListBean.getName();
                                    String parentName = msgBeans.get(groupPosition).getName();
                                    toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
                                }
                            });
                        } else if ("22".equals(leaderListBean.getReserve1())) {
                            llLeader12.setVisibility(View.VISIBLE);
                            tvBranchLeader12.setText(leaderListBean.getRemarks());
                            tvNameLeader12.setText(leaderListBean.getName());
                            String pictureUrl = leaderListBean.getPictureUrl();
                            if (pictureUrl.contains("\\")) {
                                pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                            }
                            Glide.with(mActivity).asBitmap()
                                    .load(ConVers.baseHttp + "/" + pictureUrl)
                                    .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                    .centerCrop()
                                    .dontAnimate()
                                    .into(ivIcon12);

                            llLeader12.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String memberPhone = leaderListBean.getPhoneNum();
                                    String memberName = leaderListBean.getName();
                                    String parentName = msgBeans.get(groupPosition).getName();
                                    toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
                                }
                            });
                        } else {
                            // In this branch, any code other than "21" and "22" lands here. The
                            // single-leader case differs and accepts only "23" to "26".
                            llLeader13.setVisibility(View.VISIBLE);
                            //判断3位置状态
                            if (llLeader1.getVisibility() != View.VISIBLE) {
                                llLeader1.setVisibility(View.VISIBLE);
                                tvPartyBranch1.setText(leaderListBean.getRemarks());
                                tvName1.setText(leaderListBean.getName());
                                String pictureUrl = leaderListBean.getPictureUrl();
                                if (pictureUrl.contains("\\")) {
                                    pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                                }
                                Glide.with(mActivity).asBitmap()
                                        .load(ConVers.baseHttp + "/" + pictureUrl)
                                        .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                        .centerCrop()
                                        .dontAnimate()
                                        .into(ivIcon1);

                                llLeader1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String memberPhone = leaderListBean.getPhoneNum();
                                        String memberName = leaderListBean.getName();
                                        String parentName = msgBeans.get(groupPosition).getName();
                                        toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
                                    }
                                });
                            } else {
                                // With two leaders, at most two reach the numbered slots, so slot
                                // 2 is the last one needed.
                                llLeader2.setVisibility(View.VISIBLE);
                                tvPartyBranch2.setText(leaderListBean.getRemarks());
                                tvName2.setText(leaderListBean.getName());
                                String pictureUrl = leaderListBean.getPictureUrl();
                                if (pictureUrl.contains("\\")) {
                                    pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                                }
                                Glide.with(mActivity).asBitmap()
                                        .load(ConVers.baseHttp + "/" + pictureUrl)
                                        .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                        .centerCrop()
                                        .dontAnimate()
                                        .into(ivIcon2);
                                llLeader2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String memberPhone = leaderListBean.getPhoneNum();
                                        String memberName = leaderListBean.getName();
                                        String parentName = msgBeans.get(groupPosition).getName();
                                        toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
                                    }
                                });
                            }
                        }
                    }
                } else if (leaderSize == 3) {
                    for (HighOrganizationMsgBean2.DataBean.OrganizationMsgBean.LeaderListBeanX leaderListBean : msgBeans.get(groupPosition).getLeaderList()) {
                        // Logs each leader's code, which decides the slot it lands in.
                        KLog.e("HK", "输出当前getReserve1=：" + leaderListBean.getReserve1());
                        if ("21".equals(leaderListBean.getReserve1())) {
                            llLeader11.setVisibility(View.VISIBLE);

                            tvBranchLeader11.setText(leaderListBean.getRemarks());
                            tvNameLeader11.setText(leaderListBean.getName());
                            String pictureUrl = leaderListBean.getPictureUrl();
                            if (pictureUrl.contains("\\")) {
                                pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                            }
                            Glide.with(mActivity).asBitmap()
                                    .load(ConVers.baseHttp + "/" + pictureUrl)
                                    .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                    .centerCrop()
                                    .dontAnimate()
                                    .into(ivIcon11);

                            llLeader11.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String memberPhone = leaderListBean.getPhoneNum();
                                    String memberName = leaderListBean.getName();
                                    String parentName = msgBeans.get(groupPosition).getName();
                                    toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
                                }
                            });
                        } else if ("22".equals(leaderListBean.getReserve1())) {
                            llLeader12.setVisibility(View.VISIBLE);
                            tvBranchLeader12.setText(leaderListBean.getRemarks());
                            tvNameLeader12.setText(leaderListBean.getName());
                            String pictureUrl = leaderListBean.getPictureUrl();
                            if (pictureUrl.contains("\\")) {
                                pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                            }
                            Glide.with(mActivity).asBitmap()
                                    .load(ConVers.baseHttp + "/" + pictureUrl)
                                    .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                    .centerCrop()
                                    .dontAnimate()
                                    .into(ivIcon12);

                            llLeader12.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String memberPhone = leaderListBean.getPhoneNum();
                                    String memberName = leaderListBean.getName();
                                    String parentName = msgBeans.get(groupPosition).getName();
                                    toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
                                }
                            });
                        } else {
                            llLeader13.setVisibility(View.VISIBLE);
                            //判断3位置状态
                            if (llLeader1.getVisibility() != View.VISIBLE) {
                                llLeader1.setVisibility(View.VISIBLE);
                                tvPartyBranch1.setText(leaderListBean.getRemarks());
                                tvName1.setText(leaderListBean.getName());
                                String pictureUrl = leaderListBean.getPictureUrl();
                                if (pictureUrl.contains("\\")) {
                                    pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                                }
                                Glide.with(mActivity).asBitmap()
                                        .load(ConVers.baseHttp + "/" + pictureUrl)
                                        .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                        .centerCrop()
                                        .dontAnimate()
                                        .into(ivIcon1);

                                llLeader1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String memberPhone = leaderListBean.getPhoneNum();
                                        String memberName = leaderListBean.getName();
                                        String parentName = msgBeans.get(groupPosition).getName();
                                        toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
                                    }
                                });
                            } else if (llLeader2.getVisibility() != View.VISIBLE) {
                                llLeader2.setVisibility(View.VISIBLE);
                                tvPartyBranch2.setText(leaderListBean.getRemarks());
                                tvName2.setText(leaderListBean.getName());
                                String pictureUrl = leaderListBean.getPictureUrl();
                                if (pictureUrl.contains("\\")) {
                                    pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                                }
                                Glide.with(mActivity).asBitmap()
                                        .load(ConVers.baseHttp + "/" + pictureUrl)
                                        .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                        .centerCrop()
                                        .dontAnimate()
                                        .into(ivIcon2);

                                llLeader2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String memberPhone = leaderListBean.getPhoneNum();
                                        String memberName = leaderListBean.getName();
                                        String parentName = msgBeans.get(groupPosition).getName();
                                        toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
                                    }
                                });
                            } else {
                                // Slots 1 and 2 are both taken, so the third such leader takes
                                // slot 3.
                                llLeader3.setVisibility(View.VISIBLE);
                                tvPartyBranch3.setText(leaderListBean.getRemarks());
                                tvName3.setText(leaderListBean.getName());
                                String pictureUrl = leaderListBean.getPictureUrl();
                                if (pictureUrl.contains("\\")) {
                                    pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                                }
                                Glide.with(mActivity).asBitmap()
                                        .load(ConVers.baseHttp + "/" + pictureUrl)
                                        .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                        .centerCrop()
                                        .dontAnimate()
                                        .into(ivIcon3);

                                llLeader3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String memberPhone = leaderListBean.getPhoneNum();
                                        String memberName = leaderListBean.getName();
                                        String parentName = msgBeans.get(groupPosition).getName();
                                        toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
                                    }
                                });
                            }
                        }
                    }
                } else if (leaderSize == 4) {
                    for (HighOrganizationMsgBean2.DataBean.OrganizationMsgBean.LeaderListBeanX leaderListBean : msgBeans.get(groupPosition).getLeaderList()) {
                        if ("21".equals(leaderListBean.getReserve1())) {
                            llLeader11.setVisibility(View.VISIBLE);

                            tvBranchLeader11.setText(leaderListBean.getRemarks());
                            tvNameLeader11.setText(leaderListBean.getName());
                            String pictureUrl = leaderListBean.getPictureUrl();
                            if (pictureUrl.contains("\\")) {
                                pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                            }
                            Glide.with(mActivity).asBitmap()
                                    .load(ConVers.baseHttp + "/" + pictureUrl)
                                    .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                    .centerCrop()
                                    .dontAnimate()
                                    .into(ivIcon11);

                            llLeader11.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String memberPhone = leaderListBean.getPhoneNum();
                                    String memberName = leaderListBean.getName();
                                    String parentName = msgBeans.get(groupPosition).getName();
                                    toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
                                }
                            });
                        } else if ("22".equals(leaderListBean.getReserve1())) {
                            llLeader12.setVisibility(View.VISIBLE);
                            llLeader12.setVisibility(View.VISIBLE);
                            tvBranchLeader12.setText(leaderListBean.getRemarks());
                            tvNameLeader12.setText(leaderListBean.getName());
                            String pictureUrl = leaderListBean.getPictureUrl();
                            if (pictureUrl.contains("\\")) {
                                pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                            }
                            Glide.with(mActivity).asBitmap()
                                    .load(ConVers.baseHttp + "/" + pictureUrl)
                                    .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                    .centerCrop()
                                    .dontAnimate()
                                    .into(ivIcon12);

                            llLeader12.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String memberPhone = leaderListBean.getPhoneNum();
                                    String memberName = leaderListBean.getName();
                                    String parentName = msgBeans.get(groupPosition).getName();
                                    toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
                                }
                            });
                        } else {
                            // ll_leader13 is shown as soon as any leader reaches the numbered
                            // slots.
                            llLeader13.setVisibility(View.VISIBLE);
                            //判断3位置状态
                            if (llLeader1.getVisibility() != View.VISIBLE) {
                                llLeader1.setVisibility(View.VISIBLE);
                                tvPartyBranch1.setText(leaderListBean.getRemarks());
                                tvName1.setText(leaderListBean.getName());
                                String pictureUrl = leaderListBean.getPictureUrl();
                                if (pictureUrl.contains("\\")) {
                                    pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                                }
                                Glide.with(mActivity).asBitmap()
                                        .load(ConVers.baseHttp + "/" + pictureUrl)
                                        .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                        .centerCrop()
                                        .dontAnimate()
                                        .into(ivIcon1);

                                llLeader1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String memberPhone = leaderListBean.getPhoneNum();
                                        String memberName = leaderListBean.getName();
                                        String parentName = msgBeans.get(groupPosition).getName();
                                        toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
                                    }
                                });
                            } else if (llLeader2.getVisibility() != View.VISIBLE) {
                                llLeader2.setVisibility(View.VISIBLE);
                                tvPartyBranch2.setText(leaderListBean.getRemarks());
                                tvName2.setText(leaderListBean.getName());
                                String pictureUrl = leaderListBean.getPictureUrl();
                                if (pictureUrl.contains("\\")) {
                                    pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                                }
                                Glide.with(mActivity).asBitmap()
                                        .load(ConVers.baseHttp + "/" + pictureUrl)
                                        .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                        .centerCrop()
                                        .dontAnimate()
                                        .into(ivIcon2);

                                llLeader2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String memberPhone = leaderListBean.getPhoneNum();
                                        String memberName = leaderListBean.getName();
                                        String parentName = msgBeans.get(groupPosition).getName();
                                        toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
                                    }
                                });
                            } else if (llLeader3.getVisibility() != View.VISIBLE) {
                                llLeader3.setVisibility(View.VISIBLE);
                                tvPartyBranch3.setText(leaderListBean.getRemarks());
                                tvName3.setText(leaderListBean.getName());
                                String pictureUrl = leaderListBean.getPictureUrl();
                                if (pictureUrl.contains("\\")) {
                                    pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                                }
                                Glide.with(mActivity).asBitmap()
                                        .load(ConVers.baseHttp + "/" + pictureUrl)
                                        .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                        .centerCrop()
                                        .dontAnimate()
                                        .into(ivIcon3);

                                llLeader3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String memberPhone = leaderListBean.getPhoneNum();
                                        String memberName = leaderListBean.getName();
                                        String parentName = msgBeans.get(groupPosition).getName();
                                        toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
                                    }
                                });
                            } else if (llLeader4.getVisibility() != View.VISIBLE) {
                                llLeader4.setVisibility(View.VISIBLE);
                                tvPartyBranch4.setText(leaderListBean.getRemarks());
                                tvName4.setText(leaderListBean.getName());
                                String pictureUrl = leaderListBean.getPictureUrl();
                                if (pictureUrl.contains("\\")) {
                                    pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                                }
                                Glide.with(mActivity).asBitmap()
                                        .load(ConVers.baseHttp + "/" + pictureUrl)
                                        .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                        .centerCrop()
                                        .dontAnimate()
                                        .into(ivIcon4);
                                llLeader4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String memberPhone = leaderListBean.getPhoneNum();
                                        String memberName = leaderListBean.getName();
                                        String parentName = msgBeans.get(groupPosition).getName();
                                        toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
                                    }
                                });
                            }
                        }
                    }
                }
                //支部领导长度大于4
                else {
                    // More than four leaders follow the same rule. Once the two fixed slots and
                    // the four numbered slots are used, a further leader matches no branch and is
                    // not shown. For example, six leaders with no "21" or "22" code show only the
                    // first four in list order.
                    KLog.e("支部领导长度为 = " + leaderSize);
                    for (HighOrganizationMsgBean2.DataBean.OrganizationMsgBean.LeaderListBeanX leaderListBean : msgBeans.get(groupPosition).getLeaderList()) {
                        if ("21".equals(leaderListBean.getReserve1())) {
                            llLeader11.setVisibility(View.VISIBLE);

                            tvBranchLeader11.setText(leaderListBean.getRemarks());
                            tvNameLeader11.setText(leaderListBean.getName());
                            String pictureUrl = leaderListBean.getPictureUrl();
                            if (pictureUrl.contains("\\")) {
                                pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                            }
                            Glide.with(mActivity).asBitmap()
                                    .load(ConVers.baseHttp + "/" + pictureUrl)
                                    .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                    .centerCrop()
                                    .dontAnimate()
                                    .into(ivIcon11);

                            llLeader11.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String memberPhone = leaderListBean.getPhoneNum();
                                    String memberName = leaderListBean.getName();
                                    String parentName = msgBeans.get(groupPosition).getName();
                                    toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
                                }
                            });
                        } else if ("22".equals(leaderListBean.getReserve1())) {
                            llLeader12.setVisibility(View.VISIBLE);
                            llLeader12.setVisibility(View.VISIBLE);
                            tvBranchLeader12.setText(leaderListBean.getRemarks());
                            tvNameLeader12.setText(leaderListBean.getName());
                            String pictureUrl = leaderListBean.getPictureUrl();
                            if (pictureUrl.contains("\\")) {
                                pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                            }
                            Glide.with(mActivity).asBitmap()
                                    .load(ConVers.baseHttp + "/" + pictureUrl)
                                    .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                    .centerCrop()
                                    .dontAnimate()
                                    .into(ivIcon12);

                            llLeader12.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String memberPhone = leaderListBean.getPhoneNum();
                                    String memberName = leaderListBean.getName();
                                    String parentName = msgBeans.get(groupPosition).getName();
                                    toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
                                }
                            });
                        } else {
                            llLeader13.setVisibility(View.VISIBLE);
                            //判断3位置状态
                            if (llLeader1.getVisibility() != View.VISIBLE) {
                                llLeader1.setVisibility(View.VISIBLE);
                                tvPartyBranch1.setText(leaderListBean.getRemarks());
                                tvName1.setText(leaderListBean.getName());
                                String pictureUrl = leaderListBean.getPictureUrl();
                                if (pictureUrl.contains("\\")) {
                                    pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                                }
                                Glide.with(mActivity).asBitmap()
                                        .load(ConVers.baseHttp + "/" + pictureUrl)
                                        .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                        .centerCrop()
                                        .dontAnimate()
                                        .into(ivIcon1);

                                llLeader1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String memberPhone = leaderListBean.getPhoneNum();
                                        String memberName = leaderListBean.getName();
                                        String parentName = msgBeans.get(groupPosition).getName();
                                        toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
                                    }
                                });
                            } else if (llLeader2.getVisibility() != View.VISIBLE) {
                                llLeader2.setVisibility(View.VISIBLE);
                                tvPartyBranch2.setText(leaderListBean.getRemarks());
                                tvName2.setText(leaderListBean.getName());
                                String pictureUrl = leaderListBean.getPictureUrl();
                                if (pictureUrl.contains("\\")) {
                                    pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                                }
                                Glide.with(mActivity).asBitmap()
                                        .load(ConVers.baseHttp + "/" + pictureUrl)
                                        .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                        .centerCrop()
                                        .dontAnimate()
                                        .into(ivIcon2);

                                llLeader2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String memberPhone = leaderListBean.getPhoneNum();
                                        String memberName = leaderListBean.getName();
                                        String parentName = msgBeans.get(groupPosition).getName();
                                        toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
                                    }
                                });
                            } else if (llLeader3.getVisibility() != View.VISIBLE) {
                                llLeader3.setVisibility(View.VISIBLE);
                                tvPartyBranch3.setText(leaderListBean.getRemarks());
                                tvName3.setText(leaderListBean.getName());
                                String pictureUrl = leaderListBean.getPictureUrl();
                                if (pictureUrl.contains("\\")) {
                                    pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                                }
                                Glide.with(mActivity).asBitmap()
                                        .load(ConVers.baseHttp + "/" + pictureUrl)
                                        .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                        .centerCrop()
                                        .dontAnimate()
                                        .into(ivIcon3);

                                llLeader3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String memberPhone = leaderListBean.getPhoneNum();
                                        String memberName = leaderListBean.getName();
                                        String parentName = msgBeans.get(groupPosition).getName();
                                        toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
                                    }
                                });
                            } else if (llLeader4.getVisibility() != View.VISIBLE) {
                                llLeader4.setVisibility(View.VISIBLE);
                                tvPartyBranch4.setText(leaderListBean.getRemarks());
                                tvName4.setText(leaderListBean.getName());
                                String pictureUrl = leaderListBean.getPictureUrl();
                                if (pictureUrl.contains("\\")) {
                                    pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                                }
                                Glide.with(mActivity).asBitmap()
                                        .load(ConVers.baseHttp + "/" + pictureUrl)
                                        .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                                        .centerCrop()
                                        .dontAnimate()
                                        .into(ivIcon4);

                                llLeader4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String memberPhone = leaderListBean.getPhoneNum();
                                        String memberName = leaderListBean.getName();
                                        String parentName = msgBeans.get(groupPosition).getName();
                                        toMemberDetail(memberName, memberPhone, parentName,leaderListBean.getPictureUrl());
                                    }
                                });
                            }
                        }
                    }
                }
                // The finished leader row is returned after every leader has been placed; it is
                // rebuilt on each call, so nothing from an earlier row carries over.
                return childView;
            } else {
                // Children after the leader row show sub-group childPosition - 1; for example,
                // child 1 shows the first sub-group.
                View convertView1 = View.inflate(context, R.layout.item_party_member, null);
                TextView tv_child_groups = (TextView) convertView1.findViewById(R.id.tv_child_groups);
                TextView tv_check_members = (TextView) convertView1.findViewById(R.id.tv_check_members);
                tv_check_members.setText("查看小组成员");
                // The minus one skips the leader row; onChildClick applies the same shift when it
                // opens the sub-group.
                tv_child_groups.setText(msgBeans.get(groupPosition).getList().get(childPosition - 1).getName());
                return convertView1;
            }
        }

        /**
         * Returning true keeps child rows enabled, so taps reach onChildClick.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    //设置自定义党委领导适配器

    class PartyCommitAdapter extends RecyclerView.Adapter<PartyCommitViewHolder> {
        /**
         * Recycler adapter with one row per committee leader in leaderListBeans. It repeats
         * setLeader's picture, remarks, name and tap handling.
         */
        @Override
        public PartyCommitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated against the parent without being attached to it, as RecyclerView
            // requires.
            View view = getLayoutInflater().inflate(R.layout.item_rv_party_leader, parent, false);
            return new PartyCommitViewHolder(view);
        }

        /**
         * The leader is looked up by position both at bind time and when tapped, from whatever
         * leaderListBeans holds then; the tap passes the first branch's PName as the parent.
         */
        @Override
        public void onBindViewHolder(PartyCommitViewHolder holder, final int position) {
            // Same backslash conversion and base-address join as in setLeader.
            String pictureUrl = leaderListBeans.get(position).getPictureUrl();
            if (pictureUrl.contains("\\")) {
                pictureUrl = pictureUrl.replaceAll("\\\\", "/");
            }
            Glide.with(mActivity).asBitmap()
                    .load(ConVers.baseHttp + "/" + pictureUrl)
                    .placeholder(R.mipmap.default_icon)
                    .error(R.mipmap.default_icon)
                    .centerCrop()
                    .dontAnimate()
                    .into(holder.iv_icon);
            holder.tv_branch.setText(leaderListBeans.get(position).getRemarks());
            holder.tv_name.setText(leaderListBeans.get(position).getName());
            // The listener is set on each bind, replacing the one left from the row's previous
            // position.
            holder.ll_leader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String memberPhone = leaderListBeans.get(position).getPhoneNum();
                    String memberName = leaderListBeans.get(position).getName();
                    String parentName = organizationMsgBeans.get(0).getPName();
                    toMemberDetail(memberName, memberPhone, parentName,leaderListBeans.get(position).getPictureUrl());
                }
            });
        }

        /**
         * Follows the current leaderListBeans reference, which the response handler replaces.
         */
        @Override
        public int getItemCount() {
            return leaderListBeans.size();
        }
    }

    //设置自定义党委领导Holder
    static class PartyCommitViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches the row's four views once per inflated row, so binding does no lookups.
         */
        private ImageView iv_icon;
        private TextView tv_branch;
        private TextView tv_name;
        private LinearLayout ll_leader;

        PartyCommitViewHolder(View view) {
            super(view);
            ll_leader = (LinearLayout) view.findViewById(R.id.ll_partyLearder);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            tv_branch = (TextView) view.findViewById(R.id.tv_party_branch);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
    //设置自定义党委领导HolderTwo
    static class PartyCommitViewHolderTwo extends RecyclerView.ViewHolder {
        /**
         * Holder for a row with two leader entries: the base ids for the first entry and the
         * suffix-1 ids for the second, inside one ll_partyLearder container.
         */
        private ImageView iv_icon;
        private TextView tv_branch;
        private TextView tv_name;

        private ImageView iv_icon1;
        private TextView tv_branch1;
        private TextView tv_name1;

        private LinearLayout ll_leader;

        PartyCommitViewHolderTwo(View view) {
            super(view);
            ll_leader = (LinearLayout) view.findViewById(R.id.ll_partyLearder);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            tv_branch = (TextView) view.findViewById(R.id.tv_party_branch);
            tv_name = (TextView) view.findViewById(R.id.tv_name);

            iv_icon1 = (ImageView) view.findViewById(R.id.iv_icon1);
            tv_branch1 = (TextView) view.findViewById(R.id.tv_party_branch1);
            tv_name1 = (TextView) view.findViewById(R.id.tv_name1);
        }
    }
}
