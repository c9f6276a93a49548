/*
 * Makes a `ListView` share vertical drags with the view two levels above it. On a down event it
 * stops that ancestor from intercepting. Each move is compared with the previous y to find its
 * direction. When the list can scroll no further that way, it releases the ancestor and drops the
 * event, so the outer container takes over the drag.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MyListView extends ListView{
    /**
     * Y of the last event passed to the list, used to tell which way the finger moves.
     */
    private float lastY;
    public MyListView(Context context, @SuppressLint({"NewApi", "LocalSuppress"}) AttributeSet attrs) {
        super(context, attrs);
    }
    // Keeps the grandparent from intercepting while the list can still scroll; hands the gesture back at either end.
    @Override
    public boolean dispatchTouchEvent(@SuppressLint({"NewApi", "LocalSuppress"}) MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().getParent().requestDisallowInterceptTouchEvent(true);
        } else if(ev.getAction() == MotionEvent.ACTION_MOVE) {
            // A drop in y, for example from 300 to 280, means the finger moves up, so the list is
            // asked whether it can scroll toward later items.
            if(lastY > ev.getY()) {
                if (!canScrollList(1)) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    // Returning here skips the `lastY` update below, so `lastY` keeps the last
                    // value the list itself handled.
                    return false;
                }
            } else if(ev.getY() > lastY){
                if(!canScrollList(-1)) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            }
        }
        lastY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }
}
