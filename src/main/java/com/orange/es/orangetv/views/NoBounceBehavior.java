/*
 * An AppBarLayout behavior that records the sign of the latest nested pre-scroll and uses it to
 * correct the sign of the next nested fling. It also never intercepts touches that begin on the
 * bar. For an upward fling of a RecyclerView it recomputes the consumed flag from the first
 * visible item's position before passing the fling to the base behavior.
 */
package com.orange.es.orangetv.views;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NoBounceBehavior extends AppBarLayout.Behavior {

    /**
     * Set by whichever onNestedPreScroll overload runs and read in onNestedFling; true when the
     * last dy was positive.
     */
    private boolean scrollingDown;

    public NoBounceBehavior() {
        super();
    }

    public NoBounceBehavior(Context context, AttributeSet att) {
        super(context, att);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        scrollingDown = (dy > 0);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // The flag depends only on dy, so setting it before or after the base call gives the same
        // value.
        scrollingDown = (dy > 0);
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, final AppBarLayout child, MotionEvent ev) {
        // The behavior never takes over a touch stream through interception, so drags that start
        // on the bar are left to the bar's children.
        return false;
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        //Make the fling direction follow the last scroll direction.
        if (velocityY > 0 && !scrollingDown || velocityY < 0 && scrollingDown) {
            // Example: a fling of velocityY 1200 after a pre-scroll with dy -5 becomes -1200.
            velocityY *= -1;
        }
        //When flinging up a recyclerview, the fling counts as consumed only past the 3rd position.
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // Example: a first visible item at adapter position 2 gives false, and position 4
            // gives true; the passed consumed value is replaced in both cases.
            consumed = childAdapterPosition > 3;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
}
