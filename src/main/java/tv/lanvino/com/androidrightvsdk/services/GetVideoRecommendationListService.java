/*
 * Wraps the COMPASS backend's recommendation and profile endpoints as reactive calls. The opt-in,
 * opt-out and profile methods give getService().a a method reference and return the result without
 * a response check or error logging. Only the recommendation list attaches an AppLogger.logError
 * handler.
 */
package tv.lanvino.com.androidrightvsdk.services;

import b.a.d.f;
import b.a.d.g;
import b.a.f_2;

import java.util.Map;

import org.d.a_2;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import tv.lanvino.com.androidrightvsdk.models.GenericResult;
import tv.lanvino.com.androidrightvsdk.models.ProfileResult;
import tv.lanvino.com.androidrightvsdk.models.VideoRecommendationListResult;
import tv.lanvino.com.androidrightvsdk.settings.AppLogger;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;

public final class GetVideoRecommendationListService extends BaseRetrofitService {

    public final f_2<GenericResult> optInRecommendations() {
        return getService().a((g<RightVWebService, a_2<? extends GenericResult>>) RightVWebService::optInProfile);
    }

    public final f_2<GenericResult> optOutRecommendations() {
        return getService().a((g<RightVWebService, a_2<? extends GenericResult>>) RightVWebService::optOutProfile);
    }

    public final f_2<ProfileResult> fetchProfile() {
        return getService().a((g<RightVWebService, a_2<? extends ProfileResult>>) RightVWebService::getProfile);
    }

    public final f_2<VideoRecommendationListResult> getVideoRecommendations(Map<String, String> aExternalIds) {
        return getService().a((g<RightVWebService, a_2<? extends VideoRecommendationListResult>>) rightVService -> rightVService.getVideoRecommendationList(aExternalIds))
                .a((f<Throwable>) t -> AppLogger.logError(t));
    }

    @Override
    protected final Object createWebService() {
        // Unlike the RIGHTV services, this one targets AppSettings.Backend.COMPASS.
        return getRetrofit(AppSettings.Backend.COMPASS).create(RightVWebService.class);
    }

    public interface RightVWebService {

        @GET("GetVideoRecommendationList")
        f_2<VideoRecommendationListResult> getVideoRecommendationList(@QueryMap Map<String, String> aExternalIds);

        @GET("GetProfile")
        f_2<ProfileResult> getProfile();

        @GET("OptInProfile")
        f_2<GenericResult> optInProfile();

        @GET("OptOutProfile")
        f_2<GenericResult> optOutProfile();
    }
}
