/*
 * Four-second CountDownTimer whose tick interval equals its length, so only onFinish matters; it
 * resets the owner's forwardSeconds to 0 and drops the forwardTimer reference.
 */
package app.player;

import android.os.CountDownTimer;

import androidx.databinding.ViewDataBinding;

public final class SecondHideTimer extends CountDownTimer {
    public final BasePlayerFragment<ViewDataBinding> owner;

    public SecondHideTimer(BasePlayerFragment<ViewDataBinding> basePlayerFragment) {
        super(4000L, 4000L);
        this.owner = basePlayerFragment;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.owner.forwardSeconds = 0;
        // The owner no longer holds a timer that has already finished.
        this.owner.forwardTimer = null;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }
}
