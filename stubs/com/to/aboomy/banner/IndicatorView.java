// Stand-in for the com.to.aboomy banner library (not served by any registry): only the members this app calls.
package com.to.aboomy.banner;

import android.content.Context;
import android.view.View;

/** Keeps the indicator settings; draws nothing. */
public class IndicatorView extends View {
    private int color;
    private int style;
    private int selectorColor;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        return this;
    }

    public IndicatorView setIndicatorStyle(int style) {
        this.style = style;
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int selectorColor) {
        this.selectorColor = selectorColor;
        return this;
    }
}
