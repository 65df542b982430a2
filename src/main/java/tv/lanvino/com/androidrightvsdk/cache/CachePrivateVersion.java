package tv.lanvino.com.androidrightvsdk.cache;

/**
 * Cache private version info
 */
public class CachePrivateVersion {

    /**
     * Builder version used by every cache created with a positive private version.
     */
    public final static int CACHE_HASH = 49441085; // cache version hash used when a private version is set
    /**
     * All ids share the value 4, so these caches carry the same private version.
     */
    public final static int NM_ID = 4;
    public final static int FAVORITES_ID = 4;
    public final static int SETTINGS_ID = 4;
    public final static int SESSION_ID = 4;
    public final static int STREAM_SESSION_ID = 4;

}
