/*
 * Exposes search calls on the SEARCH backend as RxJava Flowables. The three public search methods
 * build a request object from the term and device models and pass it to the object returned by
 * getService(). They then log the result's generic response model and attach AppLogger.logError.
 * The nested RightVWebService interface declares the raw endpoints. The static call helpers fill
 * in fixed query values (image name, content type, ordering, fuzzy matching), so only the term,
 * the result limit and the device models vary per call.
 */
package tv.lanvino.com.androidrightvsdk.services;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;

import retrofit2.http.GET;
import retrofit2.http.Query;

import tv.lanvino.com.androidrightvsdk.settings.AppLogger;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;
import tv.lanvino.com.androidrightvsdk.models.SearchListResult;

public final class SearchService extends BaseRetrofitService<SearchService.RightVWebService> {
    /**
     * The term and device models are captured once in a SearchAllRequest before the pipeline is
     * built; nothing else in this method reads them.
     */
    public final Flowable<SearchListResult> searchAll2(final String searchTerm, final String deviceModels) {
        final SearchAllRequest request = new SearchAllRequest(searchTerm, deviceModels);
        return getService()
                .a(request)
                .b(resp -> {
                    AppLogger.logResponse(resp.getGenericResponseModel());
                    return resp;
                })
                .doOnError(AppLogger::logError);
    }

    /**
     * Mirrors searchAll2 with a SearchMoviesRequest; the logging and error handling are identical.
     */
    public final Flowable<SearchListResult> searchMovies(final String searchTerm, final String deviceModels) {
        final SearchMoviesRequest request = new SearchMoviesRequest(searchTerm, deviceModels);
        return getService()
                .a(request)
                .b(resp -> {
                    AppLogger.logResponse(resp.getGenericResponseModel());
                    return resp;
                })
                .doOnError(AppLogger::logError);
    }

    /**
     * The constant names are lowercase, so name() returns strings such as "movie" and "episode",
     * the same spellings the helpers below send as content_type.
     */
    public enum SearchType {
        video,
        season,
        episode,
        program,
        movie
    }

    /**
     * Mirrors searchAll2 with a SearchEpisodesRequest.
     */
    public final Flowable<SearchListResult> searchEpisodes(final String searchTerm, final String deviceModels) {
        final SearchEpisodesRequest request = new SearchEpisodesRequest(searchTerm, deviceModels);
        return getService()
                .a(request)
                .b(resp -> {
                    AppLogger.logResponse(resp.getGenericResponseModel());
                    return resp;
                })
                .doOnError(AppLogger::logError);
    }

    @Override
    protected final Object createWebService() {
        // The SEARCH backend gives this interface its own Retrofit instance, separate from the
        // RIGHTV instance used by services such as RightsService.
        return getRetrofit(AppSettings.Backend.SEARCH)
                .create(RightVWebService.class);
    }

    public interface RightVWebService {
        @GET("SearchAll")
        Flowable<SearchListResult> searchAll(
                @Query("text") final String searchTerm,
                @Query("fuzzy") final boolean fuzzy,
                @Query("group_entities") final boolean group_entities,
                @Query("series_content_type") final String seriesContentType
        );

        /**
         * Two searchVideos overloads share one endpoint and differ in parameter order and count.
         * Java picks one by argument types: (String, String, int, boolean, String, String, String)
         * reaches this seven-argument form with order_by. (String, String, String, boolean, int,
         * String) reaches the six-argument form below, which has no order_by.
         */
        @GET("SearchVideos")
        Flowable<SearchListResult> searchVideos(
                @Query("text") final String searchTerm,
                @Query("image_name") final String imageName,
                @Query("max_results") final int maxResults,
                @Query("fuzzy") final boolean fuzzy,
                @Query("order_by") final String orderBy,
                @Query("content_type") final String contentType,
                @Query("device_models") final String deviceModels
        );

        @GET("SearchVideos")
        Flowable<SearchListResult> searchVideos(
                @Query("text") final String searchTerm,
                @Query("image_name") final String imageName,
                @Query("content_type") final String contentType,
                @Query("fuzzy") final boolean fuzzy,
                @Query("max_results") final int maxResults,
                @Query("device_models") final String deviceModels
        );

        @GET("SearchLivePrograms")
        Flowable<SearchListResult> searchLivePrograms(
                @Query("text") final String searchTerm,
                @Query("max_results") final int maxResults,
                @Query("image_name") final String imageName,
                @Query("availability_type") final String availabilityType,
                @Query("order_by") final String orderBy,
                @Query("fuzzy") final boolean fuzzy,
                @Query("device_models") final String deviceModels
        );
    }

    // called from the search request functions
    static final Publisher<SearchListResult> callMovies(final String searchTerm,
                                                        final int maxResults,
                                                        final String deviceModels,
                                                        final RightVWebService service
    ) throws Exception {
        // The String in third position selects the six-argument overload. It sends image_name=all,
        // content_type=movie and fuzzy=true, plus max_results=maxResults and no order_by.
        return service.searchVideos(searchTerm, "all", "movie", true, maxResults, deviceModels);
    }

    static final Publisher<SearchListResult> callLivePrograms(final String searchTerm,
                                                              final int maxResults,
                                                              final String deviceModels,
                                                              final RightVWebService service
    ) throws Exception {
        // The arguments follow the interface order: text, max_results, image_name=all,
        // availability_type=all, order_by=broadcastStartTime, fuzzy=true, device_models.
        return service.searchLivePrograms(searchTerm, maxResults, "all", "all", "broadcastStartTime", true, deviceModels);
    }

    static final Publisher<SearchListResult> callEpisodes(final String searchTerm,
                                                          final int maxResults,
                                                          final String deviceModels,
                                                          final RightVWebService service) throws Exception {
        // The int in third position selects the seven-argument overload, which adds order_by=name
        // alongside content_type=episode.
        return service.searchVideos(searchTerm, "all", maxResults, true, "name", "episode", deviceModels);
    }
}
