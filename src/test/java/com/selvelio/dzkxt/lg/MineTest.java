/*
 * Drives the logged-in app's Mine tab, wallet, scan-to-pay, certification, pay password, feedback,
 * About page, card bag, nearby search, bank binding and face upload with Robolectric against the
 * server inherited from ServerTest. It checks both what the screens show and what the server
 * records. Each test logs in through AppDriver, taps views by id, and follows the chain of started
 * activities with AppDriver.next. Where a screen fills in later, it uses AppDriver.waitFor. The
 * field main holds the MainActivity of the latest login and is shared by the helpers, so
 * mineRow(int), scan and homeTile need a login first.
 */
package com.selvelio.dzkxt.lg;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.huawei.hms.hmsscankit.RemoteView;
import com.selvelio.dzkxt.lg.activityview.ChanceFaceActivity;
import com.selvelio.dzkxt.lg.activityview.LoginActivity;
import com.selvelio.dzkxt.lg.activityview.MainActivity;
import com.selvelio.dzkxt.lg.activityview.MyCardActivity;
import com.selvelio.dzkxt.lg.activityview.MyWebView;
import com.selvelio.dzkxt.lg.activityview.ScanActivity;
import com.selvelio.dzkxt.lg.activityview.wode.AboutWeActivity;
import com.selvelio.dzkxt.lg.activityview.wode.AccreditActivity;
import com.selvelio.dzkxt.lg.activityview.wode.ActivityWalletMy;
import com.selvelio.dzkxt.lg.activityview.wode.CardDetailActivity;
import com.selvelio.dzkxt.lg.activityview.wode.CertificationActivity1;
import com.selvelio.dzkxt.lg.activityview.wode.CertificationActivity2;
import com.selvelio.dzkxt.lg.activityview.wode.CertificationChooseActivity;
import com.selvelio.dzkxt.lg.activityview.wode.CompanyIntroduce;
import com.selvelio.dzkxt.lg.activityview.wode.FacePreviewActivity;
import com.selvelio.dzkxt.lg.activityview.wode.FaceRegisterActivity;
import com.selvelio.dzkxt.lg.activityview.wode.FeedBackActivity;
import com.selvelio.dzkxt.lg.activityview.wode.FeedBackDetailsActivity;
import com.selvelio.dzkxt.lg.activityview.wode.GetRealMoneySendCodeActivity1;
import com.selvelio.dzkxt.lg.activityview.wode.GetRealMoneySendCodeActivity2;
import com.selvelio.dzkxt.lg.activityview.wode.RecentActivity;
import com.selvelio.dzkxt.lg.activityview.wode.SetPayMoneyActivity;
import com.selvelio.dzkxt.lg.activityview.wode.SettingPayPassActivity;
import com.selvelio.dzkxt.lg.activityview.wode.ShowPOIDetailsActivity;
import com.selvelio.dzkxt.lg.activityview.wode.SubmitFeedBackActivity;
import com.selvelio.dzkxt.lg.activityview.wode.VerifyManagerActivity;
import com.selvelio.dzkxt.lg.activityview.wode.WalletDetailsActivity;
import com.selvelio.dzkxt.lg.bindbank.BindBankActivity;
import com.selvelio.dzkxt.lg.customview.dialog.DevelopingDialog;
import com.selvelio.dzkxt.myapplication.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static com.selvelio.dzkxt.lg.AppDriver.text;
import static com.selvelio.dzkxt.lg.AppDriver.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first account (13800000001, login password 123456) shows a balance of ¥200.00 and pays with
 * 666666. The second (13800000002, 654321) shows ¥5.00 and is not identity-verified, and some
 * tests change its flags on the server directly.
 */
public class MineTest extends ServerTest {

    /**
     * Each login in this class sets this field, and mineRow(int), scan and homeTile read it.
     * Calling them before a login throws a NullPointerException.
     */
    private MainActivity main;

