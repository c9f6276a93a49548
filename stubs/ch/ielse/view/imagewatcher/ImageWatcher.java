// Stand-in for ImageWatcher (not served by any registry): only the members this app calls.
package ch.ielse.view.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/** Keeps its settings; show opens one picture full screen (through the Loader), a tap or back closes it. */
public class ImageWatcher extends FrameLayout {
    private int statusBarHeight;
    private int errorImageRes;
    /**
     * The long-press listener is stored but never called in this stub, unlike the library, which
     * calls it when a shown picture is long-pressed.
     */
    private OnPictureLongPressListener longPressListener;
    private Loader loader;
    private ImageView picture;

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

    /** Shows the url of urlList whose index is i's key in imageGroupList. */
    public boolean show(ImageView i, SparseArray<ImageView> imageGroupList, List<String> urlList) {
        if (picture == null) {
            picture = new ImageView(getContext());
            picture.setBackgroundColor(Color.BLACK);
            picture.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    picture.setVisibility(GONE);
                }
            });
            addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        picture.setImageDrawable(null);
        picture.setVisibility(VISIBLE);
        // Only the tapped picture's url is loaded here. The library also lets the user swipe
        // through the other urls of urlList.
        loader.load(getContext(), urlList.get(imageGroupList.keyAt(imageGroupList.indexOfValue(i))), new LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                picture.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (errorDrawable != null) picture.setImageDrawable(errorDrawable);
                else picture.setImageResource(errorImageRes);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                picture.setImageDrawable(placeholder);
            }
        });
        return true;
    }

    /** True when an open picture was closed. */
    public boolean handleBackPressed() {
        if (picture == null || picture.getVisibility() != VISIBLE) return false;
        picture.setVisibility(GONE);
        return true;
    }
}
