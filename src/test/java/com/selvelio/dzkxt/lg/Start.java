/*
 * Drives one first start of the app through the splash screen, privacy consent, guide and login,
 * as a new member would, against a StandInServer started here rather than through ServerTest. At
 * each screen it reaches, print writes every shown non-empty text to standard output. The finally
 * block stops the server even when a step fails.
 */
package com.selvelio.dzkxt.lg;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selvelio.dzkxt.lg.activityview.GuidActivity;
import com.selvelio.dzkxt.lg.activityview.LoginActivity;
import com.selvelio.dzkxt.lg.activityview.MainActivity;
import com.selvelio.dzkxt.lg.activityview.SplashActivity;
import com.selvelio.dzkxt.myapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

import static com.selvelio.dzkxt.lg.AppDriver.next;
import static com.selvelio.dzkxt.lg.AppDriver.waitFor;

/**
 * The start command (see README): runs the app under Robolectric as the Android host does, with the
 * server stand-in, and follows a first start as a new member would, printing each screen it reaches.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void firstStart() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            print(splash.getWindow().getDecorView(), "SplashActivity");
            // The consent dialog appears after the splash screen is set up, so the run waits for
            // it before clicking agree.
            Dialog consent = waitFor(ShadowDialog::getLatestDialog);
            print(consent.getWindow().getDecorView(), "privacy consent");
            consent.findViewById(R.id.btn_agree).performClick();

            GuidActivity guide = next(GuidActivity.class);
            ViewPager pager = guide.findViewById(R.id.view_pager);
            // Moves to the last guide page before the launch button is clicked.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            print(guide.getWindow().getDecorView(), "GuidActivity, last page");
            guide.findViewById(R.id.bt_launch).performClick();

            LoginActivity login = next(LoginActivity.class);
            print(login.getWindow().getDecorView(), "LoginActivity");
            // Logs in with the first seeded member's phone and password, and ticks the agreement
            // box before clicking login.
            StandInServer.Member member = server.data.members.get(0);
            ((EditText) login.findViewById(R.id.et_username)).setText(member.memberPhone);
            ((EditText) login.findViewById(R.id.et_password)).setText(member.password);
            ((CheckBox) login.findViewById(R.id.ck_agreement)).setChecked(true);
            login.findViewById(R.id.bt_login).performClick();

            Activity main = next(MainActivity.class);
            waitFor(() -> true);
            print(main.getWindow().getDecorView(), "MainActivity, home tab, logged in as " + member.memberName);
        } finally {
            server.stop();
        }
    }

    private static void print(View root, String screen) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        // Prints a "== screen" header, then each collected text on its own indented line.
        System.out.println("== " + screen + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view is skipped with all its children, and empty texts are left out.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
