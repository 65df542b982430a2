/*
 * Media route button that always shows the fixed mr_button_light drawable. It reaches the private
 * mRemoteIndicator field of MediaRouteButton through reflection, swaps the drawable and wires it
 * up as the view's own indicator.
 */
package com.orange.es.orangetv.screens.fragments.session;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.app.MediaRouteButton;
import android.util.AttributeSet;

import com.orange.es.orangetv.R;

import java.lang.reflect.Field;

/**
 *  Sets a different image as the MR button.
 *
 * */
public class CustomMediaRouterButton extends MediaRouteButton {

    public CustomMediaRouterButton(Context context) {
        this(context,null);
    }

    public CustomMediaRouterButton(Context context, AttributeSet attrs) {
        // The two shorter constructors end here with mediaRouteButtonStyle as the default style
        // attribute.
        this(context, attrs,R.attr.mediaRouteButtonStyle);
    }

    public CustomMediaRouterButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setRemoteIndicatorDrawable(getResources().getDrawable(R.drawable.mr_button_light));
    }

    @Override
    public void setRemoteIndicatorDrawable(Drawable d) {
        try {

            // The argument is replaced, so any drawable the caller passes is ignored.
            d = getResources().getDrawable(R.drawable.mr_button_light);

            Field field = MediaRouteButton.class.getDeclaredField("mRemoteIndicator");
            field.setAccessible(true);
            Drawable mRemoteIndicator = (Drawable) field.get(this);
            if (mRemoteIndicator != null) {
                // The old drawable is detached and unscheduled so it stops calling back into this
                // view.
                mRemoteIndicator.setCallback(null);
                unscheduleDrawable(mRemoteIndicator);
            }
            field.set(this, d);

            if (d != null) {
                // The new drawable gets this view as callback and copies its drawable state and
                // visibility.
                d.setCallback(this);
                d.setState(getDrawableState());
                d.setVisible(getVisibility() == VISIBLE, false);
            }

        } catch (Exception e) {
            new StringBuilder("problem changing drawable:").append(e.getMessage());
        }
        // Runs even when reflection failed; the field is then left unchanged.
        refreshDrawableState();
    }
}
