/*
 * Loads a video asset and its supported model list from the RIGHTV backend as RxJava Flowables.
 * Each method supplies a lambda that invokes one RightVWebService endpoint within the getService()
 * pipeline, logs the result unchanged and attaches AppLogger.logError.
 */
package tv.lanvino.com.androidrightvsdk.services;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import tv.lanvino.com.androidrightvsdk.settings.AppLogger;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;
import tv.lanvino.com.androidrightvsdk.models.SupportedModelListResult;
import tv.lanvino.com.androidrightvsdk.models.UnifiedVideoAssetResult;

public final class VideoService extends BaseRetrofitService<VideoService.RightVWebService> {

    /**
     * The id is sent as external_id, whereas loadSupportedModels sends its id as
     * video_external_id.
     */
    public final Flowable<UnifiedVideoAssetResult> loadVideoAsset(final String externalId) {
        return getService()
                .a(service -> service.getVideoAsset(externalId))
                .b(resp -> {
                    AppLogger.logResponse(resp.getResponse());
                    return resp;
                })
                .doOnError(AppLogger::logError);
    }

    public final Flowable<SupportedModelListResult> loadSupportedModels(final String videoExtenalId) {
        return getService()
                .a(service -> service.getVideoSupportedModelList(videoExtenalId))
                .b(resp -> {
                    // SupportedModelListResult is logged through getGenericResponseModel(), while
                    // the asset result uses getResponse().
                    AppLogger.logResponse(resp.getGenericResponseModel());
                    return resp;
                })
                .doOnError(AppLogger::logError);
    }

    @Override
    protected final Object createWebService() {
        return getRetrofit(AppSettings.Backend.RIGHTV).create(RightVWebService.class);
    }

    /**
     * Both endpoints take a single external id as their only query parameter.
     */
    public interface RightVWebService {
        @GET("GetVideoAsset")
        Flowable<UnifiedVideoAssetResult> getVideoAsset(@Query("external_id") String externalId);

        @GET("GetVideoSupportedModelList")
        Flowable<SupportedModelListResult> getVideoSupportedModelList(@Query("video_external_id") String videoExternalId);
    }
}
