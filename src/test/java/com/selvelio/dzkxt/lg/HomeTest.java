package com.selvelio.dzkxt.lg;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dzkxt.lg.activityview.CheckBigImageActivity;
import com.selvelio.dzkxt.lg.activityview.EnterPriceNewsActivity;
import com.selvelio.dzkxt.lg.activityview.MainActivity;
import com.selvelio.dzkxt.lg.activityview.NewsWebViewActivity;
import com.selvelio.dzkxt.lg.activityview.NotifyWebViewActivity;
import com.selvelio.dzkxt.lg.activityview.TongzhiActivity;
import com.selvelio.dzkxt.lg.activityview.kaoqin.LocationReportActivity;
import com.selvelio.dzkxt.lg.activityview.shouye.DoorAccessControlActivity;
import com.selvelio.dzkxt.lg.activityview.wode.RecentActivity;
import com.selvelio.dzkxt.lg.activityview.wode.VerifyManagerActivity;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.myapplication.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import server.HomeRoutes;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends ServerTest {

    /** The title a list's row shows (laid out tall enough to hold every row); the row must be visible. */
    private static String rowTitle(RecyclerView list, int row) {
        // The row is scrolled to before layout so that it is the one the RecyclerView binds.
        list.scrollToPosition(row);
        list.measure(0, 0);
        // findViewHolderForAdapterPosition only returns holders that have been laid out. Without
        // this pass, or with a short height, the holder on the next line could be null, and the
        // visibility check would throw instead of failing cleanly.
        list.layout(0, 0, 1000, 100000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        assertEquals(View.VISIBLE, holder.itemView.getVisibility());
        return ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Counts adapter items, not attached child views, so rows off screen still count. A list whose
     * adapter is not set yet counts as 0, so a wait condition reads 0 instead of throwing a
     * NullPointerException.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The class of the next started activity, or the action and address of an intent that names none. */
    private static String startedClass() {
        // getNextStartedActivity returns null until an activity starts, so waitFor keeps polling
        // until then. Each intent is removed from the queue once read, so successive calls see
        // successive starts.
        Intent intent = AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // An implicit intent has no component, so it reads as the action and the data URI joined
        // by a space. That is the form compared for the browser tile in the menu test.
        return intent.getComponent() == null ? intent.getAction() + " " + intent.getData() : intent.getComponent().getClassName();
    }

    /** Taps a view and runs what the tap posted (ButterKnife's taps are taken again only after that). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickMenu(MainActivity main, String label) {
        RecyclerView menu = main.findViewById(R.id.rv_main_menu);
        // Only attached children are searched, so a tile scrolled out of view is not found and the
        // method fails with the AssertionError below.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View tile = menu.getChildAt(i);
            if (label.equals(((TextView) tile.findViewById(R.id.tv_text)).getText().toString())) {
                click(tile);
                return;
            }
        }
        throw new AssertionError("no tile " + label);
    }

    private static boolean shown(MainActivity main, String tag) {
        // A tab counts as shown only when a fragment with that tag has been added and is not
        // hidden.
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && !fragment.isHidden();
    }

    @Test
    public void homeTabShowsBannerLatestNoticeTopThreeNewsAndRefreshes() throws Exception {
        MainActivity main = AppDriver.login("13800000001", "123456");
        TextView notice = main.findViewById(R.id.tv_tongzhi);
        RecyclerView news = main.findViewById(R.id.rv_news);
        // One condition waits for all three loads together: the latest notice text, three news
        // rows and two banner children, all from the server's seeded data.
        AppDriver.waitFor(() -> "元旦放假安排的通知".equals(notice.getText().toString()) && rows(news) == 3
                && ((ViewGroup) main.findViewById(R.id.banner)).getChildCount() == 2);
        assertEquals("食堂新菜品上线", rowTitle(news, 0));

        // A notice inserted at index 0 of the server's list becomes the latest one, so the notice
        // line should change to its title after a refresh.
        HomeRoutes.Item added = new HomeRoutes.Item();
        added.id = "notify4";
        added.title = "年终总结大会的通知";
        added.date = "2026-12-16";
        added.image = "";
        added.text = "12月30日召开年终总结大会。";
        HomeRoutes.of(server).notices.add(0, added);
        // SwipeRefreshLayout keeps its listener in the private field mListener and has no getter.
        // Reflection fetches it so onRefresh runs as a pull gesture would. This depends on the
        // support library keeping that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.swiprefresh))).onRefresh();
        AppDriver.waitFor(() -> added.title.equals(notice.getText().toString()));

        // Tapping the notice line opens the detail for the notice now shown, so the page must
        // contain the inserted notice's text.
        click(notice);
        NotifyWebViewActivity detail = AppDriver.next(NotifyWebViewActivity.class);
        assertTrue(AppDriver.page(detail, R.id.wv_detail).contains(added.text));
    }

    @Test
    public void menuTilesLeadWhereTheCodeSendsThem() {
        MainActivity main = AppDriver.login("13800000001", "123456");
        // Order matters here: each startedClass call takes one started intent from the queue.
        // Tiles that switch tabs start no activity, so after each of them the home tab button is
        // tapped to bring the menu back before the next label is looked up.
        clickMenu(main, "门禁");
        assertEquals(DoorAccessControlActivity.class.getName(), startedClass());
        clickMenu(main, "附近");
        assertEquals(RecentActivity.class.getName(), startedClass());
        clickMenu(main, "位置上报");
        assertEquals(LocationReportActivity.class.getName(), startedClass());
        clickMenu(main, "认证");
        assertEquals(VerifyManagerActivity.class.getName(), startedClass());
        clickMenu(main, "班列购");
        assertEquals(Intent.ACTION_VIEW + " http://www.banliego.com", startedClass());
        clickMenu(main, "餐卡");
        assertTrue(shown(main, "餐卡"));
        click(main.findViewById(R.id.lin1_firstpage));
        clickMenu(main, "党建");
        assertTrue(shown(main, "党建"));
        click(main.findViewById(R.id.lin1_firstpage));
        // The attendance tile is checked against the fragment tagged "商城", which is the tab this
        // tile shows in the code.
        clickMenu(main, "考勤");
        assertTrue(shown(main, "商城"));
    }

    @Test
    public void companyNewsListPageByPageAndOneItemOpened() throws Exception {
        MainActivity main = AppDriver.login("13800000001", "123456");
        click(main.findViewById(R.id.tv_company_news_more));
        EnterPriceNewsActivity list = AppDriver.next(EnterPriceNewsActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_news);
        // The first page holds 10 rows and the second adds 2, giving 12. The third load returns
        // nothing, so only the "no more data" toast appears and the count stays 12.
        AppDriver.waitFor(() -> rows(rows) == 10);
        ((SmartRefreshLayout) list.findViewById(R.id.refresh)).autoLoadMore();
        AppDriver.waitFor(() -> rows(rows) == 12);
        ((SmartRefreshLayout) list.findViewById(R.id.refresh)).autoLoadMore();
        AppDriver.waitFor(() -> "暂无更多数据!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, rows(rows));

        // Row 11 is the last row of the second page.
        assertEquals("节能减排倡议书", rowTitle(rows, 11));
        // The click is made on the item view without idling; AppDriver.next waits for the detail
        // activity that the click starts.
        rows.findViewHolderForAdapterPosition(11).itemView.performClick();
        NewsWebViewActivity detail = AppDriver.next(NewsWebViewActivity.class);
        assertTrue(AppDriver.page(detail, R.id.wv_detail).contains("节能减排倡议书"));
    }

    @Test
    public void companyNoticesListPageByPageAndOneNoticeOpened() throws Exception {
        MainActivity main = AppDriver.login("13800000001", "123456");
        click(main.findViewById(R.id.tv_tz_more));
        TongzhiActivity list = AppDriver.next(TongzhiActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_notify);
        // All 3 seeded notices fit on the first page, so the very first load-more already reports
        // that there is no more data.
        AppDriver.waitFor(() -> rows(rows) == 3);
        ((SmartRefreshLayout) list.findViewById(R.id.refresh)).autoLoadMore();
        AppDriver.waitFor(() -> "暂无更多数据!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("食堂就餐时间调整的通知", rowTitle(rows, 1));
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        NotifyWebViewActivity detail = AppDriver.next(NotifyWebViewActivity.class);
        assertTrue(AppDriver.page(detail, R.id.wv_detail).contains("午餐时间调整为11:30至13:00。"));
    }

    @Test
    public void noNoticesShowsEmptyTextsAndAFailedPageCanBeReloaded() throws Exception {
        // The notices are cleared before login, so the home tab starts with the empty notice text.
        // Tapping it then shows a toast instead of opening a detail page.
        HomeRoutes.of(server).notices.clear();
        MainActivity main = AppDriver.login("13800000001", "123456");
        TextView notice = main.findViewById(R.id.tv_tongzhi);
        AppDriver.waitFor(() -> "暂无通知!".equals(notice.getText().toString()));
        click(notice);
        assertEquals("暂无通知!", ShadowToast.getTextOfLatestToast());

        click(main.findViewById(R.id.tv_tz_more));
        TongzhiActivity list = AppDriver.next(TongzhiActivity.class);
        TextView empty = list.findViewById(R.id.tv_data);
        AppDriver.waitFor(() -> "暂无数据!".equals(empty.getText().toString()) && empty.getVisibility() == View.VISIBLE);

        // With the server stopped, tapping the empty label retries the load; the retry fails and
        // the label changes to the network-failure text.
        server.stop();
        click(empty);
        AppDriver.waitFor(() -> "网络连接失败,点击重新加载!".equals(empty.getText().toString()));
        // The new server is assigned back to the inherited field. It does not have the cleared
        // notices of the old one, so the next reload fills 3 rows and hides the label.
        server = StandInServer.start();
        click(empty);
        RecyclerView rows = list.findViewById(R.id.rv_notify);
        AppDriver.waitFor(() -> rows(rows) == 3 && empty.getVisibility() == View.GONE);
    }

    @Test
    public void doorAccessQrCodeIsMadeFromTheServerTimeAndRenewedEachMinute() {
        MainActivity main = AppDriver.login("13800000001", "123456");
        clickMenu(main, "门禁");
        DoorAccessControlActivity door = AppDriver.next(DoorAccessControlActivity.class);
        ImageView code = door.findViewById(R.id.iv_qrcode);
        // waitFor yields the drawable only once it is a BitmapDrawable. Keeping the instance lets
        // the later wait detect a new image by identity.
        Drawable first = AppDriver.waitFor(() -> code.getDrawable() instanceof BitmapDrawable ? code.getDrawable() : null);
        // Advancing the main looper clock by 61 seconds runs whatever is scheduled within the
        // first minute, including the renewal of the code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Drawable renewed = AppDriver.waitFor(() -> code.getDrawable() != first ? code.getDrawable() : null);
        assertTrue(renewed instanceof BitmapDrawable);

        // Once the member's uuid on the server no longer matches the app's session, a manual
        // refresh leaves the default_code2 placeholder instead of a new bitmap.
        server.member("13800000001").uuid = "signed-in-elsewhere";
        click(door.findViewById(R.id.tv_refresh_two_code));
        AppDriver.waitFor(() -> shadowOf(code.getDrawable()).getCreatedFromResId() == R.mipmap.default_code2);
    }

    @Test
    public void bigImageOpensFromAPictureAndATapClosesIt() {
        // Built directly with a "picture" extra under ConVers.banner, so no login or server data
        // is needed for this screen.
        CheckBigImageActivity big = Robolectric.buildActivity(CheckBigImageActivity.class,
                new Intent().putExtra("picture", ConVers.banner + "banner1.png")).setup().get();
        click(big.findViewById(R.id.iv_image));
        assertTrue(big.isFinishing());
    }
}
