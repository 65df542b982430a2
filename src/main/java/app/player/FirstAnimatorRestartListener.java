/*
 * Animator listener that acts only on animation end, restarting the owner's forward countdown: any
 * running forwardTimer is cancelled and replaced by a started SecondHideTimer, which after four
 * seconds clears forwardSeconds and forwardTimer.
 */
package app.player;

import android.animation.Animator;
import android.os.CountDownTimer;

public final class FirstAnimatorRestartListener implements Animator.AnimatorListener {
    public final BasePlayerFragment owner;

    public FirstAnimatorRestartListener(BasePlayerFragment basePlayerFragment) {
        this.owner = basePlayerFragment;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        CountDownTimer countDownTimer = this.owner.forwardTimer;
        // Cancelling first keeps the older timer from finishing later, zeroing forwardSeconds
        // early and nulling the new forwardTimer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        BasePlayerFragment basePlayerFragment = this.owner;
        basePlayerFragment.forwardTimer = new SecondHideTimer(basePlayerFragment).start();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
