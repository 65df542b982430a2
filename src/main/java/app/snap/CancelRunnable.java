/*
 * Runnable that cancels the owning CustomToast and then marks it not visible, in that order, each
 * time it runs.
 */
package app.snap;

public final class CancelRunnable implements Runnable {
    public final CustomToast owner;

    public CancelRunnable(CustomToast customToast) {
        this.owner = customToast;
    }

    @Override
    public final void run() {
        CustomToast customToast = this.owner;
        customToast.cancel();
        customToast.setVisible(false);
    }
}
