/*
 * Binds a BaseCache to one fixed key, so get, put and remove all act on the single entry stored
 * under the key given at construction. Entries live for the duration argument, read as minutes.
 * The CacheConfigModel constructors copy its RAM, disk and duration settings into the explicit
 * ones, and type becomes the base class's private version.
 */
package tv.lanvino.com.androidrightvsdk.cache;

import android.content.Context;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import tv.lanvino.com.androidrightvsdk.models.cache.CacheConfigModel;

/**
 * General cache class which can be private or public
 *
 * @param <D> type of data
 */
public class GeneralCache<D> extends BaseCache<D> {

    /**
     * Assigned only after super() returns; getCacheDuration reads it later, from getFlowable.
     */
    private BaseCache.TimePair mTimePair;

    private String mId;
    private String mKey;

    public GeneralCache(Context context, CacheConfigModel cacheConfig, String id, String key, int type) {
        this(context, cacheConfig.isStoreInRam(), cacheConfig.isStoreOnDisk(), cacheConfig.getDuration(), id, key, type);
    }

    public GeneralCache(Context context, boolean storeInRam, boolean storeOnDisk, int duration, String id, String key, int type) {
        super(context, storeInRam, storeOnDisk, id, type);
        this.mTimePair = new BaseCache.TimePair(TimeUnit.MINUTES, duration);
        this.mId = id;
        this.mKey = key;
    }

    public GeneralCache(Context context, CacheConfigModel cacheConfig, String id, String key, BaseCache.MaxSize maxSize, int type) {
        this(context, cacheConfig.isStoreInRam(), cacheConfig.isStoreOnDisk(), cacheConfig.getDuration(), id, key, maxSize, type);
    }

    public GeneralCache(Context context, boolean storeInRam, boolean storeOnDisk, int duration, String id, String key, BaseCache.MaxSize maxSize, int type) {
        super(context, storeInRam, storeOnDisk, id, maxSize, type);
        this.mTimePair = new BaseCache.TimePair(TimeUnit.MINUTES, duration);
        this.mId = id;
        this.mKey = key;
    }

    /**
     * Emits the value stored under mKey if it is present, of the current version and not expired;
     * otherwise it only completes.
     */
    public Flowable<D> get() {
        return getFlowable(mKey);
    }

    public void put(D value) {
        put(value, mKey);
    }

    public void remove() {
        delete(mKey);
    }

    @Override
    protected BaseCache.TimePair getCacheDuration() {
        return mTimePair;
    }
}
