/*
 * Tests the attendance features under Robolectric against the server's attendance routes. These
 * cover clock-ins inside and outside the range, late and early clock-ins with remarks, a second
 * shift, the help, rule and map pages, monthly statistics, location reports and the emergency
 * clock-in from the login screen. Before each test the device gets location, camera and storage
 * permissions, high-accuracy location mode and a fix inside the headquarters circle, and the fix
 * is cleared after. Tests log in, open the attendance tab until its rule has arrived, and tap a
 * clock-in button. They then read the dialog that shows and the records AttendanceRoutes.last
 * holds for the member number.
 */
package com.selvelio.dzkxt.lg;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.selvelio.dzkxt.lg.activityview.LoginActivity;
import com.selvelio.dzkxt.lg.activityview.MainActivity;
import com.selvelio.dzkxt.lg.fragment.DialyAttendanceCardFragment;
import com.selvelio.dzkxt.lg.activityview.kaoqin.AttendanceRangeActivity;
import com.selvelio.dzkxt.lg.activityview.kaoqin.AttendanceRuleActivity;
import com.selvelio.dzkxt.lg.activityview.kaoqin.AttendanceSpareActivity;
import com.selvelio.dzkxt.lg.activityview.kaoqin.AttendanceStatisticsActivity;
import com.selvelio.dzkxt.lg.activityview.kaoqin.AttendanceTipActivity;
import com.selvelio.dzkxt.lg.activityview.kaoqin.LocationReportActivity;
import com.selvelio.dzkxt.lg.customview.dialog.ReportSuccessDialog;
import com.selvelio.dzkxt.lg.customview.dialog.SimpleDialog;
import com.selvelio.dzkxt.lg.customview.dialog.UpErrorDialg;
import com.selvelio.dzkxt.lg.customview.dialog.UpLateDialgNew;
import com.selvelio.dzkxt.lg.customview.dialog.UpSuccessDoalg;
import com.selvelio.dzkxt.myapplication.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import server.AttendanceRoutes;

