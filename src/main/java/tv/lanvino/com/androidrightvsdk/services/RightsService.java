/*
 * Wraps the page, household, service-list, package and subscription endpoints of the RIGHTV
 * backend as RxJava Flowables. createWebService binds the nested RightVWebService interface to the
 * Retrofit instance that getRetrofit returns for that backend. Each public method starts from
 * getService() and supplies a lambda that invokes one interface method with the caller's
 * arguments. A second lambda logs the result and hands back the same object. AppLogger.logError is
 * attached last, so failures are logged and still travel on to the subscriber.
 */
package tv.lanvino.com.androidrightvsdk.services;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import tv.lanvino.com.androidrightvsdk.settings.AppLogger;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;
import tv.lanvino.com.androidrightvsdk.models.HouseHoldResult;
import tv.lanvino.com.androidrightvsdk.models.HouseholdServiceListResult;
import tv.lanvino.com.androidrightvsdk.models.OfferResult;
import tv.lanvino.com.androidrightvsdk.models.PackageListResult;
import tv.lanvino.com.androidrightvsdk.models.SubscriptionResult;
import tv.lanvino.com.androidrightvsdk.models.UnifiedPageResult;

public final class RightsService extends BaseRetrofitService<RightsService.RightVWebService> {

    /**
     * externalId goes out unchanged as the external_id query parameter of GetPage. The logging
     * lambda returns the same response object it receives, so it only observes the result.
     */
    public final Flowable<UnifiedPageResult> getPage2(final String externalId) {
        return getService() // get the service
                .a(service -> service.getPage(externalId)) // do a call to the service
                .b(resp -> {
                    AppLogger.logResponse(resp.getResponse()); // log the last call
                    return resp;
                })
                .doOnError(AppLogger::logError); // output any errors
    }

    public final Flowable<HouseHoldResult> getHousehold2() {
        return getService() // get the service
            .a(service -> service.getHousehold()) // do a call to the service
            .b(resp -> {
                AppLogger.logResponse(resp.getResponse()); // log the last call
                return resp;
            })
            .doOnError(AppLogger::logError); // output any errors
    }

    public final Flowable<HouseholdServiceListResult> getHouseholdServiceList() {
        return getService() // get the service
                .a(service -> service.getHouseholds()) // do a call to the service
                .b(resp -> {
                    // HouseholdServiceListResult exposes its metadata through
                    // getGenericResponseModel() rather than getResponse(), so the logging accessor
                    // has to match the result type.
                    AppLogger.logResponse(resp.getGenericResponseModel()); // log the last call
                    return resp;
                })
                .doOnError(AppLogger::logError); // output any errors
    }

    /**
     * channelExternalId is sent as channel_external_id on GetPackageList.
     */
    public final Flowable<PackageListResult> getPackageList2(final String channelExternalId) {
        return getService() // get the service
                .a(service -> service.getPackageList(channelExternalId)) // do a call to the service
                .b(resp -> {
                    AppLogger.logResponse(resp.getGenericResponseModel()); // log the last call
                    return resp;
                })
                .doOnError(AppLogger::logError); // output any errors
    }

    /**
     * Uses the same pipeline as the household methods and logs through getResponse().
     */
    public final Flowable<SubscriptionResult> getHouseholdSubscriptions2() {
        return getService()
                .a(service -> service.getHouseholdSubscriptions())
                .b(resp -> {
                    AppLogger.logResponse(resp.getResponse());
                    return resp;
                })
                .doOnError(AppLogger::logError);
    }


    @Override
    protected final Object createWebService() {
        // Backend.RIGHTV picks the Retrofit instance, so the relative @GET paths below resolve
        // against that instance's base URL.
        return getRetrofit(AppSettings.Backend.RIGHTV).create(RightVWebService.class);
    }


    public interface RightVWebService {

        @GET("GetPage")
        Flowable<UnifiedPageResult> getPage(@Query("external_id") final String externalId);

        @GET("GetHousehold")
        Flowable<HouseHoldResult> getHousehold();

        @GET("GetHouseholdServiceList")
        Flowable<HouseholdServiceListResult> getHouseholds();

        @GET("GetPackageList")
        Flowable<PackageListResult> getPackageList(@Query("channel_external_id") String channelExternalId);

        @GET("GetHouseholdSubscriptions")
        Flowable<SubscriptionResult> getHouseholdSubscriptions();

        @GET("GetSubscriptionOffers")
        Flowable<OfferResult> getSubscriptionOffers();
    }

}
