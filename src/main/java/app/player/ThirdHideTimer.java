/*
 * Four-second CountDownTimer whose tick interval equals its length, so only onFinish matters; it
 * resets the owner's rewindSeconds to 0 and drops the rewindTimer reference.
 */
package app.player;

import android.os.CountDownTimer;

import androidx.databinding.ViewDataBinding;

public final class ThirdHideTimer extends CountDownTimer {
    public final BasePlayerFragment<ViewDataBinding> owner;

    public ThirdHideTimer(BasePlayerFragment<ViewDataBinding> basePlayerFragment) {
        super(4000L, 4000L);
        this.owner = basePlayerFragment;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.owner.rewindSeconds = 0;
        // The owner no longer holds a timer that has already finished.
        this.owner.rewindTimer = null;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }
}
