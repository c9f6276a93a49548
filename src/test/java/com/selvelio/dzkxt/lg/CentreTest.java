/*
 * Robolectric tests that drive the party-building centre against the test server: logging in,
 * reaching the centre through the main screen's party grid, then following each menu entry
 * (profile, join application, points, collections, messages, thought reports). Each test asserts
 * both on the screens and on the server's stored data, which it reads through CentreRoutes. Some
 * tests change that stored data directly and then rebuild the centre, so the next profile load
 * reflects the new state. The private helpers share one pattern: act on a view, then use waitFor
 * on a condition before reading the result.
 */
package com.selvelio.dzkxt.lg;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pizidea.imagepicker.AndroidImagePicker;
import com.selvelio.dzkxt.lg.activityview.MainActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.PartyBuildingCenterActivity;
import com.selvelio.dzkxt.myapplication.R;
import com.yalantis.ucrop.UCrop;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dzkxt.lg.activityview.dangjian.ActivityNotificeDetailActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.EvaluateSelfActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.IntegralRecordActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.JoinApplyActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.JoinPartyStateActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.MyCollectionActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.MyIntegralActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.MyMeetingActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.MyMessageActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.PersonalInformationActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.PublishMyEvaluateActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.TwoLearnsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Map;

import server.CentreRoutes;

import static com.selvelio.dzkxt.lg.AppDriver.prefs;
import static com.selvelio.dzkxt.lg.AppDriver.text;
import static com.selvelio.dzkxt.lg.AppDriver.count;
import static com.selvelio.dzkxt.lg.AppDriver.next;
import static com.selvelio.dzkxt.lg.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The unchecked casts from the server's profile maps to Map<String, Object>, made so entries can
 * be put into them, are what this suppression covers.
 */
@SuppressWarnings("unchecked")
public class CentreTest extends ServerTest {

    /** Logs in, opens the party tab and taps its grid item "党建中心"; returns the centre once its menu is shown. */
    private static PartyBuildingCenterActivity centre(String phone, String password) {
        MainActivity main = AppDriver.login(phone, password);
        main.findViewById(R.id.lin3_recent).performClick();
        // The lambda returns null until the grid exists and has a view holder at adapter position
        // 3, so the click below always lands on a bound row.
        RecyclerView grid = waitFor(() -> {
            RecyclerView rv = main.findViewById(R.id.rv_party);
            return rv != null && rv.findViewHolderForAdapterPosition(3) != null ? rv : null;
        });
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        PartyBuildingCenterActivity centre = next(PartyBuildingCenterActivity.class);
        // menu() only reads visibilities, so returning before this entry becomes visible could
        // report entries that have not been set up yet.
        waitFor(() -> centre.findViewById(R.id.tv_my_integral).getVisibility() == View.VISIBLE);
        return centre;
    }

