/*
 * Unlike GeneralCache, it takes the key on each call, so one instance, with one cache id, holds
 * many entries that share a duration in minutes and a version. Numeric ids become decimal strings,
 * so put(5, v) and get("5") reach the same entry, as do the int and long forms of one number. The
 * CacheConfigModel constructors copy its storage and duration settings.
 */
package tv.lanvino.com.androidrightvsdk.cache;

import android.content.Context;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import tv.lanvino.com.androidrightvsdk.models.cache.CacheConfigModel;

/**
 * General cache key class which can be private or public and has custom key attribute
 *
 * @param <D> type of data
 */
public class GeneralCacheKey<D> extends BaseCache<D> {

    /**
     * Assigned after super() returns; getFlowable reads it through getCacheDuration.
     */
    private BaseCache.TimePair mTimePair;

    private String mId;

    public GeneralCacheKey(Context context, CacheConfigModel cacheConfig, String id, int type) {
        this(context, cacheConfig.isStoreInRam(), cacheConfig.isStoreOnDisk(), cacheConfig.getDuration(), id, type);
    }

    public GeneralCacheKey(Context context, boolean storeInRam, boolean storeOnDisk, int duration, String id, int type) {
        super(context, storeInRam, storeOnDisk, id, type);
        mTimePair = new BaseCache.TimePair(TimeUnit.MINUTES, duration);
        this.mId = id;
    }

    public GeneralCacheKey(Context context, CacheConfigModel cacheConfig,  String id, MaxSize maxSize,  int type){
        this(context, cacheConfig.isStoreInRam(), cacheConfig.isStoreOnDisk(), cacheConfig.getDuration(), id, maxSize, type);
    }

    public GeneralCacheKey(Context context, boolean storeInRam, boolean storeOnDisk, int duration, String id, MaxSize maxSize, int type){
        super(context, storeInRam, storeOnDisk, id, maxSize, type);
        mTimePair = new BaseCache.TimePair(TimeUnit.MINUTES, duration);
        this.mId = id;
    }

    public Flowable<D> get(int id) {
        return get(String.valueOf(id));
    }

    public Flowable<D> get(long id) {
        return get(String.valueOf(id));
    }

    public Flowable<D> get(String key) {
        return getFlowable(key);
    }

    public void put(long id, D value) {
        put(String.valueOf(id), value);
    }

    public void put(int id, D value) {
        put(String.valueOf(id), value);
    }

    /**
     * Takes the id first and the value second, the reverse of BaseCache.put(value, key), so the
     * arguments are swapped in the call.
     */
    public void put(String id, D value) {
        put(value, id);
    }

    /**
     * Removes only the entry for this id; other keys in the same cache stay.
     */
    public void remove(String id) {
        delete(id);
    }

    public void remove(int id) {
        delete(String.valueOf(id));
    }

    @Override
    protected BaseCache.TimePair getCacheDuration() {
        return mTimePair;
    }
}
