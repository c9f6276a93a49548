package com.selvelio.dzkxt.lg;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pizidea.imagepicker.AndroidImagePicker;
import com.selvelio.dzkxt.lg.activityview.MainActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.PartyBuildingCenterActivity;
import com.selvelio.dzkxt.myapplication.R;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import server.CentreRoutes;

import static com.selvelio.dzkxt.lg.AppDriver.next;
import static com.selvelio.dzkxt.lg.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CentreTest extends ServerTest {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Logs in, opens the party tab and taps its grid item "党建中心"; returns the centre once its menu is shown. */
    private static PartyBuildingCenterActivity centre(String phone, String password) {
        MainActivity main = AppDriver.login(phone, password);
        main.findViewById(R.id.lin3_recent).performClick();
        RecyclerView grid = waitFor(() -> {
            RecyclerView rv = main.findViewById(R.id.rv_party);
            return rv != null && rv.findViewHolderForAdapterPosition(3) != null ? rv : null;
        });
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        PartyBuildingCenterActivity centre = next(PartyBuildingCenterActivity.class);
        waitFor(() -> centre.findViewById(R.id.tv_my_integral).getVisibility() == View.VISIBLE);
        return centre;
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Which of the centre's menu entries are shown, in layout order, as a string of 1 and 0. */
    private static String menu(Activity centre) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.tv_information, R.id.tv_join_party, R.id.tv_my_integral, R.id.tv_my_collocation,
                R.id.tv_my_message, R.id.tv_join_report}) {
            s.append(centre.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0);
        }
        return s.toString();
    }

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
        assertEquals("101111", menu(centre));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AndroidImagePicker.setPickedPaths(picture("face.jpg").getPath());
        centre.findViewById(R.id.cv_person_head).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.popwindowxiangce).performClick();
        ShadowActivity.IntentForResult crop = waitFor(() -> shadowOf(centre).getNextStartedActivityForResult());
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        picture("crop.jpg").renameTo(new File(output.getPath()));
        ShadowToast.reset();
        shadowOf(centre).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        assertEquals("头像修改成功", waitFor(ShadowToast::getTextOfLatestToast));
        String stored = prefs().getString("picture", "");
        assertTrue(server.uploads.containsKey(stored.substring("upload/".length())));
        Map<String, Object> profile = CentreRoutes.profile(server, "10001");
        assertEquals(stored, ((Map<?, ?>) profile.get("memberInfo")).get("picture"));
    }
}
