package cast.discovery;

/**
 * Holds a {@link Session}.
 */
public final class DiscoveryManagerHolder {

    /** Logger tagged "DiscoveryManager". */
    public static final m3.b_2 LOG = new m3.b_2("DiscoveryManager");

    /**
     * Final and set once; it may be null.
     */
    public final Session session;

    /**
     * Constructs an instance of {@link DiscoveryManagerHolder}.
     */
    public DiscoveryManagerHolder(Session session) {
        this.session = session;
    }
}
