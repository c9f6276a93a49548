package com.selvelio.dzkxt.lg;

import android.preference.PreferenceManager;
import android.content.SharedPreferences;

import com.selvelio.dzkxt.lg.activityview.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void loginWithPhoneAndPasswordOpensMainAndStoresTheSession() {
        MainActivity main = AppDriver.login("13800000001", "123456");
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(main);
        assertEquals("10001", sp.getString("num", ""));
        assertEquals(server.member("13800000001").uuid, sp.getString("uuid", ""));
    }
}
