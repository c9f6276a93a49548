package com.selvelio.dzkxt.lg;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.selvelio.dzkxt.lg.activityview.MainActivity;
import com.selvelio.dzkxt.lg.activityview.ScanActivity;
import com.selvelio.dzkxt.lg.activityview.wode.ActivityWalletMy;
import com.selvelio.dzkxt.lg.activityview.wode.GetRealMoneySendCodeActivity1;
import com.selvelio.dzkxt.lg.activityview.wode.GetRealMoneySendCodeActivity2;
import com.selvelio.dzkxt.lg.activityview.wode.SetPayMoneyActivity;
import com.selvelio.dzkxt.lg.activityview.wode.WalletDetailsActivity;
import com.selvelio.dzkxt.myapplication.R;
import com.huawei.hms.hmsscankit.RemoteView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends ServerTest {

    private MainActivity main;

    /** Logs in, opens the Mine tab and taps one of its rows. */
    private void mineRow(String phone, String password, int row) {
        main = AppDriver.login(phone, password);
        mineRow(row);
    }

    private void mineRow(int row) {
        main.findViewById(R.id.lin5_chat).performClick();
        AppDriver.waitFor(() -> main.findViewById(row) != null);
        main.findViewById(row).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the pay password into the dialog that asks for it. */
    private static void payPassword(String password) {
        Dialog dialog = AppDriver.waitFor(ShadowDialog::getLatestDialog);
        ((EditText) dialog.findViewById(R.id.edt_pass_input)).setText(password);
    }

    private static String toast(String expected) {
        return AppDriver.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()) ? expected : null);
    }

    private static ActivityWalletMy walletShowing(String balance) {
        ActivityWalletMy wallet = AppDriver.next(ActivityWalletMy.class);
        AppDriver.waitFor(() -> balance.equals(text(wallet, R.id.tv_show_money_my)));
        return wallet;
    }

    /** Recharge or withdrawal from the wallet: the amount, the pay password, and the result screen's text. */
    private static String moveMoney(ActivityWalletMy wallet, int button, String money, String password) {
        wallet.findViewById(button).performClick();
        GetRealMoneySendCodeActivity1 amount = AppDriver.next(GetRealMoneySendCodeActivity1.class);
        type(amount, R.id.et_money, money);
        amount.findViewById(R.id.bt_sure).performClick();
        payPassword(password);
        GetRealMoneySendCodeActivity2 result = AppDriver.next(GetRealMoneySendCodeActivity2.class);
        assertEquals(money, text(result, R.id.tv_show_money));
        return text(result, R.id.tv_show_text_status);
    }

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
        assertEquals("支付密码错误", moveMoney(wallet, R.id.btn_recharge_my, "30", "111111"));
        wallet.findViewById(R.id.btn_deposit_my).performClick();
        GetRealMoneySendCodeActivity1 amount = AppDriver.next(GetRealMoneySendCodeActivity1.class);
        type(amount, R.id.et_money, "160");
        amount.findViewById(R.id.bt_sure).performClick();
        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());

        mineRow("13800000002", "654321", R.id.tv_my_wallet);
        ActivityWalletMy other = walletShowing("¥5.00");
        assertEquals("请先实名认证", moveMoney(other, R.id.btn_deposit_my, "1", "666666"));
    }

    /** Scans a code on the meal-card tab and enters the amount on the screen it opens. */
    private SetPayMoneyActivity scan(String code, String money) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.lin4_my).performClick();
        AppDriver.waitFor(() -> main.findViewById(R.id.ly_meal_scan) != null);
        main.findViewById(R.id.ly_meal_scan).performClick();
        Intent started = shadowOf(main).peekNextStartedActivityForResult().intent;
        ScanActivity scanner = AppDriver.next(ScanActivity.class);
        assertTrue(RemoteView.deliverScan(code));
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        SetPayMoneyActivity pay = AppDriver.next(SetPayMoneyActivity.class);
        type(pay, R.id.setpaymoney_edit, money);
        pay.findViewById(R.id.setpaymoney_comment).performClick();
        return pay;
    }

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

    @Test
    public void scanToPayRefusesAWrongPayPasswordAndMoreThanTheBalance() {
        main = AppDriver.login("13800000001", "123456");
        scan("YS13900000009", "4.5");
        payPassword("123123");
        toast("支付密码错误");
        scan("YF13800000002", "10");
        toast("余额不足");
    }
}
