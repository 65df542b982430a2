/*
 * Animator listener that, when an animation ends without having been cancelled, calls the bar's i
 * method with the stored menu view, offset and visibility, passing false as the last argument.
 */
package ui.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarMenuAnimListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int menuOffset;
    public final boolean visible;

    public BottomAppBarMenuAnimListener(final BottomAppBar bar, final ActionMenuView menuView, final int menuOffset, final boolean visible) {
        this.bar = bar;
        this.menuView = menuView;
        this.menuOffset = menuOffset;
        this.visible = visible;
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel, so this flag is what stops i from
     * running for a cancelled animation; nothing resets it.
     */
    public boolean cancelled;
    

    @Override
    public final void onAnimationCancel(Animator animator) {
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!cancelled) {
            bar.i(menuView, menuOffset, visible, false);
        }
    }


}
