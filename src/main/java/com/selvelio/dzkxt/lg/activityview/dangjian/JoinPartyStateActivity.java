/*
 * Shows how far a user has come through a five-step application, drawn from a state code. initData
 * reads the "state" extra and renders it through judgeApplyState, or closes the screen when the
 * "json" extra is empty. An EventBus refresh message triggers getPersonalInformation, which posts
 * the stored phone number to the person-details endpoint, takes the new code from the reply,
 * unhides the rows and renders again. Rows that have a next step get click listeners that open an
 * application form. The views come from ButterKnife.bind in onCreate, and judgeApplyState needs
 * the blue and red colours that initView sets.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.EventStrBean;
import com.selvelio.dzkxt.lg.bean.PersonDetailsBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Title: JoinPartyStateActivity<p>
 * Description: 申请状态页面<p>
 */
public class JoinPartyStateActivity extends BaseActivity {

    /**
     * Filled by the binder and set back to null when it unbinds, so any use of these after unbind
     * would throw.
     */
    TextView titleBack;
    TextView titleTv;
    ImageView ivNoticeChoose;
    TextView tvJoinApply;
    TextView tvJoinActive;
    TextView tvApplyPerson;
    TextView tvApplyPreMember;
    TextView tvApplyMember;
    LinearLayout llJoinApply;
    LinearLayout llJoinActive;
    LinearLayout llApplyPerson;
    LinearLayout llApplyPreMember;
    LinearLayout llApplyMember;
    View vActive;
    View vPerson;
    View vPre;
    View vMember;
    /**
     * Default shared preferences; only the "phone" entry is read, to identify the user in the
     * refresh request.
     */
    private SharedPreferences sharedPreferences;
    private Drawable drawable;
    /**
     * Resolved colour ints: blue marks a finished or passed step, red marks one still under
     * review.
     */
    private int blue;
    private int red;
    /**
     * Taken first from the "state" extra, then replaced by the code from each successful refresh.
     */
    private String applyState;

    @Override
    public void initView() {
        // Uses titleTv, so the binding in onCreate must already have run.
        titleTv.setText("申请状态");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        drawable = getResources().getDrawable(R.mipmap.back_right);
        // Resolved once here so the branches of judgeApplyState reuse the ints instead of looking
        // up resources again.
        blue = getResources().getColor(R.color.main_color_blue);
        red = getResources().getColor(R.color.integral_red);
    }

    /**
     * 收到刷新个人信息的通知后重新获取申请状态
     */
    @Subscribe
    public void getRefreshMessage(EventStrBean eventStrBean) {
        // An exact match is required, and putting the constant first means a null message just
        // skips the refresh.
        if ("刷新个人信息".equals(eventStrBean.getMessage())) {
            getPersonalInformation();
        }
    }

    @Override
    public void initData() {
        // This screen only checks the extra for emptiness and never parses its contents.
        String jsonInformation = getIntent().getStringExtra("json");
        // May be null, in which case judgeApplyState leaves the layout as it was inflated.
        applyState = getIntent().getStringExtra("state");
        KLog.e("申请状态页面获取的applyState = " + applyState);
        // isEmpty is true for both null and "", so an absent extra also closes the screen after
        // the toast.
        if (TextUtils.isEmpty(jsonInformation)) {
            showToast("网络异常,请重新加载");
            finish();
        } else {
            judgeApplyState(applyState);
        }
    }

