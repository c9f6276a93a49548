package com.selvelio.dzkxt.lg.base;

import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * The reply to a screen's post that answers with "state" and "message". The loading dialog is hidden on every
 * outcome; a failed connection or a server error is toasted, and a reply that comes after the screen finished is
 * dropped. onState runs on the UI thread.
 */
public abstract class StateCallback implements Callback {

    private final BaseActivity activity;
    private final String serverError;

    /** serverError is the toast for a server error reply. */
    protected StateCallback(BaseActivity activity, String serverError) {
        this.activity = activity;
        this.serverError = serverError;
    }

    protected abstract void onState(String state, String message);

    @Override
    public void onFailure(Request request, IOException e) {
        e.printStackTrace();
        hideAndToast("网络连接不可用");
    }

    @Override
    public void onResponse(Response response) throws IOException {
        String body = response.body().string();
        KLog.i(body);
        if (activity.isFinishing()) {
            KLog.d("已结束收到回调");
            return;
        }
        if (Utils.ifServiceError(body)) {
            hideAndToast(serverError);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(body);
            final String state = jsonObject.getString("state");
            final String message = jsonObject.getString("message");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.hide();
                    onState(state, message);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            hideAndToast(null);
        }
    }

    private void hideAndToast(final String toast) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.hide();
                if (toast != null) {
                    activity.showToast(toast);
                }
            }
        });
    }
}
