/*
 * A `LinearLayout` subclass that adds no behaviour. It offers the three usual constructors, so it
 * can be created in code or inflated from XML, with or without a default style.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MySpinner extends LinearLayout{
    public MySpinner(Context context){
        super(context);
    }

    public MySpinner(Context context, @SuppressLint({"NewApi", "LocalSuppress"}) AttributeSet attrs)
    {
        super(context,attrs);
    }

    public MySpinner(Context context,
                          @SuppressLint({"NewApi", "LocalSuppress"}) AttributeSet attrs, int defStyle)
    {
        super(context,attrs,defStyle);
    }
}
