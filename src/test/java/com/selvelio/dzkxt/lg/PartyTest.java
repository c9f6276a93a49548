/*
 * Walks the party-building tab of the app under Robolectric against the StandInServer that
 * ServerTest starts for each test. Each test logs in with partyTab, clicks rows, tiles and
 * buttons, and checks the screens, toasts and dialogs that follow, then asks PartyAccess what the
 * server stored. The helpers below share one pattern: row lays a list out before taking a child,
 * toastAfter clears old toasts before acting, and scope and visibleList reach the notice screen's
 * popup and tabs. The expected counts, ids and texts come from the server's seeded data, and the
 * checks read member 10001's records after logging in with the first phone.
 */
package com.selvelio.dzkxt.lg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dzkxt.lg.activityview.MainActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.ActivityNotificeDetailActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.HighOrganizationActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.NotificeDetailActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.OrganizationActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.OrganizationNoticeActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.OrganizationNotificeDetailActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.PartyMemberDetailsActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.TwoLearnActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.TwoLearnsDetailActivity;
import com.selvelio.dzkxt.lg.customview.dialog.PartyBuildingDevelopingDialog;
import com.selvelio.dzkxt.lg.fragment.PartyBuilingFragment;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.myapplication.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.PartyAccess;
import server.StandInServer;