    /** Which of the centre's menu entries are shown, in layout order, as a string of 1 and 0. */
    private static String menu(Activity centre) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.tv_information, R.id.tv_join_party, R.id.tv_my_integral, R.id.tv_my_collocation,
                R.id.tv_my_message, R.id.tv_join_report}) {
            // Each entry adds one digit, so a centre that hides only the join-party entry yields
            // "101111".
            s.append(centre.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0);
        }
        return s.toString();
    }

    /**
     * Writes a real 4×4 JPEG into the app's cache directory under the given name, overwriting any
     * earlier file of that name, so the picker and the upload get readable image bytes.
     */
    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void centreMenuFollowsMembershipAndTheAvatarIsChangedThroughAlbumAndCrop() throws Exception {
        PartyBuildingCenterActivity centre = centre("13800000001", "123456");
        // This member sees every entry except join-party.
        assertEquals("101111", menu(centre));

        // Permissions are granted up front so the avatar flow reaches the photo popup without
        // stopping for a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The picker's result is set before the click, so choosing the album entry hands back this
        // file.
        AndroidImagePicker.setPickedPaths(picture("face.jpg").getPath());
        centre.findViewById(R.id.cv_person_head).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.popwindowxiangce).performClick();
        // Robolectric does not run the crop screen; the test takes its start request and answers
        // it by hand.
        ShadowActivity.IntentForResult crop = waitFor(() -> shadowOf(centre).getNextStartedActivityForResult());
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // A fresh JPEG is moved to the output path from the crop request, standing in for what the
        // crop screen would have written there.
        picture("crop.jpg").renameTo(new File(output.getPath()));
        // Resetting first means the awaited toast can only come from the upload that this result
        // triggers.
        ShadowToast.reset();
        shadowOf(centre).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        assertEquals("头像修改成功", waitFor(ShadowToast::getTextOfLatestToast));
        String stored = prefs().getString("picture", "");
        // The stored preference has the form "upload/<key>"; stripping the prefix turns
        // "upload/a.jpg" into "a.jpg", which must be a key of the server's uploads.
        assertTrue(server.uploads.containsKey(stored.substring("upload/".length())));
        Map<String, Object> profile = CentreRoutes.profile(server, "10001");
        // The server-side profile must carry the same stored path as the preference, showing the
        // new avatar was saved on the member's record.
        assertEquals(stored, ((Map<?, ?>) profile.get("memberInfo")).get("picture"));
    }

    /** Picks the given pictures through the screen's photo popup (album). */
    private static void pickPictures(Activity screen, String... paths) {
        AndroidImagePicker.setPickedPaths(paths);
        click(screen.findViewById(R.id.iv_upload));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.popwindowxiangce).performClick();
        // Returning only after the popup has closed keeps the caller's next action from running
        // while the popup is still up.
        waitFor(() -> !pop.isShowing());
    }

    /** A click on a view whose listener turns itself off until the main looper's next turn (ButterKnife's). */
    private static void click(View view) {
        // An always-true condition is used only for the looper turn it lets pass, so the listener
        // is enabled again when the click arrives.
        waitFor(() -> true);
        view.performClick();
    }

    private static View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        // a screen under another one gets no layout pass of its own
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = waitFor(() -> rv.findViewHolderForAdapterPosition(position));
        // Rows with an ll_item child return that child, so clicks land on it; other rows return
        // the whole item view.
        View item = holder.itemView.findViewById(R.id.ll_item);
        return item == null ? holder.itemView : item;
    }

    private static String toastAfter(View button) {
        // Without the reset, a toast left over from an earlier step could satisfy the wait.
        ShadowToast.reset();
        click(button);
        return waitFor(ShadowToast::getTextOfLatestToast);
    }

    private static void pickDate(Activity screen, int field, int year) {
        click(screen.findViewById(field));
        DatePickerDialog dialog = waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog
                ? (DatePickerDialog) ShadowDialog.getLatestDialog() : null);
        // The month argument is zero-based, so 4 selects May; the day is always the first.
        dialog.updateDate(year, 4, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clearing the dialogs keeps the next pickDate call from finding this dialog as the latest
        // one.
        ShadowDialog.reset();
    }

    @Test
    public void personalInformationShowsTheMembersProfile() {
        PartyBuildingCenterActivity centre = centre("13800000001", "123456");
        // Every field checked below is read from the profile of the member with id 10001.
        centre.findViewById(R.id.tv_information).performClick();
        PersonalInformationActivity info = next(PersonalInformationActivity.class);
        assertEquals("张伟", text(info, R.id.tv_person_name));
        assertEquals("男", text(info, R.id.tv_person_sex));
        assertEquals("13800000001", text(info, R.id.tv_person_phone));
        assertEquals("支部书记", text(info, R.id.tv_party_job));
        assertEquals("缩进陆港集团党委机关第一党支部综合党小组", text(info, R.id.tv_person_branch));
    }

    @Test
    public void applyingToJoinThenHandingInTheNextStagesMaterial() throws Exception {
        PartyBuildingCenterActivity centre = centre("13800000002", "654321");
        // This member has not joined yet; only join-party, points and collections are shown.
        assertEquals("011100", menu(centre));
        centre.findViewById(R.id.tv_join_party).performClick();
        JoinApplyActivity apply = next(JoinApplyActivity.class);
        ((TextView) apply.findViewById(R.id.et_apply_name)).setText("李娜");
        apply.findViewById(R.id.et_apply_sex).performClick();
        PopupWindow sex = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) sex.getContentView()).performItemClick(null, 1, 1);
        pickDate(apply, R.id.et_apply_birth, 1992);
        pickDate(apply, R.id.et_apply_jobtime, 2015);
        ((TextView) apply.findViewById(R.id.et_apply_certno)).setText("110101199205010022");
        ((TextView) apply.findViewById(R.id.et_apply_jobstation)).setText("会计");
        ((TextView) apply.findViewById(R.id.et_apply_joblevel)).setText("科员");
        click(apply.findViewById(R.id.tv_branch));
        // Tapping the branch field loads the branch list; the wait ends once the field shows the
        // branch, and the popup that opened with it is dismissed by hand.
        waitFor(() -> text(apply, R.id.tv_branch).equals("机关第一党支部"));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // Committing without pictures is refused with a toast, and nothing is sent.
        assertEquals("请上传入党申请书", toastAfter(apply.findViewById(R.id.apply_commit)));
        pickPictures(apply, picture("book1.jpg").getPath(), picture("book2.jpg").getPath());
        assertEquals("入党申请已提交，请等待审核", toastAfter(apply.findViewById(R.id.apply_commit)));
        // After a successful commit the form closes itself.
        assertTrue(apply.isFinishing());
        Map<String, Object> profile = CentreRoutes.profile(server, "10002");
        Map<?, ?> info = (Map<?, ?>) profile.get("memberInfo");
        assertEquals("0", info.get("applyState"));
        assertEquals("0", info.get("sex"));
        // The form fills in the age as the current year minus the birth year, so the expected
        // value is computed the same way at run time.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1992), text(apply, R.id.et_apply_age));
        assertEquals("机关第一党支部", profile.get("parentName"));

        // the centre reloads the profile on the application's event: until then it would open the form again
        Intent opened = waitFor(() -> {
            centre.findViewById(R.id.tv_join_party).performClick();
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return JoinPartyStateActivity.class.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        // The loop took the intent off Robolectric's started-activity queue, so the status screen
        // is built from that intent directly.
        JoinPartyStateActivity state = Robolectric.buildActivity(JoinPartyStateActivity.class, opened).setup().get();
        assertEquals("审核中", text(state, R.id.tv_join_active));

        ((Map<String, Object>) info).put("applyState", "2");
        state.finish();
        PartyBuildingCenterActivity again = reopenCentre();
        again.findViewById(R.id.tv_join_party).performClick();
        JoinPartyStateActivity stage = next(JoinPartyStateActivity.class);
        assertEquals("去申请", text(stage, R.id.tv_apply_preMember));
        stage.findViewById(R.id.tv_apply_preMember).performClick();
        PublishMyEvaluateActivity publish = next(PublishMyEvaluateActivity.class);
        pickPictures(publish, picture("pre.jpg").getPath());
        ((TextView) publish.findViewById(R.id.et_title)).setText("入党积极分子材料");
        assertEquals("提交成功，请等待审核", toastAfter(publish.findViewById(R.id.tv_publish)));
        // Handing in the next stage's material moves the stored state to "3".
        assertEquals("3", info.get("applyState"));
        // The open status screen updates its pre-member row without being reopened.
        waitFor(() -> text(stage, R.id.tv_apply_preMember).equals("审核中"));
    }

    /**
     * Builds the centre without going through the main screen; it relies on the session from the
     * earlier login.
     */
    private PartyBuildingCenterActivity reopenCentre() {
        PartyBuildingCenterActivity centre = Robolectric.buildActivity(PartyBuildingCenterActivity.class).setup().get();
        waitFor(() -> centre.findViewById(R.id.tv_my_integral).getVisibility() == View.VISIBLE);
        return centre;
    }

    @Test
    public void eachApplicationStateDecidesTheMenuAndTheNextStep() {
        AppDriver.login("13800000002", "654321");
        // The returned map is the one the server answers later profile requests from; the loop
        // relies on this when it writes a new state before each reopen.
        Map<String, Object> info = (Map<String, Object>) CentreRoutes.profile(server, "10002").get("memberInfo");
        String[][] cases = {
                // applyState, menu, screen's rows: active, pre-member, member
                {"10", "011100", null},
                {"0", "011100", "审核中"},
                {"3", "111110", "审核通过"},
                {"7", "011100", "审核失败，重新提交"},
                {"9", "111110", "审核通过"},
                {"6", "111110", "审核通过"},
        };
        for (String[] c : cases) {
            info.put("applyState", c[0]);
            PartyBuildingCenterActivity centre = reopenCentre();
            // Using the state as the assertion message shows which case failed.
            assertEquals(c[0], c[1], menu(centre));
            centre.findViewById(R.id.tv_join_party).performClick();
            // With no expected status text, the state sends the member to the application form
            // instead of the status screen.
            if (c[2] == null) {
                next(JoinApplyActivity.class);
                continue;
            }
            JoinPartyStateActivity state = next(JoinPartyStateActivity.class);
            assertEquals(c[0], c[2], text(state, R.id.tv_join_active));
            // Each remaining branch checks the row that follows the active one: in review for "3",
            // resubmission for "7", material upload of type "3" for "9", and approved for "6".
            if ("3".equals(c[0])) {
                assertEquals("审核中", text(state, R.id.tv_apply_preMember));
            } else if ("7".equals(c[0])) {
                state.findViewById(R.id.tv_join_active).performClick();
                next(JoinApplyActivity.class);
            } else if ("9".equals(c[0])) {
                state.findViewById(R.id.tv_apply_member).performClick();
                assertEquals("3", next(PublishMyEvaluateActivity.class).getIntent().getStringExtra("type"));
            } else if ("6".equals(c[0])) {
                assertEquals("审核通过", text(state, R.id.tv_apply_member));
            }
        }
    }

    @Test
    public void thoughtReportsPageToTheEndAndANewOneWithPicturesComesFirst() throws Exception {
        PartyBuildingCenterActivity centre = centre("13800000001", "123456");
        centre.findViewById(R.id.tv_join_report).performClick();
        EvaluateSelfActivity reports = next(EvaluateSelfActivity.class);
        // The first page holds 10 reports.
        waitFor(() -> count(reports, R.id.rv_self) == 10);
        SmartRefreshLayout more = reports.findViewById(R.id.refreshLayout);
        // autoLoadMore returns true when it starts a load; the second page adds one report, for
        // 11.
        assertTrue(more.autoLoadMore());
        waitFor(() -> count(reports, R.id.rv_self) == 11 && !more.isLoading());
        assertTrue(more.autoLoadMore());
        waitFor(() -> !more.isLoading());
        // The third call returns false once the list is complete, and the count stays at 11.
        assertFalse(more.autoLoadMore());
        assertEquals(11, count(reports, R.id.rv_self));

        // Row 0 is the newest report, number 11, so the list runs newest first.
        row(reports, R.id.rv_self, 0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("思想汇报11", detail.getStringExtra("title"));
        // Picture paths from the server are turned into absolute URLs by prefixing the server's
        // base URL.
        assertEquals(server.url() + "/upload/report11.jpg", detail.getStringArrayListExtra("pictures").get(0));

        reports.findViewById(R.id.tv_publish).performClick();
        PublishMyEvaluateActivity publish = next(PublishMyEvaluateActivity.class);
        ((TextView) publish.findViewById(R.id.et_title)).setText("十二月思想汇报");
        // A report without pictures is refused with a toast.
        assertEquals("请选择思想汇报图片", toastAfter(publish.findViewById(R.id.tv_publish)));
        pickPictures(publish, picture("r1.jpg").getPath(), picture("r2.jpg").getPath());
        assertEquals("思想汇报提交成功", toastAfter(publish.findViewById(R.id.tv_publish)));
        // After publishing, the list falls back to a first page of 10, with the new report on top.
        waitFor(() -> count(reports, R.id.rv_self) == 10);
        assertEquals("十二月思想汇报", ((TextView) row(reports, R.id.rv_self, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void myPointsAndTheirHistoryPageByPage() {
        PartyBuildingCenterActivity centre = centre("13800000001", "123456");
        // The extra 5-point entry is added before the screen opens, so the total shown is 19 and
        // the newest record reads "+5".
        CentreRoutes.points(server, "10001").add(CentreRoutes.entry("6", 5));
        centre.findViewById(R.id.tv_my_integral).performClick();
        MyIntegralActivity integral = next(MyIntegralActivity.class);
        waitFor(() -> text(integral, R.id.tv_integral_count).equals("19"));
        integral.findViewById(R.id.tv_integral_record).performClick();
        IntegralRecordActivity record = next(IntegralRecordActivity.class);
        waitFor(() -> count(record, R.id.rv_record) == 10);
        View first = row(record, R.id.rv_record, 0);
        assertTrue(((TextView) first.findViewById(R.id.tv_count)).getText().toString().equals("+5"));
        SmartRefreshLayout more = record.findViewById(R.id.refreshLayout);
        assertTrue(more.autoLoadMore());
        // With the added entry there are 13 records: 10 on the first page and 3 on the second,
        // after which no more pages load.
        waitFor(() -> count(record, R.id.rv_record) == 13 && !more.isLoading());
        assertTrue(more.autoLoadMore());
        waitFor(() -> !more.isLoading());
        assertFalse(more.autoLoadMore());
    }

    @Test
    public void aMemberWithoutPointsIsToldSo() {
        PartyBuildingCenterActivity centre = centre("13800000002", "654321");
        centre.findViewById(R.id.tv_my_integral).performClick();
        MyIntegralActivity integral = next(MyIntegralActivity.class);
        // This member has no points, so the total is 0 and the record screen reports this in a
        // toast instead of a list.
        waitFor(() -> text(integral, R.id.tv_integral_count).equals("0"));
        ShadowToast.reset();
        integral.findViewById(R.id.tv_integral_record).performClick();
        next(IntegralRecordActivity.class);
        assertEquals("您还没有获取过积分", waitFor(ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void myCollectionOpensAnItemAndUncollectsSeveralAtOnce() {
        PartyBuildingCenterActivity centre = centre("13800000002", "654321");
        centre.findViewById(R.id.tv_my_collocation).performClick();
        MyCollectionActivity collection = next(MyCollectionActivity.class);
        waitFor(() -> count(collection, R.id.rv_my_collection) == 3);
        // Tapping a collected item opens its detail screen with the item's id and title as extras.
        row(collection, R.id.rv_my_collection, 0).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TwoLearnsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("r201", open.getStringExtra("Id"));
        assertEquals("学党章：党员的义务", open.getStringExtra("title"));

        collection.findViewById(R.id.tv_manage).performClick();
        // Each always-true wait gives the looper a turn, so the next click is not swallowed while
        // the previous one is still being handled.
        waitFor(() -> true);
        collection.findViewById(R.id.cb_choose_all).performClick();
        waitFor(() -> true);
        // Select-all is tapped twice to select everything and then clear it, so only rows 0 and 2
        // end up chosen below.
        collection.findViewById(R.id.cb_choose_all).performClick();
        row(collection, R.id.rv_my_collection, 0).findViewById(R.id.cb_choose).performClick();
        row(collection, R.id.rv_my_collection, 2).findViewById(R.id.cb_choose).performClick();
        // The cancel button is enabled only once something is chosen.
        assertTrue(collection.findViewById(R.id.iv_cancel_choosed).isEnabled());
        assertEquals("取消收藏成功", toastAfter(collection.findViewById(R.id.iv_cancel_choosed)));
        assertEquals(1, count(collection, R.id.rv_my_collection));
        // Waits for a second toast before rebuilding the screen, so the rebuilt list comes from
        // the server after the removal.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        MyCollectionActivity reopened = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        waitFor(() -> count(reopened, R.id.rv_my_collection) == 1);
        // Only the middle item survives, which shows rows 0 and 2 were the ones removed on the
        // server.
        assertEquals("学系列讲话：担当作为", ((TextView) row(reopened, R.id.rv_my_collection, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void myMessagesListJoinedMeetingsAndActivitiesAndDownloadTheMinutes() throws Exception {
        // Storage permissions let the minutes download be written to external storage without a
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        PartyBuildingCenterActivity centre = centre("13800000001", "123456");
        centre.findViewById(R.id.tv_my_message).performClick();
        MyMessageActivity messages = next(MyMessageActivity.class);
        waitFor(() -> count(messages, R.id.rv_my_message) == 2);
        SmartRefreshLayout more = messages.findViewById(R.id.loadmore_view);
        // The message list has 2 entries and one page; the single load-more call ends with nothing
        // further to load.
        assertTrue(more.autoLoadMore());
        waitFor(() -> !more.isLoading());
        assertFalse(more.autoLoadMore());
        // Row 1 is the joined meeting, whose detail page shows its content in a web view along
        // with a minutes link.
        row(messages, R.id.rv_my_message, 1).performClick();
        MyMeetingActivity meeting = next(MyMeetingActivity.class);
        assertTrue(AppDriver.page(meeting, R.id.wv_meeting_detail).contains("十一月党委会研究年度党建考核工作"));
        assertEquals(View.VISIBLE, meeting.findViewById(R.id.tv_meeting_minutes).getVisibility());
        meeting.findViewById(R.id.tv_meeting_minutes).performClick();
        File minutes = new File(Environment.getExternalStorageDirectory(), "yukatong/meeting/十一月党委会会议纪要.docx");
        // The download has finished once the file exists with a non-zero length under the external
        // storage directory.
        waitFor(() -> minutes.length() > 0);

        // Switching to the activities tab replaces the list's content with the one joined
        // activity.
        messages.findViewById(R.id.tv_my_activity).performClick();
        waitFor(() -> count(messages, R.id.rv_my_message) == 1);
        row(messages, R.id.rv_my_message, 0).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityNotificeDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("n303", open.getStringExtra("Id"));
    }
}
