// Stand-in for the Huawei Scan Kit (not served by any registry): only the members this app calls.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * No camera: a scan arrives through deliverScan(text), which hands it as an HmsScan to the
 * callback of the live RemoteView (the last one given a callback and not yet destroyed).
 */
public class RemoteView extends FrameLayout {
    private static RemoteView live;

    private OnResultCallback callback;
    private boolean lightOn;

    RemoteView(Activity activity) {
        super(activity);
    }

    /** Delivers one scanned text; returns false when no RemoteView is waiting for a result. */
    public static boolean deliverScan(String text) {
        RemoteView view = live;
        if (view == null || view.callback == null) return false;
        view.callback.onResult(new HmsScan[] {new HmsScan(text)});
        return true;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
        live = this;
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public void switchLight() {
        lightOn = !lightOn;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        if (live == this) live = null;
    }

    public static class Builder {
        private Activity activity;
        private Rect boundingBox;
        private int format;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }
}
