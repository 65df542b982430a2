/*
 * Stores values of type D in a DualCache with a RAM layer, a disk layer, both or neither, under
 * MD5-hashed keys. Each value is wrapped with the time it was stored and a version number. put
 * stamps the current time and getCacheVersion(). getFlowable emits the value only when its version
 * matches and its age is within the duration a subclass returns from getCacheDuration. A version
 * mismatch invalidates the whole cache, and an expired entry is deleted on read; put and delete
 * lock on the instance, but reads do not.
 */
package tv.lanvino.com.androidrightvsdk.cache;

import android.content.Context;

import com.syrizo.openlibraries.android.dualcache.Builder;
import com.syrizo.openlibraries.android.dualcache.DualCache;
import com.syrizo.openlibraries.android.dualcache.JsonSerializer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;

/**
 * Base Cache class
 *
 * @param <D> type of data
 */
public abstract class BaseCache<D> {

    /**
     * Used when no positive private version is given, both as the version stamped into entries and
     * as the value passed to the Builder.
     */
    private static final int CACHE_VERSION = 7;
    /**
     * Limits in kilobytes that the constructor multiplies by 1024, giving 512000 for RAM and
     * 10485760 for disk.
     */
    private static final int MAX_RAM_SIZE_KB = 500;
    private static final int MAX_DISK_SIZE_KB = 10240;

    /**
     * Comes from the constructor argument; zero or a negative value means CACHE_VERSION applies
     * instead.
     */
    private int privateVersion;
    private DualCache<Cache> dualCache;

    /**
     * Example: a privateVersion of 4 gives 4, and a privateVersion of 0 gives 7; this value is
     * stamped into each entry and compared on every read.
     */
    protected int getCacheVersion(){
        return (privateVersion > 0) ? privateVersion : CACHE_VERSION;
    }

    /**
     * A positive private version sends the fixed CachePrivateVersion.CACHE_HASH to the Builder
     * rather than the private number, so every private cache passes the same value; otherwise 7 is
     * passed.
     */
    protected int getCacheVersionHash(){
        return (privateVersion > 0) ? CachePrivateVersion.CACHE_HASH : CACHE_VERSION;
    }

    protected int getMaxRamSizeKb(){
        return MAX_RAM_SIZE_KB;
    }

    protected int getMaxDiskSizeKb(){
        return MAX_DISK_SIZE_KB;
    }

    /**
     * Lifetime of an entry after it is put; getFlowable reads it on each subscription, so it must
     * be available before the first read.
     */
    protected abstract TimePair getCacheDuration();

    /**
     * privateVersion is assigned first because getCacheVersionHash, called while the Builder is
     * created, depends on it. An override of the size getters runs here, before the subclass
     * constructor body, so it must not rely on subclass fields.
     */
    protected BaseCache(Context context, boolean storeInRam, boolean storeOnDisk, String id, int cachePrivateVersion) {
        this.privateVersion = cachePrivateVersion;
        JsonSerializer<Cache> internalCacheSerializer = new JsonSerializer<>(Cache.class);
        Builder<Cache> cacheBuilder = new Builder<>(getNormalizedCacheId(id), getCacheVersionHash());
        if(AppSettings.getInstance().config.logEnabled)
        cacheBuilder = cacheBuilder.enableLog();
        // When storeInRam is false, noRam() switches the RAM layer off, and the disk step below
        // works the same way; one serializer instance serves both layers.
        cacheBuilder = (storeInRam) ?
                cacheBuilder.useSerializerInRam(getMaxRamSizeKb() * 1024, internalCacheSerializer)
                : cacheBuilder.noRam();
        cacheBuilder = (storeOnDisk) ?
                cacheBuilder.useSerializerInDisk(getMaxDiskSizeKb() * 1024, true, internalCacheSerializer, context)
                : cacheBuilder.noDisk();
        dualCache = cacheBuilder.build();
    }

    /**
     * Sizes come from maxSize: medium gives 200*1024 = 204800 for RAM and 1024*1024 = 1048576 for
     * disk. A null maxSize throws NullPointerException if either layer is enabled.
     */
    protected BaseCache(Context context, boolean storeInRam, boolean storeOnDisk, String id, MaxSize maxSize, int cachePrivateVersion) {
        this.privateVersion = cachePrivateVersion;
        JsonSerializer<Cache> internalCacheSerializer = new JsonSerializer<>(Cache.class);
        Builder<Cache> cacheBuilder = new Builder<>(getNormalizedCacheId(id), getCacheVersionHash());
        if(AppSettings.getInstance().config.logEnabled)
        cacheBuilder = cacheBuilder.enableLog();
        cacheBuilder = (storeInRam) ?
                cacheBuilder.useSerializerInRam(maxSize.getRamSize() * 1024, internalCacheSerializer)
                : cacheBuilder.noRam();
        cacheBuilder = (storeOnDisk) ?
                cacheBuilder.useSerializerInDisk(maxSize.getDiskSize() * 1024, true, internalCacheSerializer, context)
                : cacheBuilder.noDisk();
        dualCache = cacheBuilder.build();
    }

