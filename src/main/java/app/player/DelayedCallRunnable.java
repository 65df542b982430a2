/*
 * Runnable whose only work is calling startProgressUpdates on the owning BasePlayerFragment.
 */
package app.player;

public final class DelayedCallRunnable implements Runnable {
    public final BasePlayerFragment owner;

    public DelayedCallRunnable(BasePlayerFragment basePlayerFragment) {
        this.owner = basePlayerFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.startProgressUpdates();
    }
}
