/*
 * Wraps the season list, episode list, series and season lookups of the RIGHTV backend as RxJava
 * Flowables. Each public method takes one external id from the caller and supplies a lambda that
 * invokes the matching RightVWebService endpoint within the getService() pipeline. It then logs
 * the result unchanged and attaches AppLogger.logError. The two list methods log through
 * getGenericResponseModel() and the two single-item methods through getResponse(), following the
 * accessors their result types expose.
 */
package tv.lanvino.com.androidrightvsdk.services;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import tv.lanvino.com.androidrightvsdk.settings.AppLogger;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;
import tv.lanvino.com.androidrightvsdk.models.UnifiedVideoListResult;
import tv.lanvino.com.androidrightvsdk.models.VideoTvShowSeasonListResult;
import tv.lanvino.com.androidrightvsdk.models.VideoTvShowSeasonResult;
import tv.lanvino.com.androidrightvsdk.models.VideoTvShowSeriesResult;

public final class SeriesService extends BaseRetrofitService<SeriesService.RightVWebService> {

    /**
     * seriesExternalId is sent as series_external_id to GetVideoTvShowSeasonList. listEpisodes
     * instead keys on a season id, sent as season_external_id.
     */
    public final Flowable<VideoTvShowSeasonListResult> listSeasons(final String seriesExternalId) {
        return getService()
                .a(service -> service.getVideoTvShowSeasonList(seriesExternalId))
                .b(resp -> {
                    AppLogger.logResponse(resp.getGenericResponseModel());
                    return resp;
                })
                .doOnError(AppLogger::logError);
    }

    public final Flowable<UnifiedVideoListResult> listEpisodes(final String seasonExternalId) {
        return getService()
                .a(service -> service.getVideoTvShowEpisodeList(seasonExternalId))
                .b(resp -> {
                    AppLogger.logResponse(resp.getGenericResponseModel());
                    return resp;
                })
                .doOnError(AppLogger::logError);
    }

    /**
     * Uses the same series_external_id key as listSeasons, but calls the GetVideoTvShowSeries
     * endpoint and yields a VideoTvShowSeriesResult.
     */
    public final Flowable<VideoTvShowSeriesResult> getSeries(final String seriesExternalId) {
        return getService()
                .a(service -> service.getVideoTvShowSeries(seriesExternalId))
                .b(resp -> {
                    AppLogger.logResponse(resp.getResponse());
                    return resp;
                })
                .doOnError(AppLogger::logError);
    }

    public final Flowable<VideoTvShowSeasonResult> getSeason(final String seasonExternalId) {
        return getService()
                .a(service -> service.getVideoTvShowSeason(seasonExternalId))
                .b(resp -> {
                    AppLogger.logResponse(resp.getResponse());
                    return resp;
                })
                .doOnError(AppLogger::logError);
    }

    @Override
    protected final Object createWebService() {
        return getRetrofit(AppSettings.Backend.RIGHTV).create(RightVWebService.class);
    }

    /**
     * Every endpoint takes one external id as its only query parameter.
     */
    public interface RightVWebService {

        @GET("GetVideoTvShowSeasonList")
        Flowable<VideoTvShowSeasonListResult> getVideoTvShowSeasonList(@Query("series_external_id") String seriesExternalId);

        @GET("GetVideoTvShowEpisodeList")
        Flowable<UnifiedVideoListResult> getVideoTvShowEpisodeList(@Query("season_external_id") String seasonExternalId);

        @GET("GetVideoTvShowSeries")
        Flowable<VideoTvShowSeriesResult> getVideoTvShowSeries(@Query("series_external_id") String seriesExternalId);

        @GET("GetVideoTvShowSeason")
        Flowable<VideoTvShowSeasonResult> getVideoTvShowSeason(@Query("season_external_id") String seriesExternalId);


    }
}
