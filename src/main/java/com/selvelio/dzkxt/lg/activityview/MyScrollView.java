/*
 * Makes a `ScrollView` claim every touch sequence for itself. Children see only the down event,
 * and the scroll view handles every event that follows.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
  public MyScrollView(Context context, @SuppressLint({"NewApi", "LocalSuppress"}) AttributeSet attrs) {
    super(context, attrs);
  }
  // Lets children receive the down event, then intercepts every following event.
  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onInterceptTouchEvent(@SuppressLint({"NewApi", "LocalSuppress"}) MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      // The down event is also fed to this view's own `onTouchEvent`, so it has the gesture's
      // start point when the later events arrive intercepted.
      onTouchEvent(ev);
      return false;
    } else {
      return true;
    }
  }
}
