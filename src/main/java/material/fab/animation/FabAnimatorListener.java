/*
 * Animator listener that keeps a visibility flag and a button-side object from its constructor,
 * and sets cancelled when the animation is cancelled.
 */
package material.fab.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FabAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Starts false, and nothing in this class resets it. Once onAnimationCancel has run, it stays
     * true for the rest of this instance's life.
     */
    public boolean cancelled;
    public final com.google.android.material.floatingactionbutton.a_2 fab;
    public final boolean visible;

    public FabAnimatorListener(com.google.android.material.floatingactionbutton.b_2 owner, boolean visible, com.google.android.material.floatingactionbutton.a_2 fab) {
        this.visible = visible;
        this.fab = fab;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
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
