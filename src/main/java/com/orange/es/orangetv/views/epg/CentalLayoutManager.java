/*
 * A LinearLayoutManager whose smoothScrollToPosition uses a scroller that brings the target item
 * to the middle of the list rather than to an edge. The centring comes from overriding
 * calculateDtToFit, which LinearSmoothScroller uses for both axes, so it works for horizontal and
 * vertical lists alike.
 */
package com.orange.es.orangetv.views.epg;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CentalLayoutManager extends LinearLayoutManager {

    public CentalLayoutManager(Context context) {
        super(context);
    }

    public CentalLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CentalLayoutManager(Context context, AttributeSet att, int defStyleAtt, int defStyleRes) {
        super(context, att, defStyleAtt, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView
            , RecyclerView.State state
            , int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenteringSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        // A fresh scroller is created per request; state is not used and recyclerView only
        // supplies the context.
        startSmoothScroll(smoothScroller);
    }

    /**
     * Static, because it needs nothing from the manager; the base scroller gets the direction from
     * the layout manager, which provides scroll vectors.
     */
    private static final class CenteringSmoothScroller extends LinearSmoothScroller {

        CenteringSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public final int calculateDtToFit(int viewStart,
                                          int viewEnd,
                                          int boxStart,
                                          int boxEnd,
                                          int snapPreference) {
            // Box centre minus view centre, ignoring snapPreference; e.g. a box of 0 to 1000
            // (centre 500) and a view of 800 to 1000 (centre 900) give -400, moving the view 400
            // px toward the start so its centre lands on 500; integer division drops half pixels.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

    }
}
