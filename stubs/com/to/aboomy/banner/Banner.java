// Stand-in for the com.to.aboomy banner library (not served by any registry): only the members this app calls.
package com.to.aboomy.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/** Adds one child per page (made by the HolderCreator) and shows one at a time. */
public class Banner extends FrameLayout {
    /**
     * Only stored: this stub never adds the indicator to the layout or moves it with the pages,
     * whereas the library shows it over the banner.
     */
    private IndicatorView indicator;
    private HolderCreator holderCreator;
    private long turningTime;
    private int scrollDuration;
    private boolean autoPlay;
    private int current;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            showPage((current + 1) % getChildCount());
            postDelayed(this, turningTime);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setIndicator(IndicatorView indicator) {
        this.indicator = indicator;
        return this;
    }

    public Banner setHolderCreator(HolderCreator holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    public Banner setAutoTurningTime(long turningTime) {
        this.turningTime = turningTime;
        return this;
    }

    /**
     * Kept but never read; pages swap at once by visibility, where the library animates the slide
     * over this duration.
     */
    public Banner setPagerScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        scheduleTurn();
        return this;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public Banner setPages(List<?> pages) {
        removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            addView(holderCreator.createView(getContext(), i, pages.get(i)),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showPage(0);
        scheduleTurn();
        return this;
    }

    private void showPage(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    private void scheduleTurn() {
        removeCallbacks(turn);
        if (autoPlay && getChildCount() > 1) postDelayed(turn, turningTime);
    }
}
