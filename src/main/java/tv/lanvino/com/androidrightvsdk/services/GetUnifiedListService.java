/*
 * Builds reactive requests against the GetUnifiedList and GetSpecificVideoList endpoints of the
 * RIGHTV backend and handles their results. Each public method passes getService().a a lambda that
 * picks a RightVWebService call and sets its query values. A second lambda then hands the result's
 * generic response model to AppLogger.checkResponse and returns the result unchanged, and a
 * Throwable handler passes errors to AppLogger.logError. The RightVWebService these lambdas
 * receive comes from createWebService, so the nested interface and the lambda types must stay in
 * step. Video lists and page lists share one endpoint and differ only in the result type the
 * response is parsed into.
 */
package tv.lanvino.com.androidrightvsdk.services;

import b.a.d.f;
import b.a.d.g;
import b.a.f_2;

import org.d.a_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

import tv.lanvino.com.androidrightvsdk.models.UnifiedPageListResult;
import tv.lanvino.com.androidrightvsdk.models.UnifiedVideoListResult;
import tv.lanvino.com.androidrightvsdk.settings.AppLogger;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;

public final class GetUnifiedListService extends BaseRetrofitService {

    public final f_2<UnifiedVideoListResult> getUnifiedVideos(String aNodeID) {
        return getService().a((g<RightVWebService, a_2<? extends UnifiedVideoListResult>>) rightVService -> rightVService.getUnifiedVideoList(aNodeID, "published", null, "SD;HD"))
                .b(aUnifiedVideoListResult -> {
                    AppLogger.checkResponse(aUnifiedVideoListResult.getGenericResponseModel());
                    return aUnifiedVideoListResult;
                })
                .a((f<Throwable>) t -> AppLogger.logError(t));
    }

    /**
     * Sorts only when aPublished is true: that branch resolves to the six-argument overload and
     * adds order_by=name and order=asc, while the other branch sends no sort. Both branches send
     * statuses=published and filter_empty_categories=true, whatever aPublished is.
     */
    public final f_2<UnifiedVideoListResult> getUnifiedVideosSorted(String aNodeID, boolean aPublished) {
        return getService().a((g<RightVWebService, a_2<? extends UnifiedVideoListResult>>) rightVService -> {
                    if (aPublished) {
                        return rightVService.getUnifiedVideoList(aNodeID, "published", true, "name", "asc", "SD;HD");
                    } else {
                        return rightVService.getUnifiedVideoList(aNodeID, "published", true, "SD;HD");
                    }
                })
                .b(aUnifiedVideoListResult -> {
                    AppLogger.checkResponse(aUnifiedVideoListResult.getGenericResponseModel());
                    return aUnifiedVideoListResult;
                })
                .a((f<Throwable>) t -> AppLogger.logError(t));
    }

    /**
     * With the Boolean in fifth place, Java picks the overload whose parameters run order,
     * order_by, filter_empty_categories, so aSortDirection goes to order and aSortBy to order_by.
     * Both are Strings, so exchanging them would still compile but would swap the two query
     * values.
     */
    public final f_2<UnifiedVideoListResult> getUnifiedVideosOrdered(String aNodeID, String aSortBy, String aSortDirection) {
        return getService().a((g<RightVWebService, a_2<? extends UnifiedVideoListResult>>) rightVService -> rightVService.getUnifiedVideoList(aNodeID, "published", aSortDirection, aSortBy, true, "SD;HD"))
                .b(aUnifiedVideoListResult -> {
                    AppLogger.checkResponse(aUnifiedVideoListResult.getGenericResponseModel());
                    return aUnifiedVideoListResult;
                })
                .a((f<Throwable>) t -> AppLogger.logError(t));
    }

    /**
     * aVideosId is sent unchanged as the single video_external_ids value; the method does no
     * splitting or joining of ids.
     */
    public final f_2<UnifiedVideoListResult> getSpecificVideos(String aVideosId) {
        return getService().a((g<RightVWebService, a_2<? extends UnifiedVideoListResult>>) rightVService -> rightVService.getSpecificVideoList(aVideosId))
                .b(aUnifiedVideoListResult -> {
                    AppLogger.checkResponse(aUnifiedVideoListResult.getGenericResponseModel());
                    return aUnifiedVideoListResult;
                })
                .a((f<Throwable>) t -> AppLogger.logError(t));
    }

    /**
     * Inverts the flag for the query: aShowEmptyCategories=true sends
     * filter_empty_categories=false, and false sends true.
     */
    public final f_2<UnifiedPageListResult> getUnifiedPages(String aNodeID, boolean aShowEmptyCategories) {
        return getService().a((g<RightVWebService, a_2<? extends UnifiedPageListResult>>) rightVService -> rightVService.getUnifiedPageList(aNodeID, "published", !aShowEmptyCategories, "SD;HD"))
                .b(aUnifiedPageListResult -> {
                    AppLogger.checkResponse(aUnifiedPageListResult.getGenericResponseModel());
                    return aUnifiedPageListResult;
                })
                .a((f<Throwable>) t -> AppLogger.logError(t));
    }

    @Override
    protected final Object createWebService() {
        // Creates the Retrofit implementation of the nested RightVWebService for the RIGHTV
        // backend; the lambdas above are typed against this interface.
        return getRetrofit(AppSettings.Backend.RIGHTV).create(RightVWebService.class);
    }

    public interface RightVWebService {
        @GET("GetUnifiedList")
        f_2<UnifiedVideoListResult> getUnifiedVideoList(@Query("external_category_id") String aExternalCategoryId,
                                                        @Query("statuses") String aStatuses,
                                                        @Query("filter_empty_categories") Boolean aFilterEmptyCategories,
                                                        @Query("definitions") String aDefinitions);

        @GET("GetUnifiedList")
        f_2<UnifiedVideoListResult> getUnifiedVideoList(@Query("external_category_id") String aExternalCategoryId,
                                                        @Query("statuses") String aStatuses,
                                                        @Query("filter_empty_categories") Boolean aFilterEmptyCategories,
                                                        @Query("order_by") String aSortBy,
                                                        @Query("order") String aSortDirection,
                                                        @Query("definitions") String aDefinitions);

        /**
         * Lists order before order_by and puts the Boolean fifth; getUnifiedVideosOrdered depends
         * on this layout to reach this overload.
         */
        @GET("GetUnifiedList")
        f_2<UnifiedVideoListResult> getUnifiedVideoList(@Query("external_category_id") String aExternalCategoryId,
                                                        @Query("statuses") String aStatuses,
                                                        @Query("order") String aSortDirection,
                                                        @Query("order_by") String aSortBy,
                                                        @Query("filter_empty_categories") Boolean aFilterEmptyCategories,
                                                        @Query("definitions") String aDefinitions);

        @GET("GetSpecificVideoList")
        f_2<UnifiedVideoListResult> getSpecificVideoList(@Query("video_external_ids") String aVideoExternalIds);

        /**
         * Takes the same parameters as the four-argument getUnifiedVideoList and differs only in
         * the result type the response is converted to.
         */
        @GET("GetUnifiedList")
        f_2<UnifiedPageListResult> getUnifiedPageList(@Query("external_category_id") String aExternalCategoryId,
                                                      @Query("statuses") String aStatuses,
                                                      @Query("filter_empty_categories") Boolean aFilterEmptyCategories,
                                                      @Query("definitions") String aDefinitions);
    }
}
