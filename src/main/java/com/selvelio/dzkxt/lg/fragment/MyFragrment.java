/*
 * Builds the "My" screen. The header shows the name, the phone formatted by Utils.getShowPhone,
 * and the avatar, all read from default SharedPreferences, and each menu row sends its click to
 * another screen. The header is filled in onCreateView and filled again whenever onHiddenChanged
 * reports the fragment visible, so stored changes appear without recreating it. The card screen is
 * started from the host activity with REQUEST_CARD. Both password rows open the same screen with
 * different flags, and the pay-password row first checks the stored verification flag.
 */
package com.selvelio.dzkxt.lg.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvelio.dzkxt.lg.activityview.MyCardActivity;
import com.selvelio.dzkxt.lg.activityview.shouye.MealExchangeActivity;
import com.selvelio.dzkxt.lg.activityview.shouye.ShowMoneyActivity;
import com.selvelio.dzkxt.lg.activityview.wode.AboutWeActivity;
import com.selvelio.dzkxt.lg.activityview.wode.ActivityWalletMy;
import com.selvelio.dzkxt.lg.activityview.wode.OldPassSetNewPassActivity;
import com.selvelio.dzkxt.lg.activityview.wode.SecurityMangermentActivity;
import com.selvelio.dzkxt.lg.activityview.wode.SettingPayPassActivity;
import com.selvelio.dzkxt.lg.base.BaseFragment;
import com.selvelio.dzkxt.lg.friendsCircle.FriendsChatActivity;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.UnApproveDialog;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

/**
 * "我的" 页（MainActivity 第 5 个 tab）：头像、姓名、手机号（取自登录时存下的偏好设置），
 * 以及钱包、卡包、余额、餐补兑换、朋友圈、安全管理、改密码、设置支付密码、关于我们各入口。
 */
public class MyFragrment extends BaseFragment implements View.OnClickListener {

    /** 卡包的请求码；卡包返回 202 时由 MainActivity 切回首页。 */
    private static final int REQUEST_CARD = 201;

    /**
     * Set in onCreateView before showMember first reads it.
     */
    private SharedPreferences sp;
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvPhone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my, container, false);
        sp = PreferenceManager.getDefaultSharedPreferences(mActivity);
        ivHead = (ImageView) v.findViewById(R.id.iv_my_head);
        tvName = (TextView) v.findViewById(R.id.tv_my_name);
        tvPhone = (TextView) v.findViewById(R.id.tv_my_phone);
        // Each of these ten ids must exist in fragment_my, because the loop calls
        // setOnClickListener on every lookup; onClick's switch handles each of them.
        int[] rows = {R.id.tv_my_wallet, R.id.tv_my_card, R.id.tv_my_balance, R.id.tv_my_meal_exchange,
                R.id.tv_my_friends, R.id.tv_my_security, R.id.tv_my_login_pass, R.id.tv_my_update_pay_pass,
                R.id.tv_my_pay_pass, R.id.tv_my_about};
        for (int id : rows) {
            v.findViewById(id).setOnClickListener(this);
        }
        // The header is also filled here, because onHiddenChanged fires only on later show and
        // hide changes, not when the fragment is first created.
        showMember();
        return v;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showMember();
        }
    }

    //显示登录时保存的姓名、手机号和头像
    private void showMember() {
        tvName.setText(sp.getString("name", ""));
        // An empty string goes to Utils.getShowPhone when no phone is stored.
        tvPhone.setText(Utils.getShowPhone(sp.getString("phone", "")));
        String picture = sp.getString("picture", "");
        // With no stored picture, the image from the layout stays in place.
        if (!TextUtils.isEmpty(picture)) {
            // Backslashes in the stored path become slashes, and the result is appended to
            // baseHttp after a separator; for example, img\head.png becomes baseHttp/img/head.png.
            Glide.with(this).load(ConVers.baseHttp + "/" + picture.replaceAll("\\\\", "/"))
                    .placeholder(R.mipmap.default_icon).into(ivHead);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_my_wallet:
                jumpView(mActivity, ActivityWalletMy.class, null);
                break;
            case R.id.tv_my_card:
                // Started from the activity rather than the fragment, so the result for
                // REQUEST_CARD is delivered to the host activity's onActivityResult.
                mActivity.startActivityForResult(new Intent(mActivity, MyCardActivity.class), REQUEST_CARD);
                break;
            case R.id.tv_my_balance:
                jumpView(mActivity, ShowMoneyActivity.class, null);
                break;
            case R.id.tv_my_meal_exchange:
                jumpView(mActivity, MealExchangeActivity.class, null);
                break;
            case R.id.tv_my_friends:
                jumpView(mActivity, FriendsChatActivity.class, null);
                break;
            case R.id.tv_my_security:
                jumpView(mActivity, SecurityMangermentActivity.class, null);
                break;
            case R.id.tv_my_login_pass:
                // Changing the login password needs no verification, unlike changing the pay
                // password below.
                changePass("securityPwd");
                break;
            case R.id.tv_my_update_pay_pass:
                //与安全管理相同：实名认证后才能改支付密码
                if ("Y".equals(sp.getString("isIdCardVerify", ""))) {
                    changePass("securityPay");
                } else {
                    new UnApproveDialog(mActivity, ConVers.AUTHEN).show();
                }
                break;
            case R.id.tv_my_pay_pass:
                jumpView(mActivity, SettingPayPassActivity.class, null);
                break;
            case R.id.tv_my_about:
                jumpView(mActivity, AboutWeActivity.class, null);
                break;
        }
    }

    //用原密码修改登录密码 / 支付密码
    private void changePass(String flag) {
        Intent intent = new Intent(mActivity, OldPassSetNewPassActivity.class);
        // flag is securityPwd or securityPay, depending on which password row was tapped.
        // memberPhone is the stored phone, or empty if none is stored.
        intent.putExtra("flag", flag);
        intent.putExtra("memberPhone", sp.getString("phone", ""));
        startActivity(intent);
    }
}
