// Stand-in for the pizidea image picker (not served by any registry): only the members this app calls.
package com.pizidea.imagepicker;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pizidea.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * No gallery screen: the user's choice is the list of file paths set with setPickedPaths (by a
 * test or setting). A pick hands it to the listener on the main thread: pickSingle only the
 * first path, pickMulti all of them; with none set, an empty list (nothing picked).
 */
public class AndroidImagePicker {
    private static final AndroidImagePicker INSTANCE = new AndroidImagePicker();
    private static List<String> pickedPaths = new ArrayList<>();

    public interface OnImagePickCompleteListener {
        void onImagePickComplete(List<ImageItem> items);
    }

    public static AndroidImagePicker getInstance() {
        return INSTANCE;
    }

    public static void setPickedPaths(String... paths) {
        pickedPaths = new ArrayList<>(Arrays.asList(paths));
    }

    public void pickSingle(Activity activity, boolean showCamera, OnImagePickCompleteListener listener) {
        deliver(pickedPaths.isEmpty() ? pickedPaths : pickedPaths.subList(0, 1), listener);
    }

    public void pickMulti(Activity activity, boolean showCamera, OnImagePickCompleteListener listener) {
        deliver(pickedPaths, listener);
    }

    private void deliver(List<String> paths, final OnImagePickCompleteListener listener) {
        final List<ImageItem> items = new ArrayList<>();
        for (String p : paths) items.add(new ImageItem(p));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onImagePickComplete(items);
            }
        });
    }
}