    /**
     * Invalidates the whole DualCache, not a single key.
     */
    public void clearCache() {
        dualCache.invalidate();
    }

    /**
     * Emits at most one value and then completes. A missing, expired or wrong-version entry gives
     * completion with no item. The lookup runs at subscription time, on the subscriber's thread.
     */
    public Flowable<D> getFlowable(String _key) {
        return Flowable.create(new FlowableOnSubscribe<D>() {
            @Override
            public void subscribe(FlowableEmitter<D> emitter) throws Exception {

                // The key is hashed the same way put hashes it, so the lookup reaches the stored
                // entry.
                Cache<D> retrievedCache = dualCache.get(getNormalizedCacheKey(_key));
                if (retrievedCache != null) {
                    // The entry was written under a different cache version, so all entries are
                    // invalidated, not only this key.
                    if (retrievedCache.getCacheVersion() == getCacheVersion()) {
                        // Example: an entry loaded at 1000000 ms with a 5-minute duration expires
                        // at 1300000 ms, and it is emitted only while the current time is below
                        // that.
                        if (retrievedCache.getDataLoadedTime() + getCacheDuration().getTime_unit().toMillis(getCacheDuration().getTime()) > System.currentTimeMillis()) {
                            if (!emitter.isCancelled()) {
                                D retrievedData = retrievedCache.getData();
                                emitter.onNext(retrievedData);
                            }
                        } else {
                            // data is expired so delete it
                            dualCache.delete(getNormalizedCacheKey(_key));
                        }
                    } else {
                        // need to clear cache
                        dualCache.invalidate();
                    }
                }

                // Completion is sent whether or not an item was emitted, unless the subscriber has
                // cancelled.
                if (!emitter.isCancelled()) {
                    emitter.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    private String getNormalizedCacheKey(String key){
        return md5(key);
    }

    private String getNormalizedCacheId(String key){
        return md5(key);
    }

    /**
     * Returns the MD5 digest of the string's bytes, taken in the platform default charset, as
     * lowercase hex.
     */
    private String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            // Masking with 0xFF turns the signed byte into the range 0 to 255 first, so byte -1
            // becomes ff rather than ffffffff.
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            if(AppSettings.getInstance().config.logEnabled)
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Wraps the value with the current time and getCacheVersion() so that getFlowable can later
     * check its age and version.
     */
    public void put(D value, String _key) {
        synchronized (this) {
            dualCache.put(getNormalizedCacheKey(_key), new Cache<>(System.currentTimeMillis(), value, getCacheVersion()));
        }
    }

    public void delete(String _key) {
        synchronized (this) {
            dualCache.delete(getNormalizedCacheKey(_key));
        }
    }

    /**
     * The wrapper that is actually stored. JsonSerializer reads and writes its three fields
     * directly, and default typing records the concrete type of data.
     */
    private static class Cache<D> {

        private D data;
        private long dataLoadedTime;
        private int cacheVersion;

        Cache() {
            // empty constructor for deserialize
        }

        Cache(long dataLoadedTime, D data, int cacheVersion) {
            this.dataLoadedTime = dataLoadedTime;
            this.data = data;
            this.cacheVersion = cacheVersion;
        }

        long getDataLoadedTime() {
            return dataLoadedTime;
        }

        D getData() {
            return data;
        }

        void setData(D data) {
            this.data = data;
        }

        int getCacheVersion() {
            return cacheVersion;
        }

    }

    /**
     * A duration made of a unit and an amount, such as MINUTES and 30.
     */
    public static class TimePair {

        private TimeUnit time_unit;
        private int time;

        public TimeUnit getTime_unit() {
            return time_unit;
        }

        public int getTime() {
            return time;
        }

        public TimePair(TimeUnit time_unit, int time) {
            this.time_unit = time_unit;
            this.time = time;
        }

        /**
         * Truncates to whole minutes, so 90 SECONDS gives 1.
         */
        public int getMinutes() {
            return (int) TimeUnit.MINUTES.convert(time, time_unit);
        }

    }

    /**
     * Preset RAM and disk limits in kilobytes for the MaxSize constructor; big matches the class
     * defaults of 500 and 10240.
     */
    public enum MaxSize {
        small(100, 500),
        medium(200, 1024),
        big(500, 10240);

        private int ramSize;
        private int diskSize;

        MaxSize(int ramSize, int diskSize) {
            this.ramSize = ramSize;
            this.diskSize = diskSize;
        }

        public final int getRamSize(){
            return ramSize;
        }

        public final int getDiskSize(){
            return diskSize;
        }
    }
}
