/*
 * Shows the signed-in member's attendance rule. Their name and avatar come from shared
 * preferences, and the attendance group, shift times, late and early-leave thresholds and chosen
 * check-in address come from an asynchronous POST keyed by the member number. The network
 * callbacks run off the UI thread, so every view update and toast is posted through runOnUiThread.
 * A successful parse stores the group in agmb and sets canSkip. onViewClicked reads that state to
 * expand or collapse the time and address panels, or to open AttendanceRangeActivity with the
 * address list, the chosen index and the range.
 */
package com.selvelio.dzkxt.lg.activityview.kaoqin;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.AttendanceRuleBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 考勤规则
 */
public class AttendanceRuleActivity extends BaseActivity {
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.img_person_head)
    RoundedImageView imgPersonHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_attendance_group)
    TextView tvAttendanceGroup;
    @BindView(R.id.tv_attendance_time)
    TextView tvAttendanceTime;
    @BindView(R.id.tv_rule_detail)
    TextView tvRuleDetail;
    @BindView(R.id.tv_rule_late_absenteeism)
    TextView tvRuleLateAbsenteeism;
    @BindView(R.id.ly_attendance_time)
    LinearLayout lyAttendanceTime;
    @BindView(R.id.tv_attendance_address)
    TextView tvAttendanceAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ly_attendance_address)
    LinearLayout lyAttendanceAddress;
    /**
     * Holds the raw response body; it is written on the callback thread and parsed inside the
     * posted UI runnable.
     */
    private String ruleJson = "";
    /**
     * Expanded state of the time panel, flipped on each click of tv_attendance_time; lyAddress
     * does the same for the address panel.
     */
    private Boolean lyTime = false;
    private Boolean lyAddress = false;
    /**
     * Set only when a response has state "0" and non-null data, which is also the only place
     * canSkip becomes true.
     */
    private AttendanceRuleBean.DataBean.AttendanceGroupMsgBean agmb;
    private boolean canSkip = false;//true时可跳转到考勤范围
    private String attLat,attLon;//考勤位置经纬度
    /**
     * Index into the group's kqAddressList, used both for the address text and as an extra passed
     * to AttendanceRangeActivity.
     */
    private int kqAddress = 0;//第几个现在位置
    /**
     * Keeps the value "400" until a successful response overwrites it with the group's own range
     * string.
     */
    private String attendanceLocationRange = "400";//考勤范围 多个

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        //地点
        kqAddress = getIntent().getIntExtra("kqAddress", 0);
        String userName = sharedPreferences.getString("name", "");
        String memberNum = sharedPreferences.getString("num", "");
        String headImg = sharedPreferences.getString("picture", "")+"";
        //姓名
        if (!TextUtils.isEmpty(userName)) {
            tvName.setText(userName);
        }
        //头像
        headImg =headImg.replaceAll("\\\\","/");
        headImg = ConVers.baseHttp + "/" + headImg;
        // DiskCacheStrategy.ALL keeps both the downloaded image and its center-cropped result on
        // disk for later loads.
        Glide.with(imgPersonHead.getContext())
                .load(headImg)
                .placeholder(R.mipmap.default_icon)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(imgPersonHead);
        // The progress indicator shown here is hidden again in both callbacks, except when a
        // failure is recognised as a cancelled request.
        show();
        Map<String, String> urlParams = new HashMap<>();
        urlParams.put("memberNum", memberNum);
        // urlParams is passed to ENcry before the post, and that same map is what gets sent.
        EnDEcryPtionUtil.ENcry(urlParams);
        // TAG is handed to OkHttpUtils together with the request and the callback.
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttpKaoqin + ConVers.getAttendanceRule, urlParams, new com.squareup.okhttp.Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        // A failure whose message Utils.isCancelRequest recognises is only logged:
                        // the indicator stays and no toast appears.
                        if (Utils.isCancelRequest(e.getMessage())) {
                            KLog.i("页面终止请求");
                            return;
                        }
                        e.printStackTrace();
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                showToast("网络连接不可用");
                            }
                        });
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        // Hiding is posted before the body is read, so the indicator goes away
                        // whatever the body contains.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                            }
                        });
                        // string() consumes the response body, so it is read once here and reused
                        // through ruleJson.
                        String ruleStr = response.body().string();
                        // When Utils.ifServiceError flags the body, a server-error toast is shown
                        // and the body is not parsed.
                        if (Utils.ifServiceError(ruleStr)) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showToast("服务器异常,请稍后重试");
                                }
                            });
                        } else {
                            ruleJson = ruleStr;
                            KLog.e(ruleStr);
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Parsing happens inside the UI runnable, so bean and the view
                                    // updates below all run on the main thread.
                                    AttendanceRuleBean bean = new Gson().fromJson(ruleJson, AttendanceRuleBean.class);
                                    if ("0".equals(bean.getState())) {
                                        hide();
                                        // A success response without data leaves canSkip false and
                                        // the group, rule and address views unchanged.
                                        if (bean.getData() != null) {
                                            canSkip = true;
                                            agmb = bean.getData().getAttendanceGroupMsg();
                                            tvAttendanceGroup.setText("" + agmb.getAttendanceGroupName());
                                            //规则
                                            if ("0".equals(agmb.getKqClassesManagement().getClassesType())) {
                                                //单次
                                                tvRuleDetail.setText(agmb.getWorkingHours() + ",\n" + agmb.getKqClassesManagement().getWorkTime() + "-" + agmb.getKqClassesManagement().getLeaveTime() + "\n");

                                                tvRuleLateAbsenteeism.setText( agmb.getKqClassesManagement().getWorkTime() + "之后打上班卡为迟到;\n" + agmb.getKqClassesManagement().getLeaveTime() + "之前打下班卡为早退");
                                            } else if ("1".equals(agmb.getKqClassesManagement().getClassesType())) {
                                                //两次
                                                tvRuleDetail.setText(agmb.getWorkingHours() + ",\n" + agmb.getKqClassesManagement().getWorkTime() + "-" + agmb.getKqClassesManagement().getLeaveTime() + ";" + agmb.getKqClassesManagement().getSecondWorkTime() + "-" + agmb.getKqClassesManagement().getSecondLeaveTime() + "\n");

                                                tvRuleLateAbsenteeism.setText(agmb.getKqClassesManagement().getWorkTime() + "之后打上班卡为迟到;" + agmb.getKqClassesManagement().getLeaveTime() + "之前打下班卡为早退;\n"+agmb.getKqClassesManagement().getSecondWorkTime() + "之后打上班卡为迟到;" + agmb.getKqClassesManagement().getSecondLeaveTime() + "之前打下班卡为早退\n");
                                            }
                                            //考勤范围
                                            attendanceLocationRange = agmb.getAttendanceLocationRange();
                                            //地点
                                            if (agmb.getKqAddressList()!=null&&agmb.getKqAddressList().size() > 0&&agmb.getKqAddressList().size()>kqAddress) {
                                                tvAddress.setText(agmb.getKqAddressList().get(kqAddress).getAttendanceLocation());
                                            }

                                            attLat = agmb.getAttendanceLocationLat();
                                            attLon = agmb.getAttendanceLocationLon();
                                        }
                                    } else {
                                        // A state other than "0" clears canSkip, so a tap on the
                                        // address only toasts, and the server's message is shown.
                                        mActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hide();
                                                canSkip = false;
                                                showToast(bean.getMessage());
                                            }
                                        });

                                    }
                                }
                            });
                        }
                    }
                }

                , TAG);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_attendance_rules;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs AttendanceRuleActivity$$ViewBinder, which fills the @BindView fields and routes the
        // four clickable ids to onViewClicked.
        ButterKnife.bind(this);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
    }

    /**
     * These ids match the four views that the binder gives debouncing click listeners.
     */
    @OnClick({R.id.title_back, R.id.tv_attendance_time, R.id.tv_attendance_address, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_attendance_time:
                // The first click expands the panel with an up arrow and the next collapses it
                // with a down arrow. setBounds is required because setCompoundDrawables draws a
                // drawable at its existing bounds.
                if (!lyTime) {
                    Drawable drawableR = getResources().getDrawable(R.mipmap.up);
                    drawableR.setBounds(0, 0, drawableR.getMinimumWidth(), drawableR.getMinimumHeight());
                    tvAttendanceTime.setCompoundDrawables(null, null, drawableR, null);
                    lyAttendanceTime.setVisibility(View.VISIBLE);
                    lyTime = true;
                } else if (lyTime) {
                    Drawable drawableR = getResources().getDrawable(R.mipmap.down);
                    drawableR.setBounds(0, 0, drawableR.getMinimumWidth(), drawableR.getMinimumHeight());
                    tvAttendanceTime.setCompoundDrawables(null, null, drawableR, null);
                    lyAttendanceTime.setVisibility(View.GONE);
                    lyTime = false;
                }
                break;
            case R.id.tv_attendance_address:
                // Same toggle as the time panel, applied to the address panel and its lyAddress
                // flag.
                if (!lyAddress) {
                    Drawable drawableR = getResources().getDrawable(R.mipmap.up);
                    drawableR.setBounds(0, 0, drawableR.getMinimumWidth(), drawableR.getMinimumHeight());
                    tvAttendanceAddress.setCompoundDrawables(null, null, drawableR, null);
                    lyAttendanceAddress.setVisibility(View.VISIBLE);
                    lyAddress = true;
                } else if (lyAddress) {
                    Drawable drawableR = getResources().getDrawable(R.mipmap.down);
                    drawableR.setBounds(0, 0, drawableR.getMinimumWidth(), drawableR.getMinimumHeight());
                    tvAttendanceAddress.setCompoundDrawables(null, null, drawableR, null);
                    lyAttendanceAddress.setVisibility(View.GONE);
                    lyAddress = false;
                }
                break;
            case R.id.tv_address:
                //跳转到范围考勤
                if (!canSkip) {
                    showToast("暂无位置信息");
                } else {
                    if (canSkip) {
                        // A null or empty address list also only toasts. Otherwise the list is
                        // serialised to a JSON string and sent as the "json" extra, together with
                        // the chosen index and the range string.
                        if (agmb.getKqAddressList() != null && agmb.getKqAddressList().size() > 0) {
                            String obj = new Gson().toJson(agmb.getKqAddressList());
                            Intent intent = new Intent(mActivity, AttendanceRangeActivity.class);
                            intent.putExtra("json", obj);
                            intent.putExtra("kqAddress", kqAddress);
                            intent.putExtra("attendanceLocationRange", attendanceLocationRange);
                            startActivity(intent);
                        } else {
                            showToast("暂无位置信息");
                        }
                    }

                }
                break;
        }
    }
}
