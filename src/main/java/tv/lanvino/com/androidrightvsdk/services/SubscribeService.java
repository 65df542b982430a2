/*
 * Fetches an offer's price and submits a subscription on the SB backend as RxJava Flowables. Both
 * methods supply a lambda that invokes one RightVWebService endpoint within the getService()
 * pipeline and attach AppLogger.logError, but neither logs the successful response.
 */
package tv.lanvino.com.androidrightvsdk.services;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import tv.lanvino.com.androidrightvsdk.settings.AppLogger;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;
import tv.lanvino.com.androidrightvsdk.models.GenericResponseModel;
import tv.lanvino.com.androidrightvsdk.models.OfferPriceResult;

public final class SubscribeService extends BaseRetrofitService<SubscribeService.RightVWebService> {

    public final Flowable<OfferPriceResult> getOffer(final String offerId) {
        return getService()
                .a(service -> service.getoffer(offerId))
                .doOnError(AppLogger::logError);
    }

    /**
     * pascode and device go out under query keys of the same names on subscribeoffer, which is a
     * GET request.
     */
    public final Flowable<GenericResponseModel> subscribeToOffer(final String pascode, final String device) {
        return getService()
                .a(service -> service.subscribeoffer(pascode,device))
                .doOnError(AppLogger::logError);
    }


    @Override
    protected final Object createWebService() {
        return getRetrofit(AppSettings.Backend.SB).create(RightVWebService.class);
    }


    public interface RightVWebService {

        /**
         * The query key offerId keeps its camel case, while both paths here are lowercase.
         */
        @GET("getoffer")
        Flowable<OfferPriceResult> getoffer(@Query("offerId") final String offerId);

        @GET("subscribeoffer")
        Flowable<GenericResponseModel> subscribeoffer(@Query("pascode") String pascode, @Query("device") String device);

    }

}
