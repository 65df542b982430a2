/*
 * Back-press callback, enabled at construction by passing true, that starts the stored AnimatorSet
 * each time back is pressed while it is registered and enabled.
 */
package sidedrawer;

import android.animation.AnimatorSet;

import androidx.activity.OnBackPressedCallback;

public final class BackPressStarter extends OnBackPressedCallback {
    public final AnimatorSet animatorSet;

    public BackPressStarter(AnimatorSet animatorSet) {
        super(true);
        this.animatorSet = animatorSet;
    }

    @Override
    public final void handleOnBackPressed() {
        this.animatorSet.start();
    }
}
