/*
 * Shows the members of one party group and the three organization names above them. initData takes
 * the user's phone from the default SharedPreferences and the groupId from the launching intent,
 * then requestOrganizationChar posts both asynchronously to the member information endpoint. The
 * response is parsed with Gson on the UI thread. State "0" fills the committee, branch and group
 * labels and replaces mDatas and the list's adapter; any other state shows a toast. Tapping a row
 * opens PartyMemberDetailsActivity with that member's name, phone and avatar path, plus two parent
 * names from the last successful response.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.ContacsBean;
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

/**
 * 描述: 组织信息界面
 */


public class OrganizationActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @Override
    public void initView() {
        // The header text reads "member list"; setTextSize with a bare number is in scaled pixels.
        tvMemberTitle.setText("成员列表");
        tvMemberTitle.setTextSize(14);

    }

    private String groupId;
    private String memberPhone, name, phone, age, birth, jointime, parentName, parentName2, sex, picUrl;

    private SharedPreferences sp;

    @Override
    public void initData() {
        //获取手机号
        sp = PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext());
        // A missing phone becomes an empty string. The intent must carry extras with "groupId",
        // since getExtras() is used without a null check.
        memberPhone = sp.getString("phone", "").trim();
        //获取党组织id
        groupId = getIntent().getExtras().getString("groupId");
        KLog.e("DEV", "党小组id" + groupId);
        // The adapter starts over the empty initial list, so the ListView shows nothing until the
        // response arrives and a new adapter replaces this one.
        adapter = new MyListViewAdapter(this, mDatas);
        adapter.notifyDataSetChanged();
        listview.setAdapter(adapter);
        requestOrganizationChar();
        listview.setOnItemClickListener(this);

    }

    private void requestOrganizationChar() {
        // Every path that reaches the UI thread below calls hide(); a cancelled request or a
        // finishing activity returns before that.
        show();
        Map<String, String > params = new HashMap<>();
        params.put("memberPhone", memberPhone);
        params.put("groupId", groupId);
        KLog.i("成员电话", "" + memberPhone);
        // params is sent as it stands after this call; no return value is used.
        EnDEcryPtionUtil.ENcry(params);
        // OkHttp runs these callbacks off the main thread, so all view work is posted with
        // runOnUiThread. TAG travels with the request.
        OkHttpUtils.postKeyValuePairAsync(ConVers.getMemberInformation, params, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

                // A failure whose message Utils.isCancelRequest recognises as a cancellation is
                // dropped without a toast.
                if (Utils.isCancelRequest(e.getMessage())) {
                    KLog.i("页面终止请求");
                    return;
                }
                e.printStackTrace();
                if (mActivity == null || mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                    }
                });
                KLog.i("DEV:", "onFailure:连接失败 ");
            }

            @Override
            public void onResponse(Response response) throws IOException {

                // The body is read here, on the background thread, and string() consumes it, so it
                // can be read only once.
                final String contacsJson = response.body().string();
                KLog.i("DEV:", "党成员Json:" + contacsJson);
                if (mActivity == null || mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        // Gson returns null for an empty body, which leads to the "server error"
                        // toast in the else branch.
                        final ContacsBean contacsBean = gson.fromJson(contacsJson, ContacsBean.class);
                        try {
                            // Only state "0" counts as success; putting the constant first in
                            // equals also handles a null state.
                            if (contacsBean != null && "0".equals(contacsBean.getState())) {
                                if (contacsBean == null || contacsBean.getData() == null || adapter == null) {

                                } else {
                                    // Replacing the field keeps onItemClick indexing the same list
                                    // the new adapter shows. A null members list makes size()
                                    // throw below, and the catch then only hides the progress.
                                    mDatas = contacsBean.getData().getMembersList();
                                    info = contacsBean.getData();
                                    // ParentName3, ParentName2 and ParentName fill the committee,
                                    // branch and group labels, in that order.
                                    tvPartyCommittee.setText(contacsBean.getData().getParentName3());
                                    tvPartyBranch.setText(contacsBean.getData().getParentName2());
                                    tvPartyGroup.setText(contacsBean.getData().getParentName());
                                    // A new adapter is built because the old one holds a reference
                                    // to the previous list, not to the field.
                                    adapter = new MyListViewAdapter(OrganizationActivity.this, mDatas);
                                    KLog.e("列表查询", "" + mDatas.size());
                                    listview.setAdapter(adapter);
                                }
                                hide();

                            } else {
                                hide();
                                showToast(contacsBean == null ? "服务器异常" : contacsBean.getMessage());
                            }
                        } catch (Exception e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();


                                }
                            });
                            e.printStackTrace();

                        }
                    }

                });


            }


        },TAG);



    }

    /**
     * Set only by a successful response; onItemClick reads the parent names from it.
     */
    private ContacsBean.DataBean info;

    private List<ContacsBean.DataBean.MembersListBean> mDatas = new ArrayList<>();

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.iv_member_back)
    ImageView ivMemberBack;
    @BindView(R.id.tv_member_title)
    TextView tvMemberTitle;
    @BindView(R.id.tv_party_committee)
    TextView tvPartyCommittee;
    @BindView(R.id.tv_party_branch)
    TextView tvPartyBranch;
    @BindView(R.id.tv_party_group)
    TextView tvPartyGroup;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_organization;
    }

    /**
     * 返回
     *
     * @param view
     */
    @OnClick(R.id.iv_member_back)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_member_back:
                finish();
                break;
        }
    }

    /**
     * 成员Adapter
     */
    class MyListViewAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private Context context;
        private List<ContacsBean.DataBean.MembersListBean> mDatas;


        /**
         * The list is stored by reference, not copied, so the adapter shows whatever that list
         * object holds.
         */
        private MyListViewAdapter(Context context, List<ContacsBean.DataBean.MembersListBean> mDatas) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.mDatas = mDatas;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused as is; only a fresh inflation builds a ViewHolder, so
            // binding runs once per row view and the holder is kept in the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_partygroup, parent, false);
                convertView.setTag(new ViewHolder(convertView));

            }
            if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ViewHolder) {
                ViewHolder holder = (ViewHolder) convertView.getTag();
                holder.tvMemberName.setText(mDatas.get(position).getName());
                holder.tvMemberJob.setText(mDatas.get(position).getRemarks());
                // The regex matches a single backslash, so a stored path such as upload\img\a.jpg
                // becomes upload/img/a.jpg before it is appended to ConVers.baseHttp after a
                // slash.
                String head = mDatas.get(position).getPictureUrl().replaceAll("\\\\", "/");
                KLog.e("DEV", "头像查询" + head);
                // Glide caches on disk with DiskCacheStrategy.ALL and skips its fade-in via
                // dontAnimate; centerCrop fills the circular view.
                Glide.with(holder.ivMemberHead.getContext()).load(ConVers.baseHttp + "/" + head).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//硬盘缓存起来
                        .dontAnimate().into(holder.ivMemberHead);
            }

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.iv_member_head)
            CircleImageView ivMemberHead;
            @BindView(R.id.tv_member_name)
            TextView tvMemberName;
            @BindView(R.id.tv_member_job)
            TextView tvMemberJob;
            @BindView(R.id.tv_member_details)
            TextView tvMemberDetails;


            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    private MyListViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound fields stay null until this runs, so initView and initData must run after it.
        ButterKnife.bind(this);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mDatas, which matches the adapter's list after a successful response.
        name = mDatas.get(position).getName();
        phone = mDatas.get(position).getPhoneNum();
        parentName2 = info.getParentName2();
        parentName = info.getParentName();
        // The avatar path gets the same backslash conversion as in getView, but is passed on
        // without the base URL.
        String head = mDatas.get(position).getPictureUrl().replaceAll("\\\\", "/");
        // The five values travel as Bundle string extras under the keys name, phone, parentName2,
        // parentName and head.
        Intent intent = new Intent(this, PartyMemberDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("phone", phone);
        bundle.putString("parentName2", parentName2);
        bundle.putString("parentName", parentName);
        bundle.putString("head", head);
        KLog.e("DEV", "组织信息" + parentName + parentName2);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
