/*
 * Animator listener tied to one BottomAppBar that sets the bar's b field to null when an animation
 * ends; its start callback is empty.
 */
package ui.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarHideListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public BottomAppBarHideListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.bar.b = null;
    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }
}
