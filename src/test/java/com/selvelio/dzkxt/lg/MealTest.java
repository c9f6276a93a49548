package com.selvelio.dzkxt.lg;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.hms.hmsscankit.RemoteView;
import com.selvelio.dzkxt.lg.activityview.MainActivity;
import com.selvelio.dzkxt.lg.activityview.ScanActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.PayResultActivity;
import com.selvelio.dzkxt.lg.activityview.shouye.InAndOutActivity;
import com.selvelio.dzkxt.lg.activityview.shouye.MealExchangeActivity;
import com.selvelio.dzkxt.lg.activityview.shouye.MealShopRecordActivity;
import com.selvelio.dzkxt.lg.activityview.shouye.ResultActivity;
import com.selvelio.dzkxt.lg.activityview.shouye.ShowMoneyActivity;
import com.selvelio.dzkxt.lg.activityview.shouye.ShowScanResultActivity;
import com.selvelio.dzkxt.lg.activityview.shouye.WashMachinePayActivity;
import com.selvelio.dzkxt.lg.activityview.wode.SetPayMoneyActivity;
import com.selvelio.dzkxt.lg.bean.PayBean;
import com.selvelio.dzkxt.myapplication.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.MealRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MealTest extends ServerTest {

    @Test
    public void authoriseTheCardSeeBalancesWithTheEyeAndExchangeTheSubsidyOnTheMealTab() {
        MainActivity main = AppDriver.login("13800000002", "654321");
        View meal = mealTab(main);
        // For this member, opening the tab brings up the authorisation dialog. Accepting it sets
        // mealcard_authorization to "Y" on the server.
        Dialog bind = ShadowDialog.getLatestDialog();
        assertEquals("餐卡授权", text(bind.findViewById(R.id.tv_title)));
        bind.findViewById(R.id.yes).performClick();
        // Amounts start masked: the total shows five asterisks and each shop tile shows four.
        AppDriver.waitFor(() -> "*****".equals(text(meal.findViewById(R.id.tv_show_money_yue))));
        assertEquals("Y", server.member("13800000002").mealcard_authorization);
        RecyclerView shops = meal.findViewById(R.id.rv_shop_money);
        AppDriver.waitFor(() -> shops.getChildCount() == 3);
        assertEquals("****", text(shops.getChildAt(0).findViewById(R.id.tv_show_money_yue)));
        // The eye icon reveals the amounts: the first shop shows ¥0.00 and the total shows ¥1.50.
        meal.findViewById(R.id.iv_show).performClick();
        AppDriver.waitFor(() -> "¥0.00".equals(text(shops.getChildAt(0).findViewById(R.id.tv_show_money_yue))));
        assertEquals("¥1.50", text(meal.findViewById(R.id.tv_show_money_yue)));
        assertEquals("清真餐厅", text(shops.getChildAt(2).findViewById(R.id.tv_shop_name)));

        // Exchanging at the third shop raises its balance to ¥3.00. The exchange label on the
        // first tile also turns to "已兑换", so the day's exchange shows beyond the tile that was
        // used.
        shops.getChildAt(2).findViewById(R.id.rl_exchange).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        AppDriver.waitFor(() -> "餐补兑换成功".equals(text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title))));
        AppDriver.waitFor(() -> "¥3.00".equals(text(shops.getChildAt(2).findViewById(R.id.tv_show_money_yue))));
        assertEquals("已兑换", text(shops.getChildAt(0).findViewById(R.id.tv_exchange)));
    }

    @Test
    public void exchangeTheDaysSubsidyOnceFromTheMineTabAndTheServerRefusesASecondOnTheMealTab() {
        MainActivity main = AppDriver.login("13800000001", "123456");
        View meal = mealTab(main);
        RecyclerView tiles = meal.findViewById(R.id.rv_shop_money);
        // The tiles must finish loading before leaving the tab. They then keep their state from
        // before the exchange, which the refused second exchange below relies on.
        AppDriver.waitFor(() -> tiles.getChildCount() == 3);
        main.findViewById(R.id.lin5_chat).performClick();
        AppDriver.waitFor(() -> main.findViewById(R.id.tv_my_meal_exchange) != null);
        main.findViewById(R.id.tv_my_meal_exchange).performClick();
        MealExchangeActivity exchange = AppDriver.next(MealExchangeActivity.class);
        RecyclerView rows = exchange.findViewById(R.id.rv_shops);
        AppDriver.waitFor(() -> rows.getChildCount() == 3);
        // The exchange is made from the second row of the exchange screen. Shop 202's server
        // balance is then checked at 3.0, and the first row's button becomes disabled.
        rows.getChildAt(1).findViewById(R.id.tv_exchange).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        AppDriver.waitFor(() -> "餐补兑换成功".equals(text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title))));
        assertEquals(3.0, mealCardShop("202"), 0.001);
        AppDriver.waitFor(() -> !rows.getChildAt(0).findViewById(R.id.tv_exchange).isEnabled());

        // The meal tab was loaded before the exchange: its button still offers it, the server refuses.
        main.findViewById(R.id.lin4_my).performClick();
        tiles.getChildAt(0).findViewById(R.id.rl_exchange).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        AppDriver.waitFor(() -> text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).contains("当天已使用餐补"));
        AppDriver.waitFor(() -> "已兑换".equals(text(tiles.getChildAt(0).findViewById(R.id.tv_exchange))));
        // Shop 201 is checked at 6.0 after the refusal, so the refused exchange did not leave any
        // other value there.
        assertEquals(6.0, mealCardShop("201"), 0.001);
    }

    @Test
    public void eachScannedTextGoesWhereTheCodeRoutesIt() {
        MainActivity main = AppDriver.login("13800000001", "123456");
        mealTab(main);
        // The camera permission is granted before the first scan because scan() expects
        // ScanActivity to start when the scan button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A text starting with "YS" goes to SetPayMoneyActivity with type "YS". A short text such
        // as "hello" or "Y" goes to ShowScanResultActivity with the raw text as "result".
        Intent pay = scanThenNext(main, "YS2026120112345678901234");
        assertEquals(SetPayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("YS", pay.getStringExtra("type"));
        Intent shortText = scanThenNext(main, "hello");
        assertEquals(ShowScanResultActivity.class.getName(), shortText.getComponent().getClassName());
        assertEquals("hello", shortText.getStringExtra("result"));
        assertEquals("Y", scanThenNext(main, "Y").getStringExtra("result"));
        // The 22-digit washer code goes to WashMachinePayActivity. The 24-digit card code goes to
        // ResultActivity with the card-balance flag. The 28-digit code starting with 2 is sent
        // with codeType "2".
        Intent washer = scanThenNext(main, "7187187180003010000001");
        assertEquals(WashMachinePayActivity.class.getName(), washer.getComponent().getClassName());
        Intent card = scanThenNext(main, "123456789012345678901234");
        assertEquals(ResultActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("豫卡通余额", card.getStringExtra("flag"));
        Intent meal = scanThenNext(main, "2000000000000000000000000000");
        assertEquals("2", meal.getStringExtra("codeType"));
        // A phone number and a web address only show the "feature closed" toast. The final null
        // check confirms that neither of them started an activity.
        scan(main, "13800000002");
        assertEquals("功能已关闭", ShadowToast.getTextOfLatestToast());
        scan(main, "https://example.org/discuss/1234567890");
        assertEquals("功能已关闭", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void payAWashingMachineAndSeeTheReceiptAndTheLowerBalance() {
        MainActivity main = AppDriver.login("13800000001", "123456");
        View meal = mealTab(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan(main, "7187187180003010000001");
        WashMachinePayActivity wash = AppDriver.next(WashMachinePayActivity.class);
        // The washer's name arrives from the server, so the wait also shows that its details have
        // loaded before a mode is chosen.
        AppDriver.waitFor(() -> text(wash.findViewById(R.id.washer_tv)).contains("3号楼1号海尔洗衣机"));
        wash.findViewById(R.id.quickly_rb).performClick();
        // Idling runs what the radio button's click posted before the pay button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        wash.findViewById(R.id.pay_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        PayResultActivity receipt = AppDriver.next(PayResultActivity.class);
        // The receipt shows the ¥5 charge. The revealed total then reads ¥123.50, which is the
        // ¥128.50 seen on the balance screen in the records test minus 5.
        assertEquals("¥5 元", text(receipt.findViewById(R.id.tv_card_money)));
        assertEquals("（洗衣机消费）", text(receipt.findViewById(R.id.tv_pay_type)));
        meal.findViewById(R.id.iv_show).performClick();
        AppDriver.waitFor(() -> "¥123.50".equals(text(meal.findViewById(R.id.tv_show_money_yue))));
    }

    @Test
    public void paymentsAreRefusedWithTooLittleMoneyAWrongPayPasswordOrAnUnknownWasher() {
        MainActivity main = AppDriver.login("13800000001", "123456");
        mealTab(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan(main, "123456789012345678901234");
        ResultActivity pay = AppDriver.next(ResultActivity.class);
        ((EditText) pay.findViewById(R.id.et_money)).setText("10");
        pay.findViewById(R.id.bt_pay).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_pass_input)).setText("111111");
        AppDriver.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) pay.findViewById(R.id.et_money)).setText("500");
        pay.findViewById(R.id.bt_pay).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_pass_input)).setText("666666");
        AppDriver.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) pay.findViewById(R.id.et_money)).setText("10");
        pay.findViewById(R.id.bt_pay).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_pass_input)).setText("666666");
        PayResultActivity receipt = AppDriver.next(PayResultActivity.class);
        assertEquals("（豫卡通支付）", text(receipt.findViewById(R.id.tv_pay_type)));
        // After the ¥10 payment the card-wide balance (shop null) reads 118.5, that is 128.5 minus
        // 10.
        assertEquals(118.5, mealCardShop(null), 0.001);

        scan(main, "7187187189999999999999");
        // An unknown washer still opens the pay screen; the "not found" toast appears there once
        // the server answers.
        AppDriver.next(WashMachinePayActivity.class);
        AppDriver.waitFor(() -> "未找到该洗衣机".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void entryAndConsumptionRecordsWithTheirTabsPageByPageAndOneShopsHistory() {
        MainActivity main = AppDriver.login("13800000001", "123456");
        View meal = mealTab(main);
        meal.findViewById(R.id.tv_consumption_record).performClick();
        InAndOutActivity spends = AppDriver.next(InAndOutActivity.class);
        RecyclerView all = spends.findViewById(R.id.rv_showmsg);
        // The first page holds 10 records. Scrolling far past the end loads the next page,
        // bringing the list to 13.
        AppDriver.waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 10);
        all.scrollBy(0, 10000);
        AppDriver.waitFor(() -> all.getAdapter().getItemCount() == 13);
        // Each entry lists a tab button id, that tab's list id and the row count expected after
        // tapping the tab.
        int[][] tabs = {{R.id.rv_two_spend, R.id.rv_show_two_msg, 5}, {R.id.rv_onecard_spend, R.id.rv_show_onecard_msg, 6},
                {R.id.rv_xls_spend, R.id.rv_show_xls_msg, 2}};
        for (int[] tab : tabs) {
            spends.findViewById(tab[0]).performClick();
            RecyclerView list = spends.findViewById(tab[1]);
            AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == tab[2]);
        }
        // The entry-record link opens a second InAndOutActivity, which shows 2 rows.
        meal.findViewById(R.id.tv_entry_record).performClick();
        InAndOutActivity entries = AppDriver.next(InAndOutActivity.class);
        RecyclerView entryList = entries.findViewById(R.id.rv_showmsg);
        AppDriver.waitFor(() -> entryList.getAdapter() != null && entryList.getAdapter().getItemCount() == 2);

        RecyclerView tiles = meal.findViewById(R.id.rv_shop_money);
        AppDriver.waitFor(() -> tiles.getChildCount() == 3);
        // Tapping a shop's name on a tile opens that shop's history, which has 2 rows.
        tiles.getChildAt(0).findViewById(R.id.tv_shop_name).performClick();
        MealShopRecordActivity history = AppDriver.next(MealShopRecordActivity.class);
        RecyclerView rows = history.findViewById(R.id.rv_shops);
        AppDriver.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        main.findViewById(R.id.lin5_chat).performClick();
        AppDriver.waitFor(() -> main.findViewById(R.id.tv_my_balance) != null);
        main.findViewById(R.id.tv_my_balance).performClick();
        ShowMoneyActivity money = AppDriver.next(ShowMoneyActivity.class);
        // The balance screen from the mine tab shows the 128.50 total and the same 3 shops as the
        // meal tab.
        AppDriver.waitFor(() -> text(money.findViewById(R.id.tv_show_money_yue)).contains("128.50"));
        RecyclerView moneyShops = money.findViewById(R.id.rv_shop_money);
        AppDriver.waitFor(() -> moneyShops.getAdapter() != null && moneyShops.getAdapter().getItemCount() == 3);
    }

    @Test
    public void recordsNeedAnAuthorisedCardAndAnExpiredLoginLeadsToTheLoginScreen() {
        MainActivity main = AppDriver.login("13800000002", "654321");
        View meal = mealTab(main);
        // The dialog that appeared on opening the tab is dismissed, so the records tap can show it
        // again without starting InAndOutActivity.
        ShadowDialog.getLatestDialog().dismiss();
        meal.findViewById(R.id.tv_consumption_record).performClick();
        assertEquals("餐卡授权", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With the server's uuid changed, accepting authorisation leads to the login screen with
        // strFlag "quit", and the card stays unauthorised with "N".
        server.member("13800000002").uuid = "another-device";
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Intent login = AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("quit", login.getStringExtra("strFlag"));
        assertEquals("N", server.member("13800000002").mealcard_authorization);
    }

    @Test
    public void aPushedReceiptShowsPayResultOrTheCardsState() {
        // The push receiver hands the push's PayBean to EventBus; this posts it as the receiver does.
        MainActivity main = AppDriver.login("13800000001", "123456");
        // State "0" with status 6 opens the receipt with the bean's member number, its ¥12 amount
        // and the subsidy payment type.
        PayBean paid = payBean("0", 6);
        EventBus.getDefault().post(paid);
        PayResultActivity receipt = AppDriver.next(PayResultActivity.class);
        assertEquals("10001", text(receipt.findViewById(R.id.tv_card_num)));
        assertEquals("¥12 元", text(receipt.findViewById(R.id.tv_card_money)));
        assertEquals("（餐补消费）", text(receipt.findViewById(R.id.tv_pay_type)));
        // State "0" with status 4 shows the lost-card dialog and status 2 the insufficient-balance
        // dialog. State "2" shows the bean's message as the title, and none of these close the
        // main screen.
        EventBus.getDefault().post(payBean("0", 4));
        assertEquals("此卡已挂失！", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)));
        EventBus.getDefault().post(payBean("0", 2));
        assertEquals("此卡余额不足", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)));
        EventBus.getDefault().post(payBean("2", 0));
        assertEquals("订单不存在", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)));
        assertFalse(main.isFinishing());
    }

    /**
     * Only state and status vary between beans; the fixed message is the one shown for state "2".
     */
    private static PayBean payBean(String state, int status) {
        PayBean bean = new PayBean();
        bean.setState(state);
        bean.setMessage("订单不存在");
        bean.setFRecordStatus(status);
        bean.setFMemberNumber(10001);
        bean.setFMemberName("张伟");
        bean.setFMemberBalance(12);
        bean.setFRecordAdddate("2026-12-08 12:00:00");
        return bean;
    }

    /** Opens the meal tab and returns its view. */
    private static View mealTab(MainActivity main) {
        // Tapping lin4_my adds the fragment tagged "餐卡"; its view is waited for separately because
        // it exists only once the fragment has been created.
        main.findViewById(R.id.lin4_my).performClick();
        Fragment fragment = AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("餐卡"));
        return AppDriver.waitFor(fragment::getView);
    }

    /** Taps scan on the meal tab, scans the text on ScanActivity and hands its result back as the system would. */
    private static void scan(MainActivity main, String text) {
        main.findViewById(R.id.ly_meal_scan).performClick();
        Activity scanner = AppDriver.next(ScanActivity.class);
        // deliverScan must report that the text was delivered, and ScanActivity must then finish
        // with its result.
        assertTrue(RemoteView.deliverScan(text));
        assertTrue(scanner.isFinishing());
        // Robolectric does not route a finished activity's result back by itself, so
        // ScanActivity's request intent, result code and data are handed to MainActivity's
        // onActivityResult here.
        shadowOf(main).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    private static Intent scanThenNext(MainActivity main, String text) {
        scan(main, text);
        // Waits for the activity that MainActivity starts in response to the scan result.
        return AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private double mealCardShop(String shop) {
        // Reads card 10001's balance for one shop from the server's MealRoutes state. The payment
        // test passes null for the card-wide balance.
        return MealRoutes.balance(server, "10001", shop);
    }

    /** A view's text; "" where there is no such view (a loading dialog that is still the latest one). */
    private static String text(View view) {
        // Returning "" lets a wait on the latest dialog keep polling while that dialog is still
        // one without a title view.
        return view == null ? "" : ((TextView) view).getText().toString();
    }
}
