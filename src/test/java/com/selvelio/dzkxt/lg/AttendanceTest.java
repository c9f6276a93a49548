package com.selvelio.dzkxt.lg;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.selvelio.dzkxt.lg.activityview.MainActivity;
import com.selvelio.dzkxt.myapplication.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.AttendanceRoutes;

import static com.selvelio.dzkxt.lg.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AttendanceTest extends ServerTest {
    /** Inside the 300 m circle of the first group's "总部大楼". */
    private static final double LAT = 34.7467, LON = 113.6254;

    @Before
    public void deviceWithLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        LocationClient.setLocation(LAT, LON, "总部大楼附近");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Logs in and opens the attendance tab; the one fix the location stand-in gives comes before the
     * rule, so the tab is left and opened again (which locates again) until the button is offered.
     */
    private MainActivity attendanceTab(String phone, String password, int button, String label) {
        MainActivity main = AppDriver.login(phone, password);
        View root = main.getWindow().getDecorView();
        main.findViewById(R.id.lin2_shop).performClick();
        waitFor(() -> !text(root, R.id.tv_group_name).isEmpty());
        main.findViewById(R.id.lin1_firstpage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.lin2_shop).performClick();
        waitFor(() -> label.equals(text(root, button)));
        return main;
    }

    @Test
    public void clockInInsideTheRangeIsStoredAsNormalAndShownInItsRow() {
        MainActivity main = attendanceTab("13800000001", "123456", R.id.tv_click_name, "上班打卡");
        main.findViewById(R.id.iv_click).performClick();
        Dialog done = waitFor(ShadowDialog::getLatestDialog);
        List<AttendanceRoutes.Record> stored = AttendanceRoutes.last.recordsOf("10001");
        assertEquals(1, stored.size());
        assertEquals("1", stored.get(0).clockinType);
        assertEquals("总部大楼", stored.get(0).clockinLocation);
        View root = main.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_time).endsWith(stored.get(0).clockinTime.substring(11)));
        assertEquals("总部大楼", text(root, R.id.tv_address));
    }
}
