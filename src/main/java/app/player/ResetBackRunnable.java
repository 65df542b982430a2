/*
 * When run, clears the warning fragment's isPaused flag and then triggers a back press on its
 * activity, which throws if the fragment is detached.
 */
package app.player;

public final class ResetBackRunnable implements Runnable {
    public final PromoWarningFragment owner;

    public ResetBackRunnable(PromoWarningFragment promoWarningFragment) {
        this.owner = promoWarningFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.isPaused = false;
        this.owner.requireActivity().onBackPressed();
    }
}
