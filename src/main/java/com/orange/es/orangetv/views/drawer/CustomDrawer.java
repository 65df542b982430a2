/*
 * A DrawerLayout that does not intercept touches starting in a top strip as tall as
 * topmenu_height, so that strip never starts a drawer drag and its touches go to the children. Any
 * exception thrown by the base interception is caught, and the event is then left uncaught as
 * well.
 */
package com.orange.es.orangetv.views.drawer;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.orange.es.orangetv.R;

public class CustomDrawer extends DrawerLayout {

    public CustomDrawer(Context context) {
        super(context);
    }

    public CustomDrawer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomDrawer(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // getY is relative to this view and the dimension is in pixels; e.g. with a 56 px
            // strip, a touch at y 40 goes to the children and one at y 80 goes to DrawerLayout.
            if (event.getY() < getContext().getResources().getDimension(R.dimen.topmenu_height)) {
                return false;
            }
            return super.onInterceptTouchEvent(event);
        } catch (Exception ex){
            new StringBuilder("onInterceptTouchEvent ex: ").append(ex.getMessage());
            return false;
        }
    }
}
