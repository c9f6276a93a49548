/*
 * Runs on each connectivity broadcast. It reads the active network, writes the shared flag, logs
 * the state, then posts the event, so subscribers already see the updated netState.
 */
package com.selvelio.dzkxt.lg.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selvelio.dzkxt.lg.application.MyApplication;
import com.selvelio.dzkxt.lg.fragment.MealHomeFragment;
import com.selvelio.dzkxt.lg.utils.KLog;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络连接变化广播（CONNECTIVITY_CHANGE）：记下 MyApplication.netState（1 有网络，2 无网络），
 * 并发出 MealHomeFragment.NetworkChangeEvent。
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active; both that case and a
        // network that is not yet connected count as disconnected.
        boolean isConnected = info != null && info.isConnected();
        MyApplication.netState = isConnected ? 1 : 2;
        KLog.i("网络连接状态" + isConnected);
        EventBus.getDefault().post(new MealHomeFragment.NetworkChangeEvent(isConnected));
    }
}