    /**
     * Maps a state code to the five rows: apply, active, person, pre-member and member. 0, 1, 3
     * and 5 mean the row is under review; 7, 8 and 9 mean it was rejected; 2 and 4 open the next
     * application; 6 means every row passed. Any other code, including null, changes nothing.
     * Branches only hide rows or change text and colour; a refresh shows the rows again first.
     */
    private void judgeApplyState(String applyState) {
        // Example for "0": the apply row reads done in blue, the active row shows under review in
        // red with its drawable removed, and the three rows below are hidden along with their
        // dividers.
        if ("0".equals(applyState)) {
            tvJoinApply.setText("已申请");
            tvJoinApply.setTextColor(blue);
            tvJoinActive.setText("审核中");
            // Four nulls remove the left, top, right and bottom drawables from the text.
            tvJoinActive.setCompoundDrawables(null, null, null, null);
            tvJoinActive.setTextColor(red);

            llApplyPerson.setVisibility(View.GONE);
            vPerson.setVisibility(View.GONE);
            llApplyPreMember.setVisibility(View.GONE);
            vPre.setVisibility(View.GONE);
            llApplyMember.setVisibility(View.GONE);
            vMember.setVisibility(View.GONE);
        } else if ("1".equals(applyState)) {
            tvJoinApply.setText("已申请");
            tvJoinApply.setTextColor(blue);
            tvJoinActive.setText("审核通过");
            tvJoinActive.setTextColor(blue);
            tvJoinActive.setCompoundDrawables(null, null, null, null);
            tvApplyPerson.setText("审核中");
            tvApplyPerson.setTextColor(red);
            tvApplyPerson.setCompoundDrawables(null, null, null, null);

            llApplyPreMember.setVisibility(View.GONE);
            vPre.setVisibility(View.GONE);
            llApplyMember.setVisibility(View.GONE);
            vMember.setVisibility(View.GONE);
        } else if ("7".equals(applyState)) {
            tvJoinApply.setText("已提交");
            tvJoinApply.setTextColor(blue);
            tvJoinActive.setText("审核失败，重新提交");
            reApply(tvJoinActive);

            llApplyPerson.setVisibility(View.GONE);
            vPerson.setVisibility(View.GONE);
            llApplyPreMember.setVisibility(View.GONE);
            vPre.setVisibility(View.GONE);
            llApplyMember.setVisibility(View.GONE);
            vMember.setVisibility(View.GONE);

        } else if ("2".equals(applyState)) {
            tvJoinApply.setText("已申请");
            tvJoinApply.setTextColor(blue);
            tvJoinActive.setText("审核通过");
            tvJoinActive.setTextColor(blue);
            tvJoinActive.setCompoundDrawables(null, null, null, null);
            tvApplyPerson.setText("审核通过");
            tvApplyPerson.setTextColor(blue);
            tvApplyPerson.setCompoundDrawables(null, null, null, null);
            tvApplyPreMember.setText("去申请");
            // "2" reaches the form as its "type" extra and marks a pre-member application.
            toApply(tvApplyPreMember, "2");
            llApplyMember.setVisibility(View.GONE);
            vMember.setVisibility(View.GONE);
        } else if ("3".equals(applyState)) {
            tvJoinApply.setText("已申请");
            tvJoinApply.setTextColor(blue);
            tvJoinActive.setText("审核通过");
            tvJoinActive.setTextColor(blue);
            tvJoinActive.setCompoundDrawables(null, null, null, null);
            tvApplyPerson.setText("审核通过");
            tvApplyPerson.setTextColor(blue);
            tvApplyPerson.setCompoundDrawables(null, null, null, null);
            tvApplyPreMember.setText("审核中");
            tvApplyPreMember.setCompoundDrawables(null, null, null, null);
            tvApplyPreMember.setTextColor(red);
            llApplyMember.setVisibility(View.GONE);
            vMember.setVisibility(View.GONE);
        } else if ("4".equals(applyState)) {
            tvJoinApply.setText("已申请");
            tvJoinApply.setTextColor(blue);
            tvJoinActive.setText("审核通过");
            tvJoinActive.setTextColor(blue);
            tvJoinActive.setCompoundDrawables(null, null, null, null);
            tvApplyPerson.setText("审核通过");
            tvApplyPerson.setTextColor(blue);
            tvApplyPerson.setCompoundDrawables(null, null, null, null);
            tvApplyPreMember.setText("审核通过");
            tvApplyPreMember.setCompoundDrawables(null, null, null, null);
            tvApplyPreMember.setTextColor(blue);
            tvApplyMember.setText("去申请");
            toApply(tvApplyMember, "3");
        } else if ("8".equals(applyState)) {
            tvJoinApply.setText("已申请");
            tvJoinApply.setTextColor(blue);
            tvJoinActive.setText("审核通过");
            tvJoinActive.setTextColor(blue);
            tvJoinActive.setCompoundDrawables(null, null, null, null);
            tvApplyPerson.setText("审核通过");
            tvApplyPerson.setTextColor(blue);
            tvApplyPerson.setCompoundDrawables(null, null, null, null);
            tvApplyPreMember.setText("审核失败，重新申请");
            toApply(tvApplyPreMember, "2");

            llApplyMember.setVisibility(View.GONE);
            vMember.setVisibility(View.GONE);
        } else if ("5".equals(applyState)) {
            tvJoinApply.setText("已申请");
            tvJoinApply.setTextColor(blue);
            tvJoinActive.setText("审核通过");
            tvJoinActive.setTextColor(blue);
            tvJoinActive.setCompoundDrawables(null, null, null, null);
            tvApplyPerson.setText("审核通过");
            tvApplyPerson.setTextColor(blue);
            tvApplyPerson.setCompoundDrawables(null, null, null, null);
            tvApplyPreMember.setText("审核通过");
            tvApplyPreMember.setCompoundDrawables(null, null, null, null);
            tvApplyPreMember.setTextColor(blue);
            tvApplyMember.setText("审核中");
            tvApplyMember.setCompoundDrawables(null, null, null, null);
            tvApplyMember.setTextColor(red);
        } else if ("6".equals(applyState)) {
            tvJoinApply.setText("已申请");
            tvJoinApply.setTextColor(blue);
            tvJoinActive.setText("审核通过");
            tvJoinActive.setTextColor(blue);
            tvJoinActive.setCompoundDrawables(null, null, null, null);
            tvApplyPerson.setText("审核通过");
            tvApplyPerson.setTextColor(blue);
            tvApplyPerson.setCompoundDrawables(null, null, null, null);
            tvApplyPreMember.setText("审核通过");
            tvApplyPreMember.setCompoundDrawables(null, null, null, null);
            tvApplyPreMember.setTextColor(blue);
            tvApplyMember.setText("审核通过");
            tvApplyMember.setCompoundDrawables(null, null, null, null);
            tvApplyMember.setTextColor(blue);
        } else if ("9".equals(applyState)) {
            tvJoinApply.setText("已申请");
            tvJoinApply.setTextColor(blue);
            tvJoinActive.setText("审核通过");
            tvJoinActive.setTextColor(blue);
            tvJoinActive.setCompoundDrawables(null, null, null, null);
            tvApplyPerson.setText("审核通过");
            tvApplyPerson.setTextColor(blue);
            tvApplyPerson.setCompoundDrawables(null, null, null, null);
            tvApplyPreMember.setText("审核通过");
            tvApplyPreMember.setTextColor(blue);
            tvApplyPreMember.setCompoundDrawables(null, null, null, null);
            tvApplyMember.setText("审核失败，重新申请");
            toApply(tvApplyMember, "3");
        }
    }

