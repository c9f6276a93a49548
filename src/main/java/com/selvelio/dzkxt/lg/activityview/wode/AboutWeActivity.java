/*
 * Shows an about screen with the app version and icon, and routes taps on its rows. initView fills
 * the title, version and icon into the bound fields and makes the back view close the screen. A
 * long press on the icon flips a stored log_debug flag and reinitialises KLog. Taps go through
 * onViewClick, which opens feedback, a web page, a company page, or a confirm dialog that wipes
 * stored preferences, removes the push alias and restarts at the login screen in a fresh task. It
 * relies on sharedPreferences, editor and mActivity inherited from BaseActivity.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvelio.dzkxt.lg.Jpush.TagAliasOperatorHelper;
import com.selvelio.dzkxt.lg.activityview.LoginActivity;
import com.selvelio.dzkxt.lg.activityview.MyWebView;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.customview.dialog.DevelopingDialog;
import com.selvelio.dzkxt.lg.customview.dialog.SimpleDialog;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.myapplication.R;

/**
 *  说明：关于我们
 */
public class AboutWeActivity extends BaseActivity {

    TextView titleTv;
    ImageView imgIcon;
    TextView tvShowVersion;
    TextView titleBack;
    TextView tvToScore;
    TextView tvServiceAgreement;
    TextView tvPrivacyPolicy;
    TextView tv_cancellation;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_aboutwe;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTv.setText("关于我们");
        try {
            // Looks up the app's own package. If this throws NameNotFoundException, both the
            // version text and the icon stay unset, because the icon is set inside the same try.
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            String version = pi.versionName;
            KLog.i("本软件的版本号。。" + version);
            tvShowVersion.setText(version);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon);
            imgIcon.setImageDrawable(drawable);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    private void showDevelopingDialog() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        DevelopingDialog dialog = new DevelopingDialog(this);
        dialog.show();
    }

    // 长按图标切换日志开关
    public boolean onViewLongClick(View view) {
        if (view.getId() == R.id.img_icon) {

            // When editor is null the long press does nothing but still returns false. The current
            // flag is read with default false, so the first long press turns logging on and the
            // next turns it off.
            if (editor != null) {
                if (!sharedPreferences.getBoolean("log_debug", false)) {
                    editor.putBoolean("log_debug", true).apply();
                    KLog.init(true);
                    showToast("开启日志");
                } else {
                    editor.putBoolean("log_debug", false).apply();
                    KLog.init(false);
                    showToast("关闭日志");
                }
            }
        }
        // Returning false tells Android the long press was not consumed.
        return false;
    }


    public void onViewClick(View view) {
        switch (view.getId()) {//点击跳转方式
            case R.id.tv_cancellation:
                SimpleDialog quitDialog = new SimpleDialog(mActivity, "注销账号之后将无法再进行登陆！");
                quitDialog.setNoOnClickListener("取消", new SimpleDialog.OnNoClickListener() {
                    @Override
                    public void onNoClick() {
                        quitDialog.dismiss();
                    }
                });
                quitDialog.setYesOnClickListener("确定", new SimpleDialog.OnYesClickListener() {
                    @Override
                    public void onYesClick() {
                        Intent intent = new Intent(mActivity, LoginActivity.class);
                        //跳转到登录界面时传递字符串quit作为标志
                        Bundle b = new Bundle();
                        b.putString("strFlag", "quit");
                        intent.putExtras(b);
                        // 清除相关界面数据粘性数据
                        editor.remove("tokenChat");
                        editor.remove("is_Jpush");
                        editor.putBoolean(ConVers.IS_CHECK, false);
                        editor.putBoolean(ConVers.IS_READ, false);
                        // At commit, SharedPreferences.Editor applies clear before every other
                        // edit regardless of call order. After commit, the file holds only
                        // IS_CHECK false, IS_READ false and cancellation_user; the two removes are
                        // covered by the clear.
                        editor.clear();
                        // Reads the phone from stored preferences, which still hold it because
                        // nothing is committed until the next call.
                        editor.putString("cancellation_user",sharedPreferences.getString("phone",""));//记录已注销的用户手机号
                        // commit writes synchronously, so the cleared state is stored before the
                        // login screen starts.
                        editor.commit();

                        //删除极光推送别名
                        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
                        tagAliasBean.isAliasAction = true;
                        // ACTION_DELETE with isAliasAction set makes this an alias removal
                        // request. 3001 is passed through as given.
                        TagAliasOperatorHelper.getInstance().handleAction(mActivity, 3001 ,tagAliasBean);
                        quitDialog.dismiss();
                        /**
                         * Intent.FLAG_ACTIVITY_NEW_TASK ：打开一个新任务栈
                         * Intent.FLAG_ACTIVITY_CLEAR_TASK ：清空原有任务栈
                         */
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });

                quitDialog.show();

                break;
            // Opens SubmitFeedBackActivity with no extras.
            case R.id.tv_toScore:
                Intent toFeedBackIntent = new Intent(mActivity, SubmitFeedBackActivity.class);
                startActivity(toFeedBackIntent);
                break;
            case R.id.tv_serviceAgreement:
                // MyWebView receives the page address under "url", built from ConVers.baseHttp,
                // and its heading under "title".
                Intent intent1 = new Intent(this, MyWebView.class);
                intent1.putExtra("url", ConVers.baseHttp + "/pages/privacy_agrement.html");
                intent1.putExtra("title", "隐私政策");
                startActivity(intent1);
                break;
            case R.id.tv_privacyPolicy:
                startActivity(new Intent(this, CompanyIntroduce.class));
                break;
        }

    }
}
