/*
 * Animator listener that acts only on animation end, restarting the owner's rewind countdown: any
 * running rewindTimer is cancelled and replaced by a started FourthHideTimer, which after four
 * seconds clears rewindSeconds and rewindTimer.
 */
package app.player;

import android.animation.Animator;
import android.os.CountDownTimer;

public final class SecondAnimatorRestartListener implements Animator.AnimatorListener {
    public final BasePlayerFragment owner;

    public SecondAnimatorRestartListener(BasePlayerFragment basePlayerFragment) {
        this.owner = basePlayerFragment;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        CountDownTimer countDownTimer = this.owner.rewindTimer;
        // Cancelling first keeps the older timer from finishing later, zeroing rewindSeconds early
        // and nulling the new rewindTimer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        BasePlayerFragment basePlayerFragment = this.owner;
        basePlayerFragment.rewindTimer = new FourthHideTimer(basePlayerFragment).start();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