    /**
     * 申请
     */
    private void toApply(TextView tv, String applyState) {
        // The listener captures the parameter applyState, which shadows the field, so the type it
        // sends is the one given when it was attached, not the field's later value.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JoinPartyStateActivity.this, PublishMyEvaluateActivity.class);
                // The form receives "tag" = "apply" and "type" = the step code, which the callers
                // above pass as "2" or "3".
                intent.putExtra("tag", "apply");
                intent.putExtra("type", applyState);
                showSlideStart(intent);
            }
        });
    }

    /**
     * 重新提交申请
     */
    private void reApply(TextView tv) {
        // Opens JoinApplyActivity with no extras.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(JoinPartyStateActivity.this, JoinApplyActivity.class);
                showSlideStart(intent);
            }
        });
    }

    /**
     * Makes visible again the rows and dividers that judgeApplyState may have hidden.
     */
    private void showHiddenRows() {
        // Restores visibility only; text, colours, drawables and listeners keep what the last
        // render left until judgeApplyState overwrites them.
        llApplyPerson.setVisibility(View.VISIBLE);
        vPerson.setVisibility(View.VISIBLE);
        llApplyPreMember.setVisibility(View.VISIBLE);
        vPre.setVisibility(View.VISIBLE);
        llApplyMember.setVisibility(View.VISIBLE);
        vMember.setVisibility(View.VISIBLE);
    }

    /**
     * Called through the binder's listener on title_back; any other id does nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * Sends the request asynchronously and does all view work through runOnUiThread, because
     * OkHttp invokes these callbacks off the main thread.
     */
    private void getPersonalInformation() {
        Map<String, String> params = new HashMap<>();
        // With no stored phone, the request is sent with an empty value.
        params.put("memberPhone", sharedPreferences.getString("phone", ""));
        // Only the map returned by EnDEcryPtionUtil.ENcry is posted, not the plain parameters.
        Map<String, String> map = EnDEcryPtionUtil.ENcry(params);
        // The indicator shown here is hidden again in the failure, server-error, success,
        // server-message and exception branches below.
        show();
        OkHttpUtils.postKeyValuePairAsync(ConVers.getPersonDetails, map, new Callback() {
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
            public void onResponse(Response response) throws IOException {
                // The body is read once, here on the callback thread, and the resulting string is
                // captured for the UI runnable.
                final String string = response.body().string();
                // When Utils.ifServiceError reports true, the reply is never parsed.
                if (Utils.ifServiceError(string)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null data or memberInfo object makes the chain below throw; the
                            // catch logs it and hides the indicator.
                            final PersonDetailsBean personDetailsBean = new Gson().fromJson(string, PersonDetailsBean.class);
                            // Only state "0" counts as success; any other state shows the server's
                            // own message.
                            if ("0".equals(personDetailsBean.getState())) {
                                hide();
                                applyState = personDetailsBean.getData().getMemberInfo().getApplyState();
                                // Example: going from "0" to "2", the person row hidden by the "0"
                                // render would stay hidden without this call, because the "2"
                                // branch never makes it visible.
                                showHiddenRows();
                                judgeApplyState(applyState);
                            } else {
                                // This already runs on the main thread, so runOnUiThread executes
                                // the runnable at once rather than queuing it.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hide();
                                        showToast(personDetailsBean.getMessage());
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            hide();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must already be inflated when this runs, because every field lookup searches
        // this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        // This layout must contain every id the binder requires, or binding fails.
        return R.layout.activity_join_party;
    }
}
