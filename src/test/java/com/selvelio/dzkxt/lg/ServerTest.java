package com.selvelio.dzkxt.lg;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Tests of the app's jobs: each runs against a fresh server stand-in that the app's ConVers points at. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    /** Runs what the last clicks posted first: ButterKnife takes no click until the main looper has run. */
    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }
}