import static com.selvelio.dzkxt.lg.AppDriver.count;
import static com.selvelio.dzkxt.lg.AppDriver.text;
import static com.selvelio.dzkxt.lg.AppDriver.next;
import static com.selvelio.dzkxt.lg.AppDriver.page;
import static com.selvelio.dzkxt.lg.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PartyTest extends ServerTest {

    /** Logs in and opens the party tab; waits until both learning sections are shown. */
    private MainActivity partyTab(String phone, String password) {
        // The login returns the main screen, and clicking lin3_recent switches it to the party
        // tab.
        MainActivity main = AppDriver.login(phone, password);
        main.findViewById(R.id.lin3_recent).performClick();
        // Both lists are filled from the server after the tab opens, so the method returns only
        // once each list has rows.
        waitFor(() -> count(main, R.id.rv_newslist) > 0 && count(main, R.id.rv_party_history) > 0);
        return main;
    }

    /**
     * Gives null when no PartyBuilingFragment is attached, so a caller that reads its view must
     * call this only after partyTab.
     */
    private static Fragment partyFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PartyBuilingFragment) {
                return f;
            }
        }
        return null;
    }

    /** The row at a position of a list, laid out as the screen would. */
    private static View row(ViewGroup list, int position) {
        // A list that was never measured and laid out has no child views, so getChildAt would give
        // null. Fixing the size at 1080 by 4000 lets the list lay out its rows, and position is
        // then a child index: it matches the adapter position only while the list starts at its
        // top and the rows fit in 4000 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position);
    }

    private static String toastAfter(Runnable action) {
        // Resetting first means the text waited for comes from this action: after a reset the
        // latest toast text is null until a new toast appears.
        ShadowToast.reset();
        action.run();
        return waitFor(ShadowToast::getTextOfLatestToast);
    }

    /** Clicks a grid tile of the party tab: 0 组织机构, 1 消息通知. */
    private static void tile(MainActivity main, int position) {
        row(main.findViewById(R.id.rv_party), position).performClick();
    }

    @Test
    public void partyTabShowsBannerAndSectionsAndTheMoreListPagesToItsEnd() {
        MainActivity main = partyTab("13800000001", "123456");
        assertEquals("党史微课堂", text(main, R.id.tv_title_one));
        assertEquals("学习资源", text(main, R.id.tv_title_two));
        ViewGroup banner = partyFragment(main).getView().findViewById(R.id.banner);
        // The banner fills in after the tab has opened, so the test waits for its three pages
        // before it counts the lists.
        waitFor(() -> banner.getChildCount() == 3);
        assertEquals(3, count(main, R.id.rv_party_history));
        assertEquals(3, count(main, R.id.rv_newslist));

        main.findViewById(R.id.tv_history_more).performClick();
        TwoLearnActivity more = next(TwoLearnActivity.class);
        // The first page gives 5 rows, and the load below adds a second page of 2, so the list
        // reaches 7.
        waitFor(() -> count(more, R.id.rl_two_learn) == 5);
        SmartRefreshLayout refresh = more.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        waitFor(() -> count(more, R.id.rl_two_learn) == 7);
        // A third load finds nothing: the app toasts 无数据 and keeps the 7 rows.
        assertEquals("无数据", toastAfter(refresh::autoLoadMore));
        assertEquals(7, count(more, R.id.rl_two_learn));
        // Once the end has been reached, autoLoadMore starts no further load and returns false.
        assertFalse(refresh.autoLoadMore());
        // Child 6 is the seventh and last row, and its intent carries that row's id together with
        // the section type.
        row(more.findViewById(R.id.rl_two_learn), 6).performClick();
        TwoLearnsDetailActivity detail = next(TwoLearnsDetailActivity.class);
        assertEquals("r107", detail.getIntent().getStringExtra("Id"));
        assertEquals("PartyHistory", detail.getIntent().getStringExtra("type"));
    }

    @Test
    public void readingEarnsPointsCommentsAreStoredAndAResourceIsCollectedAndShared() throws Exception {
        MainActivity main = partyTab("13800000001", "123456");
        ShadowToast.reset();
        // Opening a resource earns a point, and its toast can come while the detail screen loads,
        // so toasts are cleared before the click.
        row(main.findViewById(R.id.rv_party_history), 0).performClick();
        TwoLearnsDetailActivity detail = next(TwoLearnsDetailActivity.class);
        assertEquals("恭喜你获得1积分", waitFor(ShadowToast::getTextOfLatestToast));
        assertTrue(page(detail, R.id.wb_learns_details).contains("回顾党成立以来团结带领人民走过的百年历程"));

        assertEquals("收藏成功", toastAfter(() -> detail.findViewById(R.id.iv_collocation).performClick()));
        assertEquals("[r101]", PartyAccess.collections(server, "10001").toString());

        ((EditText) detail.findViewById(R.id.et_discuss)).setText("学习了");
        assertEquals("评论成功", toastAfter(() -> detail.findViewById(R.id.tv_publish).performClick()));
        assertEquals("学习了", PartyAccess.lastComment(server, "r101"));
        // A stored comment also empties the input box.
        assertEquals("", ((EditText) detail.findViewById(R.id.et_discuss)).getText().toString());

        detail.findViewById(R.id.iv_shared).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("恭喜你获得2积分", toastAfter(() -> share.findViewById(R.id.iv_qq).performClick()));
        // Entries come in the order the points were earned, here reading, collecting, commenting
        // and sharing, in PartyAccess's "learnId:pointType:pointNum" form. The last entry is worth
        // 2, matching the share toast.
        assertEquals("[r101:0:1, r101:4:1, r101:3:1, r101:5:2]", PartyAccess.points(server, "10001", "r101"));
    }

    @Test
    public void pointsAreGivenOnceAnEmptyCommentIsRefusedAndACollectionIsKnownOnReopening() {
        MainActivity main = partyTab("13800000001", "123456");
        row(main.findViewById(R.id.rv_party_history), 0).performClick();
        TwoLearnsDetailActivity first = next(TwoLearnsDetailActivity.class);
        waitFor(() -> PartyAccess.points(server, "10001", "r101").equals("[r101:0:1]"));
        assertEquals("收藏成功", toastAfter(() -> first.findViewById(R.id.iv_collocation).performClick()));
        // An empty comment is refused by the app, so nothing reaches the server and lastComment
        // stays null.
        assertEquals("评论内容不能为空", toastAfter(() -> first.findViewById(R.id.tv_publish).performClick()));
        assertNull(PartyAccess.lastComment(server, "r101"));
        first.finish();

        ShadowToast.reset();
        row(main.findViewById(R.id.rv_party_history), 0).performClick();
        TwoLearnsDetailActivity again = next(TwoLearnsDetailActivity.class);
        ImageView collected = again.findViewById(R.id.iv_collocation);
        // On reopening, the app asks the server whether the resource is collected and shows the
        // study_module picture when it is. The test waits for that picture before it clicks.
        waitFor(() -> collected.getDrawable() != null && shadowOf(collected.getDrawable()).getCreatedFromResId() == R.mipmap.study_module);
        assertEquals("取消收藏成功", toastAfter(() -> again.findViewById(R.id.iv_collocation).performClick()));
        // Reopening earned no second reading point, and uncollecting removed neither the collect
        // point nor anything else from the list.
        assertEquals("[r101:0:1, r101:4:1]", PartyAccess.points(server, "10001", "r101"));
        assertEquals("[]", PartyAccess.collections(server, "10001").toString());
    }

    @Test
    public void aPartyMemberSeesTheOrganisationItsGroupsAndDialsAMember() {
        MainActivity main = partyTab("13800000001", "123456");
        tile(main, 0);
        HighOrganizationActivity org = next(HighOrganizationActivity.class);
        waitFor(() -> text(org, R.id.tv_party_committee).equals("陆港集团党委"));
        ExpandableListView branches = org.findViewById(R.id.ex_party_branch);
        assertEquals(2, branches.getExpandableListAdapter().getGroupCount());
        assertEquals(3, branches.getExpandableListAdapter().getChildrenCount(0));
        // Clicking the header of group 0 expands it. The flat positions are then 0 for the header,
        // 1 for its first child and 2 for its second child.
        branches.performItemClick(row(branches, 0), 0, 0);
        assertTrue(branches.isGroupExpanded(0));
        // Flat position 2 is the second branch group of group 0, which opens that group's screen.
        branches.performItemClick(row(branches, 2), 2, 0);

        OrganizationActivity group = next(OrganizationActivity.class);
        waitFor(() -> text(group, R.id.tv_party_group).equals("综合党小组"));
        assertEquals("机关第一党支部", text(group, R.id.tv_party_branch));
        ListView members = group.findViewById(R.id.listview);
        assertEquals(2, members.getAdapter().getCount());
        // Position 1 is the second of the group's two members.
        members.performItemClick(row(members, 1), 1, 1);

        PartyMemberDetailsActivity member = next(PartyMemberDetailsActivity.class);
        assertEquals("周静", text(member, R.id.tv_member_name));
        assertEquals("机关第一党支部综合党小组", text(member, R.id.tv_member_info));
        member.findViewById(R.id.bt_add_to_cotant).performClick();
        // The dial button starts an ACTION_DIAL intent with the member's number and no other
        // screen, so the next started intent is the dial intent.
        Intent dial = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000031", dial.getDataString());
    }

    @Test
    public void aMemberWhoIsNotInThePartyGetsTheWelcomeDialogForMemberOnlyTiles() {
        // This account is not a party member, so both member-only tiles show the welcome dialog
        // and open no screen.
        MainActivity main = partyTab("13800000002", "654321");
        tile(main, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PartyBuildingDevelopingDialog);
        // Clearing the dialog record means the check below can only pass if tile 1 shows its own
        // dialog.
        ShadowDialog.reset();
        tile(main, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PartyBuildingDevelopingDialog);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aMemberLookupTheServerFailsTakesDownTheLoadingWindow() {
        MainActivity main = partyTab("13800000001", "123456");
        // The person-details route now answers with an HTML error page instead of its usual reply.
        // Tile 0 looks the member up through this route before it opens anything.
        server.page(StandInServer.path(ConVers.getPersonDetails), r -> "<html>502 Bad Gateway</html>");
        // The failed lookup must both toast the server error and close the loading popup.
        assertEquals("服务器异常,请稍后重试", toastAfter(() -> tile(main, 0)));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void noticesPageByScopeOpenAndMeetingsAndActivitiesAreJoinedOnce() throws Exception {
        MainActivity main = partyTab("13800000001", "123456");
        tile(main, 1);
        OrganizationNoticeActivity notices = next(OrganizationNoticeActivity.class);
        waitFor(() -> count(notices, R.id.rv_meeting) == 5);
        SmartRefreshLayout more = notices.findViewById(R.id.loadmore_view);
        more.autoLoadMore();
        waitFor(() -> count(notices, R.id.rv_meeting) == 7);
        assertEquals("无数据", toastAfter(more::autoLoadMore));

        // The branch scope narrows the list to 2 notices, and the lg scope brings back 5.
        scope(notices, R.id.tv_branch_notice);
        waitFor(() -> count(notices, R.id.rv_meeting) == 2);
        scope(notices, R.id.tv_lg_notice);
        waitFor(() -> count(notices, R.id.rv_meeting) == 5);
        row(notices.findViewById(R.id.rv_meeting), 0).performClick();
        OrganizationNotificeDetailActivity announcement = next(OrganizationNotificeDetailActivity.class);
        assertEquals("n101", announcement.getIntent().getStringExtra("Id"));
        assertTrue(page(announcement, R.id.wv_notifice_detail).contains("各支部按照党委部署开展主题教育"));

        TabLayout tabs = notices.findViewById(R.id.tablayout);
        tabs.getTabAt(1).select();
        // Each tab has its own RecyclerView inside the container, so the shown list is picked out
        // by its row count.
        ViewGroup meetings = waitFor(() -> visibleList(notices, 3));
        row(meetings, 1).performClick();
        NotificeDetailActivity meeting = next(NotificeDetailActivity.class);
        assertTrue(page(meeting, R.id.wv_notifice_detail).contains("第一支部召开组织生活会"));
        meeting.findViewById(R.id.bt_notice_agree).performClick();
        Dialog agreed = waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
        assertEquals("您已同意参加会议", ((TextView) agreed.findViewById(R.id.bt_know_close)).getText().toString());
        // The member had already joined the first three before this test, and agreeing to the
        // meeting appended n202.
        assertEquals("[n203, n201, n303, n202]", PartyAccess.joined(server, "10001").toString());
        // A second agree on the same meeting is refused with a toast.
        assertEquals("您已同意参加该会议", toastAfter(() -> meeting.findViewById(R.id.bt_notice_agree).performClick()));

        tabs.getTabAt(2).select();
        ViewGroup activities = waitFor(() -> visibleList(notices, 2));
        row(activities, 0).performClick();
        ActivityNotificeDetailActivity activity = next(ActivityNotificeDetailActivity.class);
        assertTrue(page(activity, R.id.wv_notifice_detail).contains("组织党员志愿者到社区开展便民服务"));
        ShadowDialog.reset();
        activity.findViewById(R.id.bt_notice_agree).performClick();
        // Joining the activity gives no result this test reads, so it waits on the server until
        // the join list grows to 5.
        waitFor(() -> PartyAccess.joined(server, "10001").size() == 5);
        assertEquals("[n203, n201, n303, n202, n301]", PartyAccess.joined(server, "10001").toString());
    }

    /** Picks a scope in the notice screen's filter popup. */
    private static void scope(OrganizationNoticeActivity notices, int label) {
        // The scope labels live in a popup window, not in the activity, so they are found through
        // the latest popup's content view.
        notices.findViewById(R.id.iv_notice_choose).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(label).performClick();
    }

    /** The shown notice list that has this many rows, or null. */
    private static RecyclerView visibleList(Activity a, int rows) {
        return find(a.findViewById(R.id.container), rows);
    }

    private static RecyclerView find(View view, int rows) {
        // Hidden views and everything under them are skipped, so lists on tabs that are not
        // showing never match. The search is depth-first and returns the first shown RecyclerView
        // whose adapter has exactly the given number of rows.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            return list.getAdapter() != null && list.getAdapter().getItemCount() == rows ? list : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i), rows);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
