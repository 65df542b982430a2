/*
 * Opens and closes sessions on the SESSION backend as RxJava Flowables of SessionModel. Each
 * public method forwards its string arguments positionally into a RightVWebService GET call
 * through a lambda given to the getService() pipeline. Neither method attaches response logging or
 * error logging.
 */
package tv.lanvino.com.androidrightvsdk.services;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import tv.lanvino.com.androidrightvsdk.settings.AppSettings;
import tv.lanvino.com.androidrightvsdk.models.session.SessionModel;

public final class SessionManagementService extends BaseRetrofitService<SessionManagementService.RightVWebService> {

    /**
     * The constant names mix case, so name() yields exactly "Live", "VOD", "catchup" or "NPVR";
     * openSession2 takes the session type as a plain String.
     */
    public enum SessionType {
        Live,
        VOD,
        catchup,
        NPVR
    }

    public final Flowable<SessionModel> openSession2(final String entityType,
                                                     final String entityId,
                                                     final String deviceId,
                                                     final String sessionType) {
        // Arguments go out under the annotated keys in position order: entityType as type,
        // deviceId as deviceId, entityId as contentId, sessionType as deviceCategoryId.
        return getService().a(service -> service.openSession(entityType, deviceId, entityId, sessionType));
    }

    /**
     * The positional mapping sends entityType as type, entityId under the deviceId key and
     * sessionId under contentId; closeSession takes no deviceCategoryId.
     */
    public final Flowable<SessionModel> closeSession2(final String entityType,
                                                      final String entityId,
                                                      final String sessionId) {
        return getService().a(service -> service.closeSession(entityType, entityId, sessionId));
    }

    @Override
    protected final Object createWebService() {
        return getRetrofit(AppSettings.Backend.SESSION).create(RightVWebService.class);
    }

    public interface RightVWebService {

        /**
         * The lowercase paths openSession and closeSession resolve against the base URL of the
         * SESSION Retrofit instance.
         */
        @GET("openSession")
        Flowable<SessionModel> openSession(@Query("type") String entityType,
                                           @Query("deviceId") String deviceId,
                                           @Query("contentId") String entityId,
                                           @Query("deviceCategoryId") String sessionType);

        @GET("closeSession")
        Flowable<SessionModel> closeSession(@Query("type") String entityType,
                                            @Query("deviceId") String entityId,
                                            @Query("contentId") String sessionId);
    }
}