import static com.selvelio.dzkxt.lg.AppDriver.text;
import static com.selvelio.dzkxt.lg.AppDriver.find;
import static com.selvelio.dzkxt.lg.AppDriver.next;
import static com.selvelio.dzkxt.lg.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AttendanceTest extends ServerTest {
    /** Inside the circle (300 m, 500 m) of the groups' "总部大楼"; FAR is some 10 km away from every address. */
    private static final double LAT = 34.7467, LON = 113.6254, FAR = 34.85;

    /**
     * Grants what the attendance screens check and sets the fix LocationClient returns; tests that
     * need another place call setLocation again before any screen opens.
     */
    @Before
    public void deviceWithLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        LocationClient.setLocation(LAT, LON, "总部大楼附近");
    }

    @After
    public void noFixForOtherTests() {
        // The fix is static, so it is cleared here rather than left for later test classes.
        LocationClient.clearLocation();
    }

    /** The last shown dialog of the type that still shows (a loading dialog may have come after it). */
    private static <T extends Dialog> T dialog(Class<T> type) {
        // Scans from the newest shown dialog back, so the latest match that still shows is found
        // even when a dialog of another type came after it; null keeps waitFor polling.
        return waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                    return type.cast(shown.get(i));
                }
            }
            return null;
        });
    }

    /** The attendance tab's own view: the other tabs' lists may hold views with the same ids. */
    private static View tab(MainActivity main) {
        // Finds the fragment by its type, because findViewById on the activity could return a
        // same-id view from another tab.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialyAttendanceCardFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no attendance tab");
    }

    private static List<AttendanceRoutes.Record> stored(String num) {
        // Returns the server's own list for this member number, so tests can add records to it
        // before the app reads them and can see records the app adds.
        return AttendanceRoutes.last.recordsOf(num);
    }

    /**
     * Logs in and opens the attendance tab until the rule has come. With a button to wait for, the tab is
     * left and opened again (which locates again): the stand-in's one fix comes before the rule.
     */
    private MainActivity attendanceTab(String phone, String password, int button, String label) {
        MainActivity main = AppDriver.login(phone, password);
        View root = main.getWindow().getDecorView();
        main.findViewById(R.id.lin2_shop).performClick();
        // The group name is filled only once the rule reply has come.
        waitFor(() -> !text(root, R.id.tv_group_name).isEmpty());
        // With no label one load is enough. Otherwise the tab is left for the home tab and opened
        // again, so the screen locates again now that the rule is known. waitFor then holds until
        // the button shows the expected label.
        if (label != null) {
            main.findViewById(R.id.lin1_firstpage).performClick();
            // Runs the tab switch on the looper before the attendance tab is opened again.
            shadowOf(Looper.getMainLooper()).idle();
            main.findViewById(R.id.lin2_shop).performClick();
            waitFor(() -> label.equals(text(root, button)));
        }
        return main;
    }

    /** Taps a clock-in button once the 2 s the screen wants between taps (by the device clock) have passed. */
    private static void tap(Activity main, int button) throws InterruptedException {
        // Sleeps in real time because the screen measures the gap by the device clock; 2100 ms
        // clears the 2 s minimum with a margin, and idle runs pending work before the click.
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(button).performClick();
    }

    @Test
    public void clockInInsideTheRangeIsStoredAsNormalAndShownInItsRow() throws Exception {
        MainActivity main = attendanceTab("13800000001", "123456", R.id.tv_click_name, "上班打卡");
        tap(main, R.id.iv_click);
        assertEquals("上班打卡成功", ((TextView) dialog(UpSuccessDoalg.class).findViewById(R.id.tv_title)).getText().toString());
        // One record with type "1" and mark "0"; the stored location is the address name from the
        // group, not the fix's text 总部大楼附近.
        assertEquals(1, stored("10001").size());
        AttendanceRoutes.Record r = stored("10001").get(0);
        assertEquals("1", r.clockinType);
        assertEquals("0", r.clockinMark);
        assertEquals("总部大楼", r.clockinLocation);
        View root = tab(main);
        // The row shows only the time of day: substring(11) drops the 11-character "yyyy-MM-dd "
        // prefix of clockinTime.
        waitFor(() -> text(root, R.id.tv_time).equals("上班打卡时间 " + r.clockinTime.substring(11)));
        assertEquals("总部大楼", text(root, R.id.tv_address));
    }

    @Test
    public void lateAndEarlyClockInsNeedTheRemarkTheRuleAsksForAndAreJudgedByItsTimes() throws Exception {
        // Member 13800000002's rule makes the same position a late clock-in, so the button label
        // differs.
        MainActivity main = attendanceTab("13800000002", "654321", R.id.tv_click_name, "迟到打卡");
        tap(main, R.id.iv_click);
        UpLateDialgNew late = dialog(UpLateDialgNew.class);
        // Submitting with no remark shows a toast, keeps the dialog open and stores nothing.
        late.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写备注", ShadowToast.getTextOfLatestToast());
        assertTrue(late.isShowing());
        assertTrue(stored("10002").isEmpty());
        ((EditText) late.findViewById(R.id.edt_remarkes)).setText("路上堵车");
        late.findViewById(R.id.tv_submit).performClick();
        dialog(UpSuccessDoalg.class);
        // Type "2" is stored together with the typed remark.
        assertEquals("2", stored("10002").get(0).clockinType);
        assertEquals("路上堵车", stored("10002").get(0).remarks);

        View root = tab(main);
        // After the late clock-in the first row's time ends with (迟到), and the second row's button
        // offers the early-leave clock-in.
        waitFor(() -> text(root, R.id.tv_time).endsWith("(迟到)") && "早退打卡".equals(text(root, R.id.tv_click_name2)));
        // The success dialog from the first clock-in is closed before the second tap.
        dialog(UpSuccessDoalg.class).dismiss();
        tap(main, R.id.iv_click2);
        UpLateDialgNew early = dialog(UpLateDialgNew.class);
        ((EditText) early.findViewById(R.id.edt_remarkes)).setText("家中有事");
        early.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> stored("10002").size() == 2);
        // Type "3" for the early clock-in, with mark "0" as for the first one.
        assertEquals("3", stored("10002").get(1).clockinType);
        assertEquals("0", stored("10002").get(1).clockinMark);
    }

    @Test
    public void outsideEveryAddressTheClockInIsFieldWorkAtThePlaceTheLocationGives() throws Exception {
        // At the FAR latitude no address circle contains the fix, so the button offers field work.
        LocationClient.setLocation(FAR, LON, "城北科技园");
        MainActivity main = attendanceTab("13800000001", "123456", R.id.tv_click_name, "上班外勤");
        assertEquals("未进入考勤范围", text(main.getWindow().getDecorView(), R.id.tv_location_state));
        tap(main, R.id.iv_click);
        UpLateDialgNew field = dialog(UpLateDialgNew.class);
        // The field dialog shows the fix's own place text, and that same text is what gets stored,
        // with type "4".
        assertEquals("城北科技园", ((TextView) field.findViewById(R.id.tv_address)).getText().toString());
        ((EditText) field.findViewById(R.id.edt_remarkes)).setText("拜访客户");
        field.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> stored("10001").size() == 1);
        assertEquals("4", stored("10001").get(0).clockinType);
        assertEquals("城北科技园", stored("10001").get(0).clockinLocation);
    }

    @Test
    public void inTheSecondShiftTheThirdRowClocksInAndTheFirstShiftShowsAsMissed() throws Exception {
        // Member 10001 is moved to group g3 before login; in that rule the first shift shows as
        // missed in both of its rows and the third row is the one that clocks in.
        AttendanceRoutes.last.seed.memberGroups.put("10001", "g3");
        MainActivity main = attendanceTab("13800000001", "123456", R.id.tv_click_name3, "上班打卡");
        View root = tab(main);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ly_lost).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ly_lost2).getVisibility());
        tap(main, R.id.iv_click3);
        dialog(UpSuccessDoalg.class);
        // The record from the second shift carries mark "2" rather than the "0" of the first.
        assertEquals("2", stored("10001").get(0).clockinMark);
        assertEquals("1", stored("10001").get(0).clockinType);
        waitFor(() -> text(root, R.id.tv_time3).startsWith("上班打卡时间 "));
    }

    @Test
    public void outOfRangeHelpPageOffersTheServiceNumberToDial() {
        LocationClient.setLocation(FAR, LON, "城北科技园");
        MainActivity main = attendanceTab("13800000001", "123456", R.id.tv_click_name, "上班外勤");
        // Out of range, the location row opens the help page.
        main.findViewById(R.id.ly_locction).performClick();
        AttendanceTipActivity tip = next(AttendanceTipActivity.class);
        tip.findViewById(R.id.tv_phone).performClick();
        dialog(SimpleDialog.class).findViewById(R.id.yes).performClick();
        // Confirming the dialog starts a dial intent, not a call, for the service number.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
    }

    @Test
    public void rulePageShowsTheShiftsAndItsMapTheAddressesWithTheirRange() {
        // Button 0 and label null open the tab once, without the second locate.
        MainActivity main = attendanceTab("13800000001", "123456", 0, null);
        main.findViewById(R.id.tv_rule).performClick();
        AttendanceRuleActivity rule = next(AttendanceRuleActivity.class);
        // Waits for the rule reply, which fills the group name, before reading the page.
        waitFor(() -> !text(rule.getWindow().getDecorView(), R.id.tv_attendance_group).isEmpty());
        assertEquals("总部考勤组", text(rule.getWindow().getDecorView(), R.id.tv_attendance_group));
        assertEquals("全天,\n23:59:58-23:59:59\n", text(rule.getWindow().getDecorView(), R.id.tv_rule_detail));
        assertEquals("总部大楼", text(rule.getWindow().getDecorView(), R.id.tv_address));
        rule.findViewById(R.id.tv_address).performClick();
        AttendanceRangeActivity range = next(AttendanceRangeActivity.class);
        // Reads the map's overlay list by reflection: five overlays, with a marker at longitude
        // 113.7 at index 3 and the 300 m circle at index 4.
        List<OverlayOptions> overlays = ReflectionHelpers.getField(
                ((com.baidu.mapapi.map.MapView) range.findViewById(R.id.mv_location)).getMap(), "overlays");
        assertEquals(5, overlays.size());
        assertEquals(113.7, ((MarkerOptions) overlays.get(3)).getPosition().longitude, 1e-9);
        assertEquals(300, ((CircleOptions) overlays.get(4)).getRadius());
    }

    private static AttendanceRoutes.Record record(String date, String time, String type) {
        // Builds a group g1 record with mark "0"; clockinTime joins the date and time with a
        // space, the form the rows cut with substring(11).
        AttendanceRoutes.Record r = new AttendanceRoutes.Record();
        r.kqAttendanceGroupId = "g1";
        r.clockinMark = "0";
        r.clockinDate = date;
        r.clockinTime = date + " " + time;
        r.clockinType = type;
        return r;
    }

    @Test
    public void statisticsCountTheStoredClockInsMonthByMonthButNotAFutureMonth() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String today = day.format(c.getTime());
        // Setting day 1 before going back a month makes lastMonth the first day of the previous
        // month, whichever day of the month the test runs on.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -1);
        String lastMonth = day.format(c.getTime());
        // Adds one normal clock-in today, and a late and an early one on a single day last month,
        // straight into the server's list.
        Collections.addAll(stored("10001"), record(today, "08:55:00", "1"),
                record(lastMonth, "09:10:00", "2"), record(lastMonth, "17:00:00", "3"));
        MainActivity main = attendanceTab("13800000001", "123456", 0, null);
        main.findViewById(R.id.iv_count).performClick();
        AttendanceStatisticsActivity stats = next(AttendanceStatisticsActivity.class);
        View root = stats.getWindow().getDecorView();
        // The current month counts one work day and no late clock-in.
        waitFor(() -> "1天".equals(text(root, R.id.tv_work_days)));
        assertEquals(today.substring(0, 7), text(root, R.id.tv_date));
        assertEquals("0次", text(root, R.id.tv_late_times));

        // Moving right from the current month shows the error dialog instead of loading a month.
        stats.findViewById(R.id.ly_right).performClick();
        assertEquals("我们没有预知未来的能力哦！", ((TextView) dialog(UpErrorDialg.class).findViewById(R.id.tv_title)).getText().toString());
        dialog(UpErrorDialg.class).dismiss();
        stats.findViewById(R.id.ly_left).performClick();
        // Last month counts one late (type "2") and one early (type "3"); both fall on the same
        // day, so it is one work day.
        waitFor(() -> "1次".equals(text(root, R.id.tv_late_times)));
        assertEquals(lastMonth.substring(0, 7), text(root, R.id.tv_date));
        assertEquals("1次", text(root, R.id.tv_begin_off));
        assertEquals("1天", text(root, R.id.tv_work_days));

        // click idles the looper after each tap so that the debouncing listener accepts the next
        // one.
        click(stats, R.id.ly_absence_days);
        assertEquals(View.VISIBLE, root.findViewById(R.id.rv_absence_days).getVisibility());
        // With the server stopped, moving back to the current month gets no data: the work days
        // drop to 0天, the absence list is hidden and its arrow returns to the down icon.
        server.stop();
        click(stats, R.id.ly_right);
        waitFor(() -> "0天".equals(text(root, R.id.tv_work_days)));
        assertEquals(View.GONE, root.findViewById(R.id.rv_absence_days).getVisibility());
        assertEquals(R.mipmap.down, shadowOf(((ImageView) root.findViewById(R.id.iv_absence_days)).getDrawable()).getCreatedFromResId());
    }

    private static void clickText(View v, String text) {
        // Climbs from the view showing the text to its first clickable ancestor, since the label
        // itself need not take clicks; if no view shows the text, found is null and this throws.
        View found = find(v, text);
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    @Test
    public void locationReportFromTheHomeTileStoresTheShownPlace() {
        MainActivity main = AppDriver.login("13800000001", "123456");
        clickText(main.getWindow().getDecorView(), "位置上报");
        LocationReportActivity report = next(LocationReportActivity.class);
        waitFor(() -> "总部大楼附近".equals(text(report.getWindow().getDecorView(), R.id.tv_location_address)));
        report.findViewById(R.id.iv_click).performClick();
        dialog(ReportSuccessDialog.class).findViewById(R.id.ly_close).performClick();
        // Closing the success dialog finishes the report screen.
        assertTrue(report.isFinishing());
        // Exactly one report is stored, under member number 10001 and with the place the screen
        // showed.
        assertEquals(1, AttendanceRoutes.last.reports.size());
        assertEquals("10001", AttendanceRoutes.last.reports.get(0).jobNum);
        assertEquals("总部大楼附近", AttendanceRoutes.last.reports.get(0).clockinLocation);
    }

    /** Clicks a view bound with ButterKnife's debouncing listener, which takes one more click only after the looper ran. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emergencyClockInFromTheLoginScreenNeedsAPhotoAndAMatchingNameThenHidesItsLink() throws Exception {
        // This call goes out unencrypted, and the stand-in's decrypt empties plain non-ASCII values: ASCII text here.
        server.byNum("10001").memberName = "Zhang Wei";
        LocationClient.setLocation(LAT, LON, "HQ gate");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The emergency entry shows only after the attendance flag reply has come.
        waitFor(() -> login.findViewById(R.id.ly_kaoqin).getVisibility() == View.VISIBLE);
        login.findViewById(R.id.tv_to_attendance).performClick();
        AttendanceSpareActivity spare = next(AttendanceSpareActivity.class);
        View root = spare.getWindow().getDecorView();
        waitFor(() -> "HQ gate".equals(text(root, R.id.tv_location_address)));
        ((EditText) spare.findViewById(R.id.et_name)).setText("李四");
        ((EditText) spare.findViewById(R.id.et_num)).setText("10001");
        // The name 李四 does not match member 10001, but with no photo yet the photo check is what
        // refuses this first submit.
        click(spare, R.id.tv_submit);
        assertEquals("请进行考勤拍照", ShadowToast.getTextOfLatestToast());

        click(spare, R.id.tv_take_photo);
        // Waits until the started activity is the camera capture, then keeps its intent so the
        // result can be delivered to it.
        Intent capture = waitFor(() -> {
            Intent started = shadowOf(spare).getNextStartedActivityForResult().intent;
            return MediaStore.ACTION_IMAGE_CAPTURE.equals(started.getAction()) ? started : null;
        });
        File photo = new File(spare.getCacheDir(), "camera.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The cursor's DATA column points to the written file, giving the photo path to any query
        // the app makes on the content resolver.
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][]{{photo.getPath()}});
        shadowOf(spare.getContentResolver()).setCursor(cursor);
        // The result carries null data, so the photo reaches the app only through the cursor set
        // above.
        shadowOf(spare).receiveResult(capture, Activity.RESULT_OK, null);

        click(spare, R.id.tv_submit);
        // A name that does not match the number brings the error dialog and stores no backup
        // record.
        assertEquals("姓名与工号不符", ((TextView) dialog(UpErrorDialg.class).findViewById(R.id.tv_title)).getText().toString());
        dialog(UpErrorDialg.class).dismiss();
        assertTrue(AttendanceRoutes.last.backups.isEmpty());
        ((EditText) spare.findViewById(R.id.et_name)).setText("Zhang Wei");
        click(spare, R.id.tv_submit);
        // With the matching name, confirming the dialog stores the backup clock-in.
        dialog(SimpleDialog.class).findViewById(R.id.yes).performClick();
        AttendanceRoutes.Record r = AttendanceRoutes.last.backups.get(0);
        assertEquals("10001", r.jobNum);
        assertEquals("HQ gate", r.clockinLocation);
        // The picture uploaded under the record's clockinPicture key is not empty.
        assertTrue(server.uploads.get(r.clockinPicture).length > 0);
        assertEquals(Activity.RESULT_OK, shadowOf(spare).getResultCode());
        // Hands the spare screen's result back to login as if it had returned, which hides the
        // emergency entry as INVISIBLE.
        shadowOf(login).receiveResult(new Intent(login, AttendanceSpareActivity.class), Activity.RESULT_OK, shadowOf(spare).getResultIntent());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.ly_kaoqin).getVisibility());
    }
}
