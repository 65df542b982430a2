/*
 * Adds, removes and lists wish-list items on the RIGHTV backend as RxJava Flowables. Each method
 * supplies a lambda that invokes one RightVWebService endpoint within the getService() pipeline,
 * logs the result unchanged and attaches AppLogger.logError. Add and remove share the
 * GenericResult type and the item_external_id key.
 */
package tv.lanvino.com.androidrightvsdk.services;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import tv.lanvino.com.androidrightvsdk.settings.AppLogger;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;
import tv.lanvino.com.androidrightvsdk.models.GenericResult;
import tv.lanvino.com.androidrightvsdk.models.WishListResult;

public final class WishListService extends BaseRetrofitService<WishListService.RightVWebService> {

    /**
     * Removal is a GET request carrying item_external_id, like addItem; the two differ only in the
     * endpoint path.
     */
    public final Flowable<GenericResult> removeItem(final String videoExternalId) {
        return getService()
                .a(service -> service.removeFromWishList(videoExternalId))
                .b(resp -> {
                    AppLogger.logResponse(resp.getResponse());
                    return resp;
                })
                .doOnError(AppLogger::logError);
    }

    public final Flowable<GenericResult> addItem(final String videoExternalId) {
        return getService()
                .a(service -> service.addToWishList(videoExternalId))
                .b(resp -> {
                    AppLogger.logResponse(resp.getResponse());
                    return resp;
                })
                .doOnError(AppLogger::logError);
    }

    /**
     * Passes null for order_by, which Retrofit omits from the URL, so GetWishList is called with
     * no query parameters.
     */
    public final Flowable<WishListResult> getWishList2() {
        return getService()
                .a(service -> service.getWishList(null))
                .b(resp -> {
                    // WishListResult is logged via getGenericResponseModel(), while the add and
                    // remove results use getResponse().
                    AppLogger.logResponse(resp.getGenericResponseModel());
                    return resp;
                })
                .doOnError(AppLogger::logError);
    }

    @Override
    protected final Object createWebService() {
        return getRetrofit(AppSettings.Backend.RIGHTV).create(RightVWebService.class);
    }

    public interface RightVWebService {
        @GET("AddToWishList")
        Flowable<GenericResult> addToWishList(@Query("item_external_id") String externalId);

        @GET("RemoveFromWishList")
        Flowable<GenericResult> removeFromWishList(@Query("item_external_id") String externalId);

        @GET("GetWishList")
        Flowable<WishListResult> getWishList(@Query("order_by") String orderBy);
    }
}
