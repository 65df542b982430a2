/*
 * A LinearLayoutManager, vertical and not reversed by default, whose smoothScrollToPosition
 * animates with its own LinearSmoothScroller. That scroller asks the enclosing manager for the
 * scroll direction, so reversed layouts move the right way. In a vertical list it puts the target
 * item's top edge at the top of the list instead of the base's default snapping.
 */
package com.orange.es.orangetv.views;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroller(Context context){
        super(context, VERTICAL, false);
    }

    public LinearLayoutManagerWithSmoothScroller(Context context, int direction, boolean reverseLayout) {
        super(context, direction, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each request; state is not used and recyclerView only
        // supplies the context.
        RecyclerView.SmoothScroller smoothScroller = new TargetSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * Not static, because it needs the enclosing manager's computeScrollVectorForPosition to learn
     * which way to move.
     */
    private final class TargetSmoothScroller extends LinearSmoothScroller {

        public TargetSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public final PointF computeScrollVectorForPosition(int targetPosition) {
            return LinearLayoutManagerWithSmoothScroller.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected final int getVerticalSnapPreference() {
            // Only vertical scrolling is affected; e.g. scrolling to position 10 leaves item 10 as
            // the first visible row when enough items follow it to fill the list.
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
}
