/*
 * Linear layout manager whose smooth scrolls end with the target item centred in the RecyclerView
 * rather than snapped to an edge. Each smoothScrollToPosition call builds a new
 * CenterSmoothScroller, gives it the position and starts it.
 */
package com.orange.es.orangetv.layouts;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CenterLayoutManager extends LinearLayoutManager {

  public CenterLayoutManager(Context context) {
    super(context);
  }

  public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
      int position) {
    LinearSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
    smoothScroller.setTargetPosition(position);
    startSmoothScroll(smoothScroller);
  }

  /** Scrolls so that the target view ends up centered in the parent. */
  private static final class CenterSmoothScroller extends LinearSmoothScroller {

    CenterSmoothScroller(Context context) {
      super(context);
    }

    @Override
    public final int calculateDtToFit(final int viewStart, final int viewEnd, final int boxStart,
        final int boxEnd, final int snapPreference) {
      // Returns the distance from the view's centre to the box's centre, each taken as start plus
      // half the length with integer division. Example: box 0..1000 and view 1200..1400 give 500 -
      // 1300 = -800. snapPreference is ignored, so the view is centred whichever side of the box
      // it starts from.
      return ((boxEnd - boxStart) / 2 + boxStart) - ((viewEnd - viewStart) / 2 + viewStart);
    }
  }
}
