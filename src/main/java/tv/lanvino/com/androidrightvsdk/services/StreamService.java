/*
 * Requests playing info for videos, for trailer attachments and for a channel in live, catchup,
 * npvr and stov modes from the RIGHTV backend. Every public method supplies a lambda that invokes
 * one RightVWebService endpoint within the getService() pipeline. It then logs the result's
 * getResponse() unchanged and attaches AppLogger.logError. The four channel modes share
 * GetLivePlayingInfo. They differ only in the program id, the time_shifting_service value (absent,
 * catchup, npvr or stov) and whether a recording id is sent.
 */
package tv.lanvino.com.androidrightvsdk.services;

import android.text.TextUtils;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import tv.lanvino.com.androidrightvsdk.settings.AppLogger;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;
import tv.lanvino.com.androidrightvsdk.models.LiveVideoPlayingInfoResult;
import tv.lanvino.com.androidrightvsdk.models.VideoPlayingInfoResult;

public final class StreamService extends BaseRetrofitService<StreamService.RightVWebService> {

    /**
     * videoExternalId, modelName and serialNo go out as video_external_id, model_external_id and
     * serial_number on GetVideoPlayingInfo.
     */
    public final Flowable<VideoPlayingInfoResult> getVideoPlayingInfo2(final String videoExternalId, final String modelName, final String serialNo) {
        return getService()
                .a(service -> service.getVideoPlayingInfo(videoExternalId, modelName, serialNo))
                .b(resp -> {
                    AppLogger.logResponse(resp.getResponse());
                    return resp;
                })
                .doOnError(AppLogger::logError);
    }

    public final Flowable<LiveVideoPlayingInfoResult> getLivePlayingInfo2(final String channelId, final String serialNo) {
        return getService()
                .a(service -> service.getLivePlayingInfo(channelId, null, serialNo, true,null, null))
                .b(resp -> {
                    AppLogger.logResponse(resp.getResponse());
                    return resp;
                })
                .doOnError(AppLogger::logError);
    }

    /**
     * Adds the program id and time_shifting_service=catchup to the live request; recording_id
     * stays null and is omitted.
     */
    public final Flowable<LiveVideoPlayingInfoResult> getCatchupPlayingInfo(final String channelId, final String programId, final String serialNo) {
        return getService()
                .a(service -> service.getLivePlayingInfo(channelId, programId, serialNo, true,"catchup", null))
                .b(resp -> {
                    AppLogger.logResponse(resp.getResponse());
                    return resp;
                })
                .doOnError(AppLogger::logError);
    }

    /**
     * The only mode that sends a recording_id, alongside time_shifting_service=npvr and the
     * program id.
     */
    public final Flowable<LiveVideoPlayingInfoResult> getNpvrPlayingInfo(final String channelId, final String programId, final String recordingId, final String serialNo) {
        return getService()
                .a(service -> service.getLivePlayingInfo(channelId, programId, serialNo, true,"npvr", recordingId))
                .b(resp -> {
                    AppLogger.logResponse(resp.getResponse());
                    return resp;
                })
                .doOnError(AppLogger::logError);
    }

    public final Flowable<LiveVideoPlayingInfoResult> getTimeShiftPlayingInfo(final String channelId, final String programId, final String serialNo) {
        return getService()
                .a(service -> {
                    // TextUtils.isEmpty is true for both null and "". An empty programId is
                    // therefore replaced by null, and the parameter is omitted instead of being
                    // sent as program_external_id= with no value.
                    if(TextUtils.isEmpty(programId)) {
                        return service.getLivePlayingInfo(channelId, null, serialNo, true,"stov", null);
                    } else {
                        return service.getLivePlayingInfo(channelId, programId, serialNo, true,"stov", null);
                    }
                })
                .b(resp -> {
                    AppLogger.logResponse(resp.getResponse());
                    return resp;
                })
                .doOnError(AppLogger::logError);
    }


    public final Flowable<VideoPlayingInfoResult> getAttachmentPlayingInfo2(final String pageExternalId, final String modelName) {
        // The attachment name is fixed to TRAILER_1 and sent as attachment_name, with the page id
        // as external_page_id and the model as model_external_id.
        return getService().a(service -> service.getAttachmentPlayingInfo(pageExternalId, "TRAILER_1", modelName))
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


    public interface RightVWebService {

        @GET("GetAttachmentPlayingInfo")
        Flowable<VideoPlayingInfoResult> getAttachmentPlayingInfo(@Query("external_page_id") String pageId, @Query("attachment_name") String attachmentName, @Query("model_external_id") String modelName);

        @GET("GetVideoPlayingInfo")
        Flowable<VideoPlayingInfoResult> getVideoPlayingInfo(@Query("video_external_id") String videoId, @Query("model_external_id") String modelName, @Query("serial_number") String serialNo);

        /**
         * include_cas_token is a boolean that every caller in this class sets to true; Retrofit
         * writes it into the query as the string true.
         */
        @GET("GetLivePlayingInfo")
        Flowable<LiveVideoPlayingInfoResult> getLivePlayingInfo(
                @Query("channel_external_id") String channelId,
                @Query("program_external_id") String programId,
                @Query("serial_number") String serialNo,
                @Query("include_cas_token") boolean includeCasToken,
                @Query("time_shifting_service") String timeShiftingService,
                @Query("recording_id") String recordingId
                );
    }

}
