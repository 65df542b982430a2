/*
 * Animator listener that holds a visibility flag and a button-side object given at construction.
 * Unlike FabAnimatorListener, it keeps no cancellation state and does not override
 * onAnimationCancel.
 */
package material.fab.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FabVisibilityListener extends AnimatorListenerAdapter {
    public final com.google.android.material.floatingactionbutton.a_2 fab;
    public final boolean visible;

    public FabVisibilityListener(com.google.android.material.floatingactionbutton.b_2 owner, boolean visible, com.google.android.material.floatingactionbutton.a_2 fab) {
        this.visible = visible;
        this.fab = fab;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        throw null;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        throw null;
    }
}
