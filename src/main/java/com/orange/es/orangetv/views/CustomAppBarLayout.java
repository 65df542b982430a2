/*
 * An AppBarLayout that, once setRecyclerView has supplied a list, hands every intercepted and
 * direct touch event to that RecyclerView instead of handling it itself, so a drag over the bar
 * moves the list; while no list is set it behaves as a plain AppBarLayout.
 */
package com.orange.es.orangetv.views;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomAppBarLayout extends AppBarLayout {

    private RecyclerView recyclerView;

    public CustomAppBarLayout(Context context) {
        super(context);
    }

    public CustomAppBarLayout(Context context, AttributeSet att) {
        super(context, att);
    }

    /**
     * Passing null restores the default touch handling; the list is kept in a plain field for as
     * long as this view lives.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (this.recyclerView != null) {
            return this.recyclerView.onInterceptTouchEvent(e);
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (this.recyclerView != null) {
            return this.recyclerView.onTouchEvent(e);
        }
        return super.onTouchEvent(e);
    }
}
