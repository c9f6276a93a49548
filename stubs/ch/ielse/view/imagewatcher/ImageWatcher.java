// Stand-in for ImageWatcher (not served by any registry): only the members this app calls.
package ch.ielse.view.imagewatcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Keeps its settings; it opens no picture, so back presses are never taken. */
public class ImageWatcher extends FrameLayout {
    private int statusBarHeight;
    private int errorImageRes;
    private OnPictureLongPressListener longPressListener;
    private Loader loader;

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, String url, int pos);
    }

    public interface Loader {
        void load(Context context, String url, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadFailed(Drawable errorDrawable);

        void onLoadStarted(Drawable placeholder);
    }

    public ImageWatcher(Context context) {
        super(context);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTranslucentStatus(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        longPressListener = listener;
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    /** True when an open picture was closed; none is ever open here. */
    public boolean handleBackPressed() {
        return false;
    }
}
