/*
 * Shows the members of the user's branch for mutual evaluation and submits one rating per member.
 * initView reads the stored phone number and starts getEvaluateList, which fetches the member list
 * into list and builds a parallel otherBeanList entry for each member with comment type "1". The
 * adapter shows one row per member and writes each row's radio choice into otherBeanList at the
 * same index. A click on tvCommit stamps every entry with the current time and year, serialises
 * the list to JSON and hands it to postEvaluate. A reply with state "0" ends the activity with
 * result code 11.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.EvaluateListBean;
import com.selvelio.dzkxt.lg.bean.EvaluateOtherBean;
import com.selvelio.dzkxt.lg.friendsCircle.LogUtil;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class YearEvaluateActivity extends BaseActivity {


    /**
     * Filled by YearEvaluateActivity$$ViewBinder during ButterKnife.bind, which is why these
     * fields are not private.
     */
    TextView titleBack;
    TextView titleTv;
    RecyclerView rvEvaluateBoth;
    TextView tvCommit;
    private String phone;
    YearEvaluateAdapter adapter;

    /**
     * Members shown by the adapter. The server reply replaces this list wholesale, and it is
     * always read by index together with otherBeanList.
     */
    private List<EvaluateListBean.DataBean.MembersOfTheSamePartyBranchBean> list = new ArrayList<>();
    /**
     * One rating entry per member, at the same index as in list. The row binding and the radio
     * listeners index it by adapter position, so it must hold at least as many entries as list.
     */
    private List<EvaluateOtherBean> otherBeanList = new ArrayList<>();
    private EvaluateOtherBean otherBean;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_year_evaluate;
    }

    @Override
    public void initView() {
        // Started before the request. Each callback path of getEvaluateList calls hide(), except
        // the one that returns early because the activity is finishing.
        show();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // If no phone was saved, the empty string is used and sent as memberPhone unchanged.
        phone = sp.getString("phone", "");
        titleTv.setText("党员互评");
        adapter = new YearEvaluateAdapter();
        rvEvaluateBoth.setNestedScrollingEnabled(false);
        rvEvaluateBoth.setLayoutManager(new LinearLayoutManager(YearEvaluateActivity.this, LinearLayoutManager.VERTICAL, false));
        rvEvaluateBoth.setAdapter(adapter);
        getEvaluateList();
    }

    @Override
    public void initData() {

    }

    private void getEvaluateList() {
        Map<String, String> map = new HashMap<>();
        map.put("memberPhone", phone);
        // Only this request passes its parameters through EnDEcryPtionUtil.ENcry; postEvaluate
        // posts its map as built.
        Map<String, String> params = EnDEcryPtionUtil.ENcry(map);
        OkHttpUtils.postKeyValuePairAsync(ConVers.getBranchMemberList, params, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

                // OkHttp calls back on a background thread, so every UI change is posted with
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body can be read only once, so it is kept as a string for logging, the error
                // check and parsing.
                final String responseText = response.body().string();

                LogUtil.log("年度互评成员列表获取成功", responseText);


                // Skips the reply if the activity is already finishing, so the views of a closing
                // screen are not touched.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(responseText)) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                        }
                    });
                    return;
                }

                Gson gson = new Gson();

                // Parsed on the callback thread; only the parsed bean is handed to the UI thread.
                final EvaluateListBean bean = gson.fromJson(responseText, EvaluateListBean.class);


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // State "0" means success. Any other state shows the server's message and
                        // leaves tvCommit hidden.
                        if ("0".equals(bean.getState())) {

                            list = bean.getData().getMembersOfTheSamePartyBranch();
                            String myMemberId = bean.getData().getMyMemberId();

                            // Called before otherBeanList is filled, but the RecyclerView rebinds
                            // on a later layout pass, after this runnable has added an entry for
                            // every member.
                            adapter.notifyDataSetChanged();

                            // Each member gets a default entry: the user as evaluator; the member
                            // as target, with id, phone, and name in reserve1; evaluator type "1";
                            // comment type "1"; and an empty summary URL. For three members this
                            // adds entries at indexes 0 to 2.
                            for (int i = 0; i < list.size(); i++) {
                                otherBean = new EvaluateOtherBean();
                                otherBean.setMemberId(myMemberId);
                                otherBean.setTomemberId(list.get(i).getId());
                                otherBean.setToMemberPhone(list.get(i).getPhoneNum());
                                otherBean.setReserve1(list.get(i).getName());
                                otherBean.setEvaluatorType("1");
                                otherBean.setCommentType("1");
                                otherBean.setPersonalSummaryUrl("");
                                otherBeanList.add(otherBean);
                            }
                            // The submit button appears only once the members and their entries
                            // exist.
                            tvCommit.setVisibility(View.VISIBLE);
                            KLog.e("otherList.size = " + otherBeanList.size() + "bean.size = " + list.size());

                        } else {

                            showToast(bean.getMessage());

                        }

                        hide();

                    }
                });

            }
        });

    }

    /**
     * examineList is the JSON array built in onViewClick. It is posted as examineMsg together with
     * the phone.
     */
    private void postEvaluate(String examineList) {
        Map<String, String> map = new HashMap<>();
        map.put("memberPhone", phone);
        map.put("examineMsg", examineList);
        OkHttpUtils.postKeyValuePairAsync(ConVers.yearEvaluateBoth, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {

                final String responseText = response.body().string();

                KLog.d("获取党员互评结果成功" + responseText);

                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(responseText)) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("服务器异常");
                            hide();
                        }
                    });
                    return;
                }

                try {
                    // Parsed with JSONObject so that a malformed body is caught below instead of
                    // escaping the callback. optString yields "" for a missing key, which never
                    // equals "0".
                    JSONObject jsonObject = new JSONObject(responseText);
                    final String state = jsonObject.optString("state");
                    final String message = jsonObject.optString("message");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // On state "0" the activity returns result code 11 and closes.
                            // Otherwise it stays open showing the message, and the entries remain
                            // available for another submit.
                            if ("0".equals(state)) {

                                showToast(message);
                                setResult(11);
                                finish();
                            } else {

                                showToast(message);

                            }

                            hide();

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("服务器异常");
                            hide();
                        }
                    });
                }


            }
        });

    }


    /**
     * Binds one row per entry in list. Rows are recycled, so each bind resets the radio state and
     * listeners before applying the entry at position.
     */
    class YearEvaluateAdapter extends RecyclerView.Adapter<YearEvaluateActivity.YearEvaluateViewHolder> {

        @Override
        public YearEvaluateActivity.YearEvaluateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new YearEvaluateActivity.YearEvaluateViewHolder(getLayoutInflater().inflate(R.layout.rv_item_year_evaluate, parent, false));
        }

        @Override
        public void onBindViewHolder(final YearEvaluateActivity.YearEvaluateViewHolder holder, final int position) {

            // Picture path rules: null becomes "0". A path containing backslashes, such as
            // a\b.jpg, becomes ConVers.baseHttp + "/a/b.jpg". Any other path is loaded as is, and
            // Glide shows default_icon if the load fails.
            String pictureUrl = list.get(position).getPictureUrl();
            String imagePath;
            if (pictureUrl == null) {

                imagePath = "0";
            } else {

                if (pictureUrl.contains("\\")) {
                    // replaceAll takes a regex, so the four-backslash Java literal matches a
                    // single backslash.
                    pictureUrl = pictureUrl.replaceAll("\\\\", "/");

                    imagePath = ConVers.baseHttp + "/" + pictureUrl;

                } else {

                    imagePath = pictureUrl;

                }
            }
            KLog.d("glide加载的icon地址为" + imagePath);
            Glide.with(YearEvaluateActivity.this).load(imagePath).error(R.mipmap.default_icon).into(holder.icon);
            holder.name.setText(list.get(position).getName());

            // Listeners are removed first because this holder may have been bound to another
            // position. Otherwise the check calls below would fire the old listeners and overwrite
            // that other member's entry.
            holder.youxiu.setOnCheckedChangeListener(null);
            holder.hege.setOnCheckedChangeListener(null);
            holder.jibenhege.setOnCheckedChangeListener(null);
            holder.buhege.setOnCheckedChangeListener(null);
            // check(-1) clears both groups, so the single setChecked below leaves exactly one
            // button checked.
            holder.top.check(-1);
            holder.bottom.check(-1);

            // Comment types "2", "3" and "4" map to hege, jibenhege and buhege. Anything else,
            // including the default "1", checks youxiu.
            if (otherBeanList.get(position).getCommentType().equals("2")) {

                holder.hege.setChecked(true);
            } else if (otherBeanList.get(position).getCommentType().equals("3")) {

                holder.jibenhege.setChecked(true);
            } else if (otherBeanList.get(position).getCommentType().equals("4")) {
                holder.buhege.setChecked(true);

            } else {
                holder.youxiu.setChecked(true);


            }


            // Listeners are attached only after the initial state is set, so they react to user
            // taps only. Each one writes its type into otherBeanList at this position and clears
            // the other group, which keeps one choice across both groups: youxiu and hege clear
            // bottom, while jibenhege and buhege clear top. The isChecked test ignores the
            // unchecked events that those clears cause.
            holder.youxiu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    int id = buttonView.getId();
                    if (id == R.id.ra_youxiu && isChecked) {

                        otherBeanList.get(position).setCommentType("1");
                        holder.bottom.check(-1);

                        KLog.d("对成员" + list.get(position).getName() + otherBeanList.get(position).getToMemberPhone() + "评为了优秀");

                    }

                }
            });

            holder.hege.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int id = buttonView.getId();
                    if (id == R.id.ra_hege && isChecked) {

                        otherBeanList.get(position).setCommentType("2");
                        holder.bottom.check(-1);
                        KLog.d("对成员" + list.get(position).getName() + otherBeanList.get(position).getToMemberPhone() + "评为了合格");
                    }
                }
            });
            holder.jibenhege.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int id = buttonView.getId();
                    if (id == R.id.ra_jibenhege && isChecked) {

                        otherBeanList.get(position).setCommentType("3");
                        holder.top.check(-1);
                        KLog.d("对成员" + list.get(position).getName() + otherBeanList.get(position).getToMemberPhone() + "评为了基本合格");

                    }
                }
            });
            holder.buhege.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int id = buttonView.getId();
                    if (id == R.id.ra_buhege && isChecked) {

                        otherBeanList.get(position).setCommentType("4");
                        holder.top.check(-1);
                        KLog.d("对成员" + list.get(position).getName() + otherBeanList.get(position).getToMemberPhone() + "评为了不合格");

                    }
                }
            });


        }

        @Override
        public int getItemCount() {
            // Counts list rather than otherBeanList, so there is one row per member from the last
            // reply.
            return list.size();
        }
    }

    /**
     * Looks up the row's views once, so binding does not search the view hierarchy on every bind.
     */
    class YearEvaluateViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout item;
        private RadioButton youxiu, hege, jibenhege, buhege;
        private ImageView icon;
        private TextView name;
        private RadioGroup top, bottom;


        public YearEvaluateViewHolder(View itemView) {
            super(itemView);

            youxiu = (RadioButton) itemView.findViewById(R.id.ra_youxiu);
            hege = (RadioButton) itemView.findViewById(R.id.ra_hege);
            jibenhege = (RadioButton) itemView.findViewById(R.id.ra_jibenhege);
            buhege = (RadioButton) itemView.findViewById(R.id.ra_buhege);

            top = (RadioGroup) itemView.findViewById(R.id.radiogroup_top);
            bottom = (RadioGroup) itemView.findViewById(R.id.radiogroup_bottom);
            item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and click handlers through the generated
        // YearEvaluateActivity$$ViewBinder.
        ButterKnife.bind(this);
    }




    /**
     * Called by the binder's debouncing listeners for title_back and tv_commit.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_commit:
                show();
                // Every entry gets the same time string, formatted as yyyy-MM-dd HH:mm:ss, as both
                // its create and update date. Its first four characters, the year, go into
                // reserve2. substring(1, 4) is only logged.
                long timeStamp = System.currentTimeMillis();
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timeStamp);
                KLog.d("获取的当前系统时间为" + time + "截取的年份1-4为" + time.substring(1, 4) + "截取的年份0-4为" + time.substring(0, 4));
                for (int i = 0; i < otherBeanList.size(); i++) {
                    otherBeanList.get(i).setUpdateDate(time);
                    otherBeanList.get(i).setCreateDate(time);
                    String substring = time.substring(0, 4);
                    otherBeanList.get(i).setReserve2(substring);
                }
                Gson gson = new Gson();
                // The whole list is sent, so members the user never touched go with comment type
                // "1".
                String s = gson.toJson(otherBeanList);
                LogUtil.log("整合后的examineList = ", s);
                postEvaluate(s);

                break;
        }
    }
}
