/*
 * Reports a playback position for one video to the RIGHTV backend and returns the reply.
 */
package tv.lanvino.com.androidrightvsdk.services;

import b.a.d.g;
import b.a.f_2;

import org.d.a_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

import tv.lanvino.com.androidrightvsdk.models.GenericResult;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;

public final class MarkPositionService extends BaseRetrofitService {

    /**
     * The result lambda returns its input unchanged. Unlike most services in this package, no
     * AppLogger.checkResponse call and no error handler are attached here.
     */
    public final f_2<GenericResult> markPlaybackPosition(String aVideoExternalId, long aPositionSec){
        return getService()
                .a((g<RightVWebService, a_2<? extends GenericResult>>) service -> service.markPosition(aVideoExternalId, aPositionSec))
                .b(aGenericResult -> aGenericResult);
    }

    @Override
    protected final Object createWebService() {
        return getRetrofit(AppSettings.Backend.RIGHTV).create(RightVWebService.class);
    }

    public interface RightVWebService {
        @GET("MarkPosition")
        f_2<GenericResult> markPosition(@Query("video_external_id") String aVideoExternalId,
                                        @Query("position") long aPositionSec);
    }
}