    /** Logs in, opens the Mine tab and taps one of its rows. */
    private void mineRow(String phone, String password, int row) {
        // Keeping the returned activity in main lets later steps of the same test, such as a
        // second mineRow(row), reuse this session. A new login replaces it.
        main = AppDriver.login(phone, password);
        mineRow(row);
    }

    private void mineRow(int row) {
        // lin5_chat is the tab button that shows the Mine page. The row's view may not exist right
        // after that tap, so the lookup waits until it is non-null before clicking it.
        main.findViewById(R.id.lin5_chat).performClick();
        AppDriver.waitFor(() -> main.findViewById(row) != null);
        main.findViewById(row).performClick();
    }

    /**
     * The view is cast to EditText, so the id must name an EditText in that activity's layout or a
     * ClassCastException follows.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the pay password into the dialog that asks for it. */
    private static void payPassword(String password) {
        // The field is looked up inside whichever dialog is latest, so this must run right after
        // the action that opens the pay-password dialog.
        Dialog dialog = AppDriver.waitFor(ShadowDialog::getLatestDialog);
        ((EditText) dialog.findViewById(R.id.edt_pass_input)).setText(password);
    }

    private static String toast(String expected) {
        // The supplier yields null until the latest toast carries exactly the expected text, so
        // the value returned is that string. An earlier toast with other text does not end the
        // wait.
        return AppDriver.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()) ? expected : null);
    }

    private static ActivityWalletMy walletShowing(String balance) {
        // The next started activity is taken as the wallet, and the wait lasts until its balance
        // label reads the exact formatted string. For example, "¥200.00" includes the yen sign and
        // two decimals.
        ActivityWalletMy wallet = AppDriver.next(ActivityWalletMy.class);
        AppDriver.waitFor(() -> balance.equals(text(wallet, R.id.tv_show_money_my)));
        return wallet;
    }

    /** Recharge or withdrawal from the wallet: the amount, the pay password, and the result screen's text. */
    private static String moveMoney(ActivityWalletMy wallet, int button, String money, String password) {
        // The button is either recharge or withdrawal. Both lead to the same amount screen, then
        // the pay-password dialog, then a result screen whose status line is returned.
        wallet.findViewById(button).performClick();
        GetRealMoneySendCodeActivity1 amount = AppDriver.next(GetRealMoneySendCodeActivity1.class);
        type(amount, R.id.et_money, money);
        amount.findViewById(R.id.bt_sure).performClick();
        payPassword(password);
        GetRealMoneySendCodeActivity2 result = AppDriver.next(GetRealMoneySendCodeActivity2.class);
        // The result screen must echo the typed amount character for character, so "30" is
        // expected rather than "30.00".
        assertEquals(money, text(result, R.id.tv_show_money));
        return text(result, R.id.tv_show_text_status);
    }

    /**
     * The details arrive ten rows at a time. Scrolling to position 9, the last of the first page,
     * makes the list grow to 12, so the next page holds two rows.
     */
    @Test
    public void walletShowsTheBalanceAndTheDetailsPageByPage() {
        mineRow("13800000001", "123456", R.id.tv_my_wallet);
        ActivityWalletMy wallet = walletShowing("¥200.00");
        wallet.findViewById(R.id.lin2_spendhistory_my).performClick();
        WalletDetailsActivity details = AppDriver.next(WalletDetailsActivity.class);
        RecyclerView list = details.findViewById(R.id.rv_wallet_details);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    /**
     * Worked balance: ¥200.00 plus the 30 recharge is 230, and minus the 100 withdrawal is 130.
     * The wallet reopened from the Mine tab must show ¥130.00.
     */
    @Test
    public void rechargeAndWithdrawalChangeTheBalance() {
        mineRow("13800000001", "123456", R.id.tv_my_wallet);
        ActivityWalletMy wallet = walletShowing("¥200.00");
        assertEquals("充值成功", moveMoney(wallet, R.id.btn_recharge_my, "30", "666666"));
        assertEquals("提现申请成功", moveMoney(wallet, R.id.btn_deposit_my, "100", "666666"));
        mineRow(R.id.tv_my_wallet);
        walletShowing("¥130.00");
    }

    @Test
    public void walletRefusesAWrongPayPasswordMoreThanTheWithdrawableAndTheUncertified() {
        mineRow("13800000001", "123456", R.id.tv_my_wallet);
        ActivityWalletMy wallet = walletShowing("¥200.00");
        // A wrong pay password still reaches the result screen, which shows the refusal text where
        // success would be.
        assertEquals("支付密码错误", moveMoney(wallet, R.id.btn_recharge_my, "30", "111111"));
        wallet.findViewById(R.id.btn_deposit_my).performClick();
        GetRealMoneySendCodeActivity1 amount = AppDriver.next(GetRealMoneySendCodeActivity1.class);
        // 160 is below the ¥200.00 balance yet refused by a toast on the amount screen. So the
        // withdrawable amount here is smaller than the balance.
        type(amount, R.id.et_money, "160");
        amount.findViewById(R.id.bt_sure).performClick();
        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());

        // A fresh login as the second account replaces main. Its withdrawal is blocked by a
        // message dialog asking for real-name certification, and no activity is started.
        mineRow("13800000002", "654321", R.id.tv_my_wallet);
        ActivityWalletMy other = walletShowing("¥5.00");
        other.findViewById(R.id.btn_deposit_my).performClick();
        assertEquals("您还未进行实名认证，认证后才能使用该功能", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_message));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Scans a code on the meal-card tab and enters the amount on the screen it opens. */
    private SetPayMoneyActivity scan(String code, String money) {
        // Camera and storage permissions are granted before the scan tile is tapped, since the
        // tile needs them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // lin4_my switches to the meal-card tab, whose scan tile may appear later, hence the wait.
        main.findViewById(R.id.lin4_my).performClick();
        AppDriver.waitFor(() -> main.findViewById(R.id.ly_meal_scan) != null);
        main.findViewById(R.id.ly_meal_scan).performClick();
        // The scanner is started for a result. The request intent is kept so that the scanner's
        // result can be delivered to main by hand through receiveResult.
        Intent started = shadowOf(main).peekNextStartedActivityForResult().intent;
        ScanActivity scanner = AppDriver.next(ScanActivity.class);
        // deliverScan hands the code to the scanner view and must report that it was taken. The
        // scanner's result intent then carries it back to main.
        assertTrue(RemoteView.deliverScan(code));
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        // Both codes used in this file lead to the amount entry screen. The code decides whether
        // confirming pays or collects.
        SetPayMoneyActivity pay = AppDriver.next(SetPayMoneyActivity.class);
        type(pay, R.id.setpaymoney_edit, money);
        pay.findViewById(R.id.setpaymoney_comment).performClick();
        return pay;
    }

    /**
     * Worked balance: the first code pays 4.5 after the pay password, and the second collects 3
     * without one. That gives 200 minus 4.5 plus 3, which is ¥198.50.
     */
    @Test
    public void scanToPayAndCollectMoveTheMoney() {
        main = AppDriver.login("13800000001", "123456");
        scan("YS13900000009", "4.5");
        payPassword("666666");
        toast("付款成功");
        scan("YF13800000002", "3");
        toast("收款成功");
        mineRow(R.id.tv_my_wallet);
        walletShowing("¥198.50");
    }

    /**
     * The wrong password refuses the payment. Collecting 10 through the second account's code is
     * refused as insufficient balance, and that account shows ¥5.00 elsewhere in this file.
     */
    @Test
    public void scanToPayRefusesAWrongPayPasswordAndMoreThanTheBalance() {
        main = AppDriver.login("13800000001", "123456");
        scan("YS13900000009", "4.5");
        payPassword("123123");
        toast("支付密码错误");
        scan("YF13800000002", "10");
        toast("余额不足");
    }

    /** Taps a tile of the home tab's menu by its label. */
    private void homeTile(String label) {
        // find locates the view showing the label. The loop climbs parents until the tile root
        // with id ll_card_item, and that root is what gets clicked.
        View tile = AppDriver.waitFor(() -> find(main.getWindow().getDecorView(), label));
        while (tile.getId() != R.id.ll_card_item) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
    }

    /**
     * The second account goes through both certification steps, authorises, and then unbinds. Its
     * isAuthorization flag on the server goes from Y back to N.
     */
    @Test
    public void certificationThenAuthorisationAndUnbinding() {
        main = AppDriver.login("13800000002", "654321");
        homeTile("认证");
        VerifyManagerActivity verify = AppDriver.next(VerifyManagerActivity.class);
        verify.findViewById(R.id.lin1_namecard).performClick();
        // lin_card_verify in the certification chooser leads to the ID-card step. That step needs
        // the name, the ID number and the checked agreement box.
        AppDriver.next(CertificationChooseActivity.class).findViewById(R.id.lin_card_verify).performClick();
        CertificationActivity1 idCard = AppDriver.next(CertificationActivity1.class);
        type(idCard, R.id.et_input_name, "李娜");
        type(idCard, R.id.et_input_card, "11010519491231002X");
        ((CheckBox) idCard.findViewById(R.id.ck_login)).setChecked(true);
        idCard.findViewById(R.id.bt_certification1).performClick();

        CertificationActivity2 bank = AppDriver.next(CertificationActivity2.class);
        bank.findViewById(R.id.et_input_bank).performClick();
        // Tapping the bank field opens a popup list that loads later. Once it holds four banks,
        // position 3 is picked and its name is copied into the field.
        ListView banks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lv_my_popwindow);
        AppDriver.waitFor(() -> banks.getAdapter().getCount() == 4);
        banks.performItemClick(null, 3, 3);
        assertEquals("郑州银行", text(bank, R.id.et_input_bank));
        type(bank, R.id.et_input_card, "6222020000000000001");
        type(bank, R.id.et_input_phone, "13800000002");
        bank.findViewById(R.id.bt_getcode).performClick();
        // The SMS code is read from the server's record for that phone, so the wait ends once the
        // get-code request has reached the server.
        String code = AppDriver.waitFor(() -> server.smsCodes.get("13800000002"));
        type(bank, R.id.et_input_num, code);
        type(bank, R.id.et_input_pass, "135790");
        type(bank, R.id.et_input_prepass, "135790");
        ((CheckBox) bank.findViewById(R.id.ck_login)).setChecked(true);
        bank.findViewById(R.id.bt_certification2).performClick();

        // Confirming on the authorisation screen toasts success, returns to MainActivity and sets
        // the member's flag to Y.
        AccreditActivity accredit = AppDriver.next(AccreditActivity.class);
        accredit.findViewById(R.id.bt_verify_bindingcard).performClick();
        toast("授权成功");
        AppDriver.next(MainActivity.class);
        assertEquals("Y", server.member("13800000002").isAuthorization);

        // verify is still the VerifyManagerActivity opened earlier. Its unbinding row and the
        // confirm dialog turn the flag back to N.
        verify.findViewById(R.id.lin3_unbinding).performClick();
        AppDriver.waitFor(ShadowDialog::getLatestDialog).findViewById(R.id.yes).performClick();
        toast("解除授权成功");
        assertEquals("N", server.member("13800000002").isAuthorization);
    }

    /**
     * The first attempt fails with 获取信息失败！. After 424242 is stored both in the server's SMS record
     * and under the preference key "code", the same entry succeeds. It then opens the
     * authorisation screen and stores 135790 as the member's pay password.
     */
    @Test
    public void payPasswordIsSetWithTheCodeOfTheCertification() {
        mineRow("13800000001", "123456", R.id.tv_my_pay_pass);
        SettingPayPassActivity setting = AppDriver.next(SettingPayPassActivity.class);
        type(setting, R.id.et_input_pass, "135790");
        type(setting, R.id.et_input_prepass, "135790");
        setting.findViewById(R.id.bt_setting_pass).performClick();
        toast("获取信息失败！");

        // the SMS code that the certification sent and kept
        server.smsCodes.put("13800000001", "424242");
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("code", "424242").commit();
        mineRow(R.id.tv_my_pay_pass);
        setting = AppDriver.next(SettingPayPassActivity.class);
        type(setting, R.id.et_input_pass, "135790");
        type(setting, R.id.et_input_prepass, "135790");
        setting.findViewById(R.id.bt_setting_pass).performClick();
        toast("设置成功！");
        AppDriver.next(AccreditActivity.class);
        assertEquals("135790", server.member("13800000001").payPassword);
    }

    @Test
    public void feedbackIsSubmittedListedAndShown() {
        // The score link on the About page opens the feedback form. A successful submit toasts
        // thanks and finishes the form.
        mineRow("13800000001", "123456", R.id.tv_my_about);
        AppDriver.next(AboutWeActivity.class).findViewById(R.id.tv_toScore).performClick();
        SubmitFeedBackActivity submit = AppDriver.next(SubmitFeedBackActivity.class);
        type(submit, R.id.et_feedback, "希望增加夜宵窗口");
        submit.findViewById(R.id.tv_submit).performClick();
        toast("提交成功，感谢您的反馈");
        assertTrue(submit.isFinishing());

        // The history list holds two entries. The one at row 1 is a seeded entry whose details
        // page shows its content, its author and a reply.
        submit.findViewById(R.id.iv_notice_choose).performClick();
        FeedBackActivity history = AppDriver.next(FeedBackActivity.class);
        RecyclerView list = history.findViewById(R.id.rv_feedback);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 2);
        tapRow(list, 1);
        FeedBackDetailsActivity detail = AppDriver.next(FeedBackDetailsActivity.class);
        assertEquals("食堂排队太久", text(detail, R.id.tv_suggestionContent));
        assertEquals("张伟", text(detail, R.id.tv_suggestionName));
        assertEquals("已增开窗口", text(detail, R.id.tv_suggestionReply));
    }

    @Test
    public void aboutShowsTheVersionItsPagesAndCancelsTheAccount() throws Exception {
        mineRow("13800000001", "123456", R.id.tv_my_about);
        AboutWeActivity about = AppDriver.next(AboutWeActivity.class);
        // The version label must equal the installed package's versionName exactly.
        assertEquals(about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName,
                text(about, R.id.tv_show_version));
        about.findViewById(R.id.tv_serviceAgreement).performClick();
        AppDriver.next(MyWebView.class);
        about.findViewById(R.id.tv_privacyPolicy).performClick();
        AppDriver.next(CompanyIntroduce.class);
        // Confirming cancellation returns to LoginActivity. It records the phone under
        // cancellation_user in the default preferences and leaves uuid empty.
        about.findViewById(R.id.tv_cancellation).performClick();
        AppDriver.waitFor(ShadowDialog::getLatestDialog).findViewById(R.id.yes).performClick();
        AppDriver.next(LoginActivity.class);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(about);
        assertEquals("13800000001", sp.getString("cancellation_user", ""));
        assertEquals("", sp.getString("uuid", ""));
    }

    /** Lays a list out so that its rows exist, and taps one. */
    private static void tapRow(RecyclerView list, int position) {
        // A MeasureSpec of 0 is UNSPECIFIED with size 0. The layout to 1000×2000 that follows is
        // what makes the RecyclerView create its child rows. getChildAt counts laid-out children,
        // so position matches the adapter position only while the list sits at its start.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(position).performClick();
    }

    @Test
    public void cardBagOpensACardsDetailOrTheWorkCardOnTheHomeTab() {
        mineRow("13800000001", "123456", R.id.tv_my_card);
        // The request intent is captured before MyCardActivity is taken, so the card bag's result
        // can later be delivered to main against it.
        Intent started = shadowOf(main).peekNextStartedActivityForResult().intent;
        MyCardActivity cards = AppDriver.next(MyCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.rv_card_list);
        tapRow(list, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DevelopingDialog);
        tapRow(list, 3);
        CardDetailActivity detail = AppDriver.next(CardDetailActivity.class);
        assertEquals(4, ((RecyclerView) detail.findViewById(R.id.rv_card_menu)).getAdapter().getItemCount());
        tapRow(list, 0);
        assertTrue(cards.isFinishing());
        shadowOf(main).receiveResult(started, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        AppDriver.waitFor(() -> !main.getSupportFragmentManager().findFragmentByTag("首页").isHidden()
                && main.getSupportFragmentManager().findFragmentByTag("我的").isHidden());
    }

    @Test
    public void nearbyFindsThePlacesOfACategoryOrAKeyword() {
        // The location and the two places returned for the 银行 category are set before login. Row 3
        // of the nearby grid leads to that category, and its results page counts both places, the
        // blank PoiInfo included.
        LocationClient.setLocation(34.75, 113.62, "郑州市金水区");
        PoiInfo bank = new PoiInfo();
        bank.name = "郑州银行花园路支行";
        bank.address = "花园路88号";
        PoiSearch.setPlaces("银行", Arrays.asList(bank, new PoiInfo()));
        main = AppDriver.login("13800000001", "123456");
        homeTile("附近");
        RecentActivity nearby = AppDriver.next(RecentActivity.class);
        tapRow(nearby.findViewById(R.id.rv_nearby), 3);
        ShowPOIDetailsActivity places = AppDriver.next(ShowPOIDetailsActivity.class);
        AppDriver.waitFor(() -> "共找到2个地点".equals(text(places, R.id.tv_poi_state)));
        // With the keyword field empty, searching only toasts. After 书店 is typed and the main
        // looper has run its pending tasks, the search opens a results page saying nothing was
        // found, as no places were set for that keyword.
        nearby.findViewById(R.id.tv_find).performClick();
        assertEquals("搜索关键字不能为空！", ShadowToast.getTextOfLatestToast());
        type(nearby, R.id.edit_city, "书店");
        shadowOf(Looper.getMainLooper()).idle();
        nearby.findViewById(R.id.tv_find).performClick();
        ShowPOIDetailsActivity none = AppDriver.next(ShowPOIDetailsActivity.class);
        AppDriver.waitFor(() -> "附近没有找到“书店”".equals(text(none, R.id.tv_poi_state)));
    }

    @Test
    public void aCardBoundOnTheBankPageLetsTheWalletRecharge() throws Exception {
        // The second account is marked ID-verified and given a pay password on the server.
        // Recharging therefore opens the bank-binding web page, with the phone in its URL, instead
        // of the certification dialog.
        server.member("13800000002").isIdCardVerify = "Y";
        server.member("13800000002").payPassword = "666666";
        mineRow("13800000002", "654321", R.id.tv_my_wallet);
        ActivityWalletMy wallet = walletShowing("¥5.00");
        wallet.findViewById(R.id.btn_recharge_my).performClick();
        BindBankActivity page = AppDriver.next(BindBankActivity.class);
        WebView web = page.findViewById(R.id.wv);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.url() + "/YuCartoon/MedicareCardPage/testT/index.html?phone=13800000002", url);
        // The page's bridge is registered under the name "android". Its get(String) is reached by
        // reflection, made accessible, and called with "closed". That toasts that no card is bound
        // and finishes the page.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        Method get = bridge.getClass().getDeclaredMethod("get", String.class);
        get.setAccessible(true);
        get.invoke(bridge, "closed");
        toast("银行卡尚未绑定");
        assertTrue(page.isFinishing());

        // The web view posts the page's form; the answer's script calls the bridge, done here by hand.
        wallet.findViewById(R.id.btn_recharge_my).performClick();
        page = AppDriver.next(BindBankActivity.class);
        String form = AppDriver.page(page, R.id.wv);
        // The form's action attribute is cut from the page with a DOTALL regex and resolved
        // against the page URL. Posting the phone and card number there must return a script
        // calling android.get(.
        HttpURLConnection post = (HttpURLConnection) new URL(new URL(url), form.replaceAll("(?s).*action=\"([^\"]*)\".*", "$1"))
                .openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write("phone=13800000002&cardNo=6222020200112233".getBytes(StandardCharsets.UTF_8));
        String answer = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(answer.contains("android.get("));
        get.invoke(shadowOf((WebView) page.findViewById(R.id.wv)).getJavascriptInterface("android"), "bound");
        toast("银行卡已绑定");
        // With the card bound, recharging 30 succeeds, so the wallet goes from ¥5.00 to ¥35.00.
        assertEquals("充值成功", moveMoney(wallet, R.id.btn_recharge_my, "30", "666666"));
        mineRow(R.id.tv_my_wallet);
        walletShowing("¥35.00");
    }

    /** The phone's media store: hands out one place for a new picture, where the camera puts its photo. */
    public static class Photos extends ContentProvider {
        /**
         * query hands out this path. A test must set it before the app queries, or query throws a
         * NullPointerException.
         */
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Each insert returns the given URI with "1" appended, so every new picture gets the
            // same place.
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Whatever is asked, the cursor has exactly one row, whose DATA column is the photo's
            // path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{photo.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is stored, so deletes and updates report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void facePhotoIsTakenAndUploadedForReview() throws Exception {
        // Photos is registered under the media store authority for this test, together with the
        // camera and storage grants.
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        main = AppDriver.login("13800000001", "123456");
        homeTile("认证");
        VerifyManagerActivity verify = AppDriver.next(VerifyManagerActivity.class);
        verify.findViewById(R.id.rl_faces).performClick();
        AppDriver.next(ChanceFaceActivity.class).findViewById(R.id.img_zfrz).performClick();
        AppDriver.next(FaceRegisterActivity.class);
        verify.findViewById(R.id.rl_face).performClick();
        // READ_PHONE_STATE is not granted yet, so the first tap on the face row only requests a
        // permission with code 801.
        assertEquals(801, shadowOf(verify).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the system's permission dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Running pending main-looper tasks after the grant lets the second tap open
        // FaceRegisterActivity.
        shadowOf(Looper.getMainLooper()).idle();
        verify.findViewById(R.id.rl_face).performClick();
        FaceRegisterActivity register = AppDriver.next(FaceRegisterActivity.class);
        register.findViewById(R.id.tv_begin).performClick();
        FacePreviewActivity preview = AppDriver.next(FacePreviewActivity.class);
        preview.findViewById(R.id.tv_upload).performClick();
        // Uploading before any photo has been taken only toasts a request to take one first.
        assertEquals("请先拍摄照片", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        preview.findViewById(R.id.tv_start_photo).performClick();
        Intent camera = shadowOf(preview).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Photos.query hands out this file's path, so the file must exist before the OK result
        // reaches the preview.
        Photos.photo = File.createTempFile("face", ".jpg");
        try (FileOutputStream out = new FileOutputStream(Photos.photo)) {
            // A blank 64×64 bitmap compressed as JPEG at quality 90 makes a small, valid image
            // file.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(preview).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The upload count is read just before the tap, so exactly one new upload is expected.
        int uploads = server.uploads.size();
        preview.findViewById(R.id.tv_upload).performClick();
        toast("上传成功，请等待审核");
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        // Status "3" must appear both in the faceState preference and in the member's auditStatus.
        assertEquals("3", PreferenceManager.getDefaultSharedPreferences(preview).getString("faceState", ""));
        assertEquals("3", server.member("13800000001").auditStatus);
        assertEquals(uploads + 1, server.uploads.size());
        // Results are passed back by hand, from the preview to the register screen and from there
        // to the verify screen. The verify screen then shows status 3 as 审核中.
        shadowOf(register).receiveResult(new Intent(register, FacePreviewActivity.class), Activity.RESULT_OK, null);
        shadowOf(verify).receiveResult(new Intent(verify, FaceRegisterActivity.class), shadowOf(register).getResultCode(), null);
        assertEquals("审核中", text(verify, R.id.tv_state));
    }
}
