/*
 * Owns one LocationClient built on the application context, so an instance does not hold on to an
 * Activity. Results arrive only after doLocation has registered the listener. The registered flag
 * keeps repeated calls from adding it twice.
 */
package com.selvelio.dzkxt.lg.utils;

import android.content.Context;

import com.baidu.location.LocationClient;

/**
 * 百度定位封装。doLocation() 注册 MyLocationListener（它把每次定位结果以 EventDouble("位置刷新", ...) 发到 EventBus），
 * start() 开始定位，stop() 停止，restart() 重新开始。
 */
public class BDLocationUtils {

    private final LocationClient mLocationClient;
    private final MyLocationListener myListener = new MyLocationListener();
    private boolean registered;

    public BDLocationUtils(Context context) {
        mLocationClient = new LocationClient(context.getApplicationContext());
    }

    /** 注册定位监听，只注册一次 */
    public void doLocation() {
        if (!registered) {
            mLocationClient.registerLocationListener(myListener);
            registered = true;
        }
    }

    public void start() {
        mLocationClient.start();
    }

    public void stop() {
        mLocationClient.stop();
    }

    /**
     * Stops and then starts the same client, in that order.
     */
    public void restart() {
        mLocationClient.stop();
        mLocationClient.start();
    }
}
