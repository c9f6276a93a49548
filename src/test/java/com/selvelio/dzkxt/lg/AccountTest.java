/*
 * Runs the app's account flows end to end under Robolectric against the server the tests share,
 * whose member records, SMS codes and data the tests read and change. The flows covered are login,
 * remembered login, SMS login, registration, password reset and change, the pay password, phone
 * change, the policy pages, the update download and forced logout. Each test builds or takes a
 * screen, types into its fields and clicks. It then uses next to take the activity the app
 * started, and waitFor to run the main looper until a reply, toast or dialog has arrived.
 * enterSmsCode only works after a click has started the SMS code screen for that same phone.
 */
package com.selvelio.dzkxt.lg;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.selvelio.dzkxt.lg.activityview.InputSmsCodeActivity;
import com.selvelio.dzkxt.lg.activityview.LoginActivity;
import com.selvelio.dzkxt.lg.activityview.MainActivity;
import com.selvelio.dzkxt.lg.activityview.MsgLoginActivity;
import com.selvelio.dzkxt.lg.activityview.RegisterActivity1;
import com.selvelio.dzkxt.lg.activityview.SetPwdActivity;
import com.selvelio.dzkxt.lg.activityview.SplashActivity;
import com.selvelio.dzkxt.lg.activityview.ChangePhoneNumberActivity;
import com.selvelio.dzkxt.lg.activityview.MyWebView;
import com.selvelio.dzkxt.lg.activityview.wode.OldPassSetNewPassActivity;
import com.selvelio.dzkxt.lg.activityview.wode.SecurityMangermentActivity;
import com.selvelio.dzkxt.lg.customview.dialog.UpdateDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import cn.jpush.android.api.JPushInterface;
import org.robolectric.shadows.ShadowDialog;
import com.selvelio.dzkxt.myapplication.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import static com.selvelio.dzkxt.lg.AppDriver.prefs;
import static com.selvelio.dzkxt.lg.AppDriver.next;
import static com.selvelio.dzkxt.lg.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends ServerTest {

    /**
     * Builds a fresh login screen with both fields filled and the agreement box ticked, but clicks
     * nothing, so callers can press login, a link or another button; an empty string leaves that
     * field empty, which the empty-field cases use.
     */
    private static LoginActivity loginScreen(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.ck_agreement)).setChecked(true);
        return login;
    }

    /**
     * Clears the recorded toasts first so waitFor cannot return one left from an earlier step;
     * waitFor then runs the looper until the click produces a toast and returns its text.
     */
    private static String toastAfter(Activity activity, int button) {
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        return waitFor(ShadowToast::getTextOfLatestToast);
    }

    /** Types the code the stand-in sent to the phone, and returns the password screen it leads to. */
    private SetPwdActivity enterSmsCode(String phone) {
        // Waits until the server has recorded a code for this phone, so the phone must be the one
        // the previous screen submitted or waitFor fails after 30 s.
        InputSmsCodeActivity sms = next(InputSmsCodeActivity.class);
        String code = waitFor(() -> server.smsCodes.get(phone));
        ((EditText) sms.findViewById(R.id.et_sms_code)).setText(code);
        sms.findViewById(R.id.bt_next).performClick();
        // Only a correct code leads on; next asserts the class, so a refused code fails here.
        return next(SetPwdActivity.class);
    }

    /**
     * Takes the two entries separately so callers can pass differing values; what tv_sure leads
     * to, a toast or the next screen, is left to the caller to check.
     */
    private static void setPassword(SetPwdActivity screen, String password, String again) {
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText(password);
        ((EditText) screen.findViewById(R.id.et_pro_pwd)).setText(again);
        screen.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void loginWithPhoneAndPasswordOpensMainAndStoresTheSession() {
        MainActivity main = AppDriver.login("13800000001", "123456");
        // The session lands in the default preferences: 10001 is the member number the server
        // holds for this phone, and uuid must equal the one in the server's member record.
        assertEquals("10001", prefs().getString("num", ""));
        assertEquals(server.member("13800000001").uuid, prefs().getString("uuid", ""));
        assertEquals("Y", prefs().getString("isIdCardVerify", ""));
        assertEquals("Y", prefs().getString("isAuthorization", ""));
        // The key exists but holds an empty string; the "unset" default would only come back if
        // the app had never written it.
        assertEquals("", prefs().getString("pass", "unset"));
    }

    @Test
    public void loginRefusesWrongPasswordUnknownPhoneAndEmptyFields() {
        // Each case builds its own screen so text typed for one attempt cannot carry into the
        // next.
        assertEquals("密码错误", toastAfter(loginScreen("13800000001", "000000"), R.id.bt_login));
        assertEquals("账号不存在", toastAfter(loginScreen("13900000009", "123456"), R.id.bt_login));
        assertEquals("手机号不能为空！", toastAfter(loginScreen("", "123456"), R.id.bt_login));
        assertEquals("密码不能为空！", toastAfter(loginScreen("13800000001", ""), R.id.bt_login));
    }

    @Test
    public void rememberedLoginLogsInAtTheNextStart() {
        // Set before any screen is built, so the later splash start runs as for a member who has
        // already agreed and has a stored version.
        prefs().edit().putBoolean("IS_Agree_argument", true).putInt("version", 1).commit();
        LoginActivity login = loginScreen("13800000001", "123456");
        ((CheckBox) login.findViewById(R.id.ck_login)).setChecked(true);
        login.findViewById(R.id.bt_login).performClick();
        next(MainActivity.class);

        // A new splash screen models the next start; reaching MainActivity with no typing is the
        // proof that the remembered login was used.
        Robolectric.buildActivity(SplashActivity.class).setup();
        next(MainActivity.class);
    }

    @Test
    public void emergencyAttendanceEntryFollowsTheServerFlag() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the server's default flag the emergency attendance entry shows; waitFor is needed
        // because the flag arrives in a reply.
        waitFor(() -> login.findViewById(R.id.ly_kaoqin).getVisibility() == View.VISIBLE);
        // With the flag set to "0", a newly built login screen hides the entry as INVISIBLE, not
        // GONE.
        server.data.attendanceFlag = "0";
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> again.findViewById(R.id.ly_kaoqin).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void smsLoginSetsANewPasswordForThePhone() {
        // Both fields stay empty because the SMS flow takes the phone on its own screen.
        LoginActivity login = loginScreen("", "");
        login.findViewById(R.id.iv_msg_login).performClick();
        MsgLoginActivity msgLogin = next(MsgLoginActivity.class);
        ((EditText) msgLogin.findViewById(R.id.et_input_phone)).setText("13800000002");
        msgLogin.findViewById(R.id.bt_sure).performClick();
        // The phone typed on the SMS login screen must be the one passed here, since the code is
        // looked up by phone.
        setPassword(enterSmsCode("13800000002"), "abc12345", "abc12345");
        next(LoginActivity.class);
        // The app goes back to login, and the server's record now holds the password exactly as
        // typed.
        assertEquals("abc12345", server.member("13800000002").password);
    }

    @Test
    public void registerCreatesTheMember() {
        loginScreen("", "").findViewById(R.id.tv_regist).performClick();
        RegisterActivity1 register = next(RegisterActivity1.class);
        ((EditText) register.findViewById(R.id.et_phonenum)).setText("13900000003");
        register.findViewById(R.id.bt_now_regist).performClick();
        // Registration goes through the same SMS code and password screens as SMS login.
        setPassword(enterSmsCode("13900000003"), "pass1234", "pass1234");
        next(LoginActivity.class);
        assertEquals("pass1234", server.member("13900000003").password);
    }

    @Test
    public void forgottenPasswordIsResetAfterTheCodeCheck() {
        // The phone left in the login field is the one the reset code goes to; the code screen
        // follows directly, with no phone screen between.
        loginScreen("13800000001", "").findViewById(R.id.tv_forget_pass).performClick();
        setPassword(enterSmsCode("13800000001"), "newpass1", "newpass1");
        next(LoginActivity.class);
        assertEquals("newpass1", server.member("13800000001").password);
        // As after a plain login, the stored pass is left empty rather than holding the new
        // password.
        assertEquals("", prefs().getString("pass", "unset"));
    }

    @Test
    public void wrongSmsCodeAndDifferentPasswordsAreRefused() {
        loginScreen("13800000001", "").findViewById(R.id.tv_forget_pass).performClick();
        InputSmsCodeActivity sms = next(InputSmsCodeActivity.class);
        // Waiting for both the code and the sent toast keeps that toast from arriving after
        // toastAfter's reset and being read as the answer to the wrong code.
        String code = waitFor(() -> server.smsCodes.get("13800000001"));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) sms.findViewById(R.id.et_sms_code)).setText(code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toastAfter(sms, R.id.bt_next));

        ((EditText) sms.findViewById(R.id.et_sms_code)).setText(code);
        sms.findViewById(R.id.bt_next).performClick();
        SetPwdActivity setPwd = next(SetPwdActivity.class);
        ((EditText) setPwd.findViewById(R.id.et_new_pwd)).setText("newpass1");
        ((EditText) setPwd.findViewById(R.id.et_pro_pwd)).setText("newpass2");
        assertEquals("请检查两次密码输入是否一致", toastAfter(setPwd, R.id.tv_sure));
        ((EditText) setPwd.findViewById(R.id.et_pro_pwd)).setText("newpass1");
        ((EditText) setPwd.findViewById(R.id.et_new_pwd)).setText("short");
        assertEquals("请设置6-20位的新密码", toastAfter(setPwd, R.id.tv_sure));
        // Neither refused attempt changed the member's password.
        assertEquals("123456", server.member("13800000001").password);
    }

    private static MainActivity mineTab() {
        // Opens the mine tab; waitFor runs the looper until the tab's security entry is in the
        // view tree, as findViewById gives null before that.
        MainActivity main = AppDriver.login("13800000001", "123456");
        main.findViewById(R.id.lin5_chat).performClick();
        waitFor(() -> main.findViewById(R.id.tv_my_security) != null);
        return main;
    }

    @Test
    public void loginPasswordIsChangedFromTheSecurityScreenWithAnSmsCode() {
        mineTab().findViewById(R.id.tv_my_security).performClick();
        next(SecurityMangermentActivity.class).findViewById(R.id.act_elecsocoal_reviselogin).performClick();
        setPassword(enterSmsCode("13800000001"), "changed1", "changed1");
        // After the change the app sends the member back to login with strFlag "quit".
        assertEquals("quit", next(LoginActivity.class).getIntent().getStringExtra("strFlag"));
        assertEquals("changed1", server.member("13800000001").password);
    }

    @Test
    public void payPasswordIsChangedWithTheOldOneAndAWrongOldOneIsRefused() {
        mineTab().findViewById(R.id.tv_my_update_pay_pass).performClick();
        OldPassSetNewPassActivity screen = next(OldPassSetNewPassActivity.class);
        ((EditText) screen.findViewById(R.id.et_old_pwd)).setText("000000");
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText("888888");
        ((EditText) screen.findViewById(R.id.et_pro_pwd)).setText("888888");
        assertEquals("原密码错误", toastAfter(screen, R.id.tv_sure));
        ((EditText) screen.findViewById(R.id.et_old_pwd)).setText("666666");
        screen.findViewById(R.id.tv_sure).performClick();
        // A successful change is checked on the server record itself, since there is no toast here
        // to wait for.
        waitFor(() -> "888888".equals(server.member("13800000001").payPassword));
    }

    @Test
    public void phoneNumberIsChangedAndAnExpiredLoginIsSentBackToLogin() {
        mineTab().findViewById(R.id.tv_my_security).performClick();
        next(SecurityMangermentActivity.class).findViewById(R.id.act_elecsocoal_changephone).performClick();
        ChangePhoneNumberActivity change = next(ChangePhoneNumberActivity.class);
        ((EditText) change.findViewById(R.id.repassword_phonenumber)).setText("13800000001");
        ((EditText) change.findViewById(R.id.repassword_newphonenumber)).setText("13700000007");
        ((EditText) change.findViewById(R.id.repassword_password)).setText("123456");
        change.findViewById(R.id.repassword_comment).performClick();
        next(LoginActivity.class);
        // The member number 10001 is now found under the new phone.
        assertEquals("10001", server.member("13700000007").memberNum);

        // Changing the server's uuid leaves the app's stored session without a match. The next
        // request made with it sends the app to login with strFlag "quit"; the password field
        // still holds 123456 from the first attempt.
        server.member("13700000007").uuid = "logged in elsewhere";
        ((EditText) change.findViewById(R.id.repassword_phonenumber)).setText("13700000007");
        ((EditText) change.findViewById(R.id.repassword_newphonenumber)).setText("13700000008");
        change.findViewById(R.id.repassword_comment).performClick();
        assertEquals("quit", next(LoginActivity.class).getIntent().getStringExtra("strFlag"));
    }

    @Test
    public void privacyPolicyAndServiceAgreementPagesOpen() throws Exception {
        LoginActivity login = loginScreen("", "");
        login.findViewById(R.id.tv_u).performClick();
        MyWebView privacy = next(MyWebView.class);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        // The privacy page loads from the server's address, and page fetches that same address to
        // check the served text.
        assertEquals(server.url() + "/pages/privacy_agrement.html",
                shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(AppDriver.page(privacy, R.id.webview).contains("未经您同意"));

        login.findViewById(R.id.tv_user_service).performClick();
        MyWebView service = next(MyWebView.class);
        // The service agreement comes from the app's assets instead, and opening the asset shows
        // that it is packaged.
        assertEquals("file:///android_asset/user_service.html", shadowOf((WebView) service.findViewById(R.id.webview)).getLastLoadedUrl());
        service.getAssets().open("user_service.html").close();
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialogAndDownloadsItsPackage() throws Exception {
        // Both numbers are set to 9 so that the server reports a newer version than the app's and
        // the update dialog appears.
        server.data.edition.put("packageNum", "9");
        server.data.edition.put("versionNumber", "9");
        MainActivity main = AppDriver.login("13800000001", "123456");
        // Storage permissions are granted before the dialog's yes is clicked.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Yields null until the latest dialog is an UpdateDialog, so waitFor keeps polling; then
        // its yes button starts the download.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog ? ShadowDialog.getLatestDialog() : null)
                .findViewById(R.id.tv_yes).performClick();
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = waitFor(() -> shadowOf(downloads).getRequest(0));
        Uri apk = shadowOf(request).getUri();
        assertEquals(server.url() + "/ykt/download/yukatong.apk", apk.toString());
        // Opening the requested address shows that the server really serves a package there.
        try (InputStream in = new URL(apk.toString()).openStream()) {
            assertTrue(in.read() >= 0);
        }

        // Completion seen twice (as by the poll and the broadcast) installs once.
        shadowOf(request).setTotalSize(10);
        // Marks the download as complete, 10 of 10 bytes, with a successful status, so the
        // completion handling runs on the broadcasts.
        shadowOf(request).setBytesSoFar(10);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        ShadowToast.reset();
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Waits for the check-failed toast. settle then lets replies in flight finish so that a
        // late toast is counted too, and exactly 2 toasts must have been shown since the reset.
        waitFor(() -> "安装包校验失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.settle();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void aForcedLogoutPushSendsTheMemberToLogin() {
        MainActivity main = AppDriver.login("13800000001", "123456");
        // The push goes to the app's own package, and its message text becomes the strFlag of the
        // login screen it opens.
        main.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .setPackage(main.getPackageName()).putExtra(JPushInterface.EXTRA_MESSAGE, "强制退出"));
        assertEquals("强制退出", next(LoginActivity.class).getIntent().getStringExtra("strFlag"));
    }
}
