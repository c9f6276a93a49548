// Stand-in for the Baidu Location SDK (not served by any registry): only the members this app calls.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The device position comes from setLocation (a test or setting gives it). start() reports it to
 * the listeners on the main thread; with no position set it reports a failed fix
 * (TypeCriteriaException), as a phone without any location source would.
 */
public class LocationClient {
    private static boolean agreePrivacy;
    private static boolean hasFix;
    private static double fixLatitude;
    private static double fixLongitude;
    private static String fixAddress;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    /** Sets the position every later start() reports. */
    public static void setLocation(double latitude, double longitude, String address) {
        hasFix = true;
        fixLatitude = latitude;
        fixLongitude = longitude;
        fixAddress = address;
    }

    public static void clearLocation() {
        hasFix = false;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        final BDLocation location = hasFix
                ? new BDLocation(BDLocation.TypeGpsLocation, fixLatitude, fixLongitude, fixAddress)
                : new BDLocation(BDLocation.TypeCriteriaException, 0, 0, null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
