package com.selvelio.dzkxt.lg;

import android.preference.PreferenceManager;
import android.content.SharedPreferences;

import com.selvelio.dzkxt.lg.activityview.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AccountTest extends ServerTest {

    @Test
    public void loginWithPhoneAndPasswordOpensMainAndStoresTheSession() {
        MainActivity main = AppDriver.login("13800000001", "123456");
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(main);
        assertEquals("10001", sp.getString("num", ""));
        assertEquals(server.member("13800000001").uuid, sp.getString("uuid", ""));
    }
}
