/*
 * A RecyclerView whose touch handling can be switched off with setIsClickable(false). While
 * switched off it intercepts every event and reports each one as handled without scrolling, so
 * neither the list nor its items react. While switched on (the default) it behaves as a plain
 * RecyclerView.
 */
package com.orange.es.orangetv.views.epg;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BlockingRecyclerView extends RecyclerView {

    private boolean clickable = true;

    public BlockingRecyclerView(Context context) {
        super(context);
    }

    public BlockingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIsClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // When blocked the base is never called, so no scroll or fling can start.
        return !clickable || super.onTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning true while blocked keeps item views from receiving the events.
        return !clickable || super.onInterceptTouchEvent(e);
    }

}
