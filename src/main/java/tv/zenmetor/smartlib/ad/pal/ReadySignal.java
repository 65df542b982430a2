package tv.zenmetor.smartlib.ad.pal;

/**
 * Ready signal holding a generated ad PAL session.
 */
public final class ReadySignal {

    /**
     * Current state of the signal.
     */
    public boolean ready;

    /**
     * Lock guarding the signal state.
     */
    public final Object lock = new Object();

    /**
     * Generated session.
     */
    public AdPalSession session;

    /**
     * Creates a signal in the ready state.
     */
    public ReadySignal() {
        // Written under the lock so other threads reading under the same lock see it.
        synchronized (this.lock) {
            this.ready = true;
        }
    }
}
