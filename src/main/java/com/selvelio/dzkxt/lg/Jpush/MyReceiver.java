/*
 * Bridges JPush custom messages into the app's EventBus events and a local broadcast for
 * MainActivity.
 */
package com.selvelio.dzkxt.lg.Jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.selvelio.dzkxt.lg.activityview.MainActivity;
import com.selvelio.dzkxt.lg.bean.EventStrBean;
import com.selvelio.dzkxt.lg.bean.PayBean;
import com.selvelio.dzkxt.lg.utils.KLog;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * 接收推送的自定义消息：强制退出交给各页面（EventStrBean），支付结果（JSON）交给 MainActivity（PayBean），
 * 每条消息再以 MESSAGE_RECEIVED_ACTION 本地广播给 MainActivity。
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only custom-message broadcasts are handled; any other JPush action returns here with
        // nothing posted or rebroadcast.
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        KLog.e("收到推送消息：" + message);
        if ("强制退出".equals(message)) {
            EventBus.getDefault().post(new EventStrBean(message));
        } else if (message != null && message.trim().startsWith("{")) {
            EventBus.getDefault().post(new Gson().fromJson(message, PayBean.class));
        }
        // This broadcast runs for every custom message, including the two handled above, so
        // MainActivity gets both the event and the broadcast.
        Intent msgIntent = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION);
        msgIntent.putExtra(MainActivity.KEY_MESSAGE, message);
        msgIntent.putExtra(MainActivity.KEY_EXTRAS, extras);
        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
    }
}
