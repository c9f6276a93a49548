/*
 * Takes a fresh install through its first start: the splash screen's consent dialog, the guide
 * pager and then the login screen. Agreeing is checked through the default shared preferences, and
 * each next screen is taken from the activity the previous one started.
 */
package com.selvelio.dzkxt.lg;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;

import com.selvelio.dzkxt.lg.activityview.GuidActivity;
import com.selvelio.dzkxt.lg.activityview.LoginActivity;
import com.selvelio.dzkxt.lg.activityview.SplashActivity;
import com.selvelio.dzkxt.myapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.selvelio.dzkxt.lg.AppDriver.next;
import static com.selvelio.dzkxt.lg.AppDriver.waitFor;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    @Test
    public void firstStartGoesThroughConsentAndGuideToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = waitFor(ShadowDialog::getLatestDialog);
        consent.findViewById(R.id.btn_agree).performClick();
        // Agreeing stores the consent flag in the default shared preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("IS_Agree_argument", false));

        GuidActivity guide = next(GuidActivity.class);
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // The pager jumps to its last page before the launch button is tapped, since that page is
        // where the launch button sits.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        guide.findViewById(R.id.bt_launch).performClick();

        LoginActivity login = next(LoginActivity.class);
        assertTrue(login.findViewById(R.id.bt_login).isShown());
    }
}
