/*
 * Shows one member's personal details in text views bound by the generated binder. initData reads
 * the stored phone number and then takes one of two paths. It parses a details JSON passed in the
 * intent extra "json", or, when that extra is empty, it posts the encrypted phone number to the
 * details endpoint asynchronously. Both paths fill the same views when the state is "0" and show
 * the server message otherwise. Network results are applied on the UI thread through
 * runOnUiThread.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.PersonDetailsBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PersonalInformationActivity extends BaseActivity {


    // Views are bound by PersonalInformationActivity$$ViewBinder
    ImageView ivMemberBack;
    TextView tvMemberTitle;
    TextView tvPersonName;
    TextView tvPersonSex;
    TextView tvPersonPhone;
    TextView tvPersonBranch;
    TextView tvPersonHonor;
    TextView tvPersonBirth;
    TextView tvJoinTime;
    TextView tvPartyJob;
    TextView tvJobTime;
    TextView tvJobName;
    TextView tvJobLevel;

    /**
     * Read from default preferences in initData and sent as the memberPhone request parameter.
     */
    private String memberPhone;
    private SharedPreferences sp;
    /**
     * "0" is displayed as 女 and any other value as 男.
     */
    private String sex;
    private String memberId;
    /**
     * Holds the parent organisation names used for the branch line, while pdBean holds the
     * member's own fields.
     */
    private PersonDetailsBean.DataBean personBean;
    private PersonDetailsBean.DataBean.MemberInfoBean pdBean;


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        //获取手机号
        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The empty default means a phone number that was never stored becomes "" rather than a
        // missing value.
        memberPhone = sp.getString("phone", "").trim();
        String json = getIntent().getStringExtra("json");
        // A missing or empty extra triggers the network fetch. Otherwise the passed JSON is used
        // and no request is made.
        if (TextUtils.isEmpty(json)) {
            getPersonalInformation();
        } else {
            PersonDetailsBean personDetailsBean = new Gson().fromJson(json, PersonDetailsBean.class);
            // Putting the literal first means a null state counts as failure rather than throwing.
            if ("0".equals(personDetailsBean.getState())) {

                pdBean = personDetailsBean.getData().getMemberInfo();
                personBean = personDetailsBean.getData();
                sex = pdBean.getSex();
                tvPersonName.setText(pdBean.getName());
                // For example, "1" or "" both display 男, because only exact "0" selects 女.
                if (sex.equals("0")) {
                    tvPersonSex.setText("女");
                } else {
                    tvPersonSex.setText("男");
                }

                tvPersonPhone.setText(pdBean.getPhoneNum());
                tvPersonBirth.setText(pdBean.getBirthDate());
                tvJoinTime.setText(pdBean.getJoinTime());
                tvPartyJob.setText(pdBean.getRemarks());
                // The reserve2 and reserve3 fields feed the job-time and job-name views.
                tvJobTime.setText(pdBean.getReserve2());
                tvJobName.setText(pdBean.getReserve3());
                tvPersonHonor.setText(pdBean.getHonor());
                tvJobLevel.setText(pdBean.getRank());
                // The transparent two-character prefix acts as an indent
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder
                        ("缩进" + personBean.getParentName3() +
                                personBean.getParentName2() +
                                personBean.getParentName());
                // For parent names "P3", "P2" and "P1", the text becomes "缩进P3P2P1", and only
                // indices 0 to 2, the prefix, are made transparent.
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
                // With INCLUSIVE_EXCLUSIVE, text inserted at index 0 also becomes transparent,
                // while text inserted at index 2 keeps the normal colour.
                spannableStringBuilder.setSpan(foregroundColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPersonBranch.setText(spannableStringBuilder);
            } else {
                // On a non-"0" state the views keep their layout defaults and only the message is
                // shown.
                showToast(personDetailsBean.getMessage());
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until this binding returns.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_personal_info;
    }

    /**
     * The binder attaches this handler only to the back icon, and that icon closes the screen.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_member_back) {
            finish();
        }
    }

    private void getPersonalInformation() {
        Map<String, String> params = new HashMap<>();
        params.put("memberPhone", memberPhone);
        KLog.e("HK", "电话" + memberPhone);
        // The encrypted map, not the plain params, is what gets posted.
        Map<String, String> ENcry = EnDEcryPtionUtil.ENcry(params);
        // The indicator is shown here, and every outcome below (failure, success, error state and
        // parse exception) calls hide.
        show();
        OkHttpUtils.postKeyValuePairAsync(ConVers.getPersonDetails, ENcry, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // OkHttp runs this callback off the main thread, so the toast and hide are posted
                // to the UI thread.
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
            public void onResponse(Response response) throws IOException {

                // The body is read on the callback thread before switching threads. It can be read
                // only once, so it is kept in a final local for the Runnable.
                final String responseBody = response.body().string();
                KLog.e("HK,个人信息列表,", responseBody + "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Parsing sits inside the try, so malformed JSON reaches the catch
                            // below instead of crashing.
                            final PersonDetailsBean personDetailsBean = new Gson().fromJson(responseBody, PersonDetailsBean.class);
                            if ("0".equals(personDetailsBean.getState())) {

                                pdBean = personDetailsBean.getData().getMemberInfo();
                                personBean = personDetailsBean.getData();
                                sex = pdBean.getSex();
                                tvPersonName.setText(pdBean.getName());
                                if (sex.equals("0")) {
                                    tvPersonSex.setText("女");
                                } else {
                                    tvPersonSex.setText("男");
                                }

                                tvPersonPhone.setText(pdBean.getPhoneNum());
                                tvPersonBirth.setText(pdBean.getBirthDate());
                                tvJoinTime.setText(pdBean.getJoinTime());
                                tvPartyJob.setText(pdBean.getRemarks());
                                tvJobTime.setText(pdBean.getReserve2());
                                tvJobName.setText(pdBean.getReserve3());
                                tvPersonHonor.setText(pdBean.getHonor());
                                tvJobLevel.setText(pdBean.getRank());
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder
                                        ("缩进" + personBean.getParentName3() +
                                                personBean.getParentName2() +
                                                personBean.getParentName());
                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
                                spannableStringBuilder.setSpan(foregroundColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                tvPersonBranch.setText(spannableStringBuilder);

                                // The indicator is hidden only after every view has been filled.
                                hide();
                            } else {
                                // This is already the UI thread, so this posts the hide and toast
                                // to run after the current Runnable finishes.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hide();
                                        showToast(personDetailsBean.getMessage());
                                    }
                                });

                            }
                        } catch (Exception e) {
                            // A malformed body or a missing data object ends up here. It is
                            // logged, the indicator is hidden and the user is told.
                            e.printStackTrace();
                            hide();
                            showToast("数据加载失败");
                        }
                    }
                });

            }
        });
    }
}
