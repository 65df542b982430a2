/*
 * Reports user events to the COMPASS backend's RegisterEvent endpoint. Each public method picks a
 * constant of the private EventType enum, turns it into the type query value and passes it, with a
 * content or program id, through getService().a. No response check or error logging is attached,
 * so the GenericResult is returned without being checked.
 */
package tv.lanvino.com.androidrightvsdk.services;

import b.a.d.g;
import b.a.f_2;

import org.d.a_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

import tv.lanvino.com.androidrightvsdk.models.GenericResult;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;

public final class RegisterEventService extends BaseRetrofitService {

    public final f_2<GenericResult> registerPreview(String aExternalContentId) {
        return getService()
                .a((g<CompassWebService, a_2<? extends GenericResult>>) service -> service.registerEvent(EventType.preview.toString(), aExternalContentId));
    }

    /**
     * isPaid is boxed to Boolean, which selects the three-argument registerEvent overload and adds
     * is_paid to the query.
     */
    public final f_2<GenericResult> registerOrder(String aExternalContentId, boolean isPaid) {
        return getService()
                .a((g<CompassWebService, a_2<? extends GenericResult>>) service -> service.registerEvent(EventType.order.toString(), aExternalContentId, isPaid));
    }

    public final f_2<GenericResult> registerContentEnd(String aExternalContentId) {
        return getService()
                .a((g<CompassWebService, a_2<? extends GenericResult>>) service -> service.registerEvent(EventType.content_end.toString(), aExternalContentId));
    }

    /**
     * Sends the add flag as add_to_list, next to the same type and content id parameters the other
     * content events use.
     */
    public final f_2<GenericResult> registerWishListUpdate(String aExternalContentId, boolean add) {
        return getService()
                .a((g<CompassWebService, a_2<? extends GenericResult>>) service -> service.registerEventWishList(EventType.update_wish_list.toString(), aExternalContentId, add));
    }

    /**
     * A zap names a program rather than content, so this uses registerEventLive, which sends the
     * id under program_id.
     */
    public final f_2<GenericResult> registerZap(String aProgramId) {
        return getService()
                .a((g<CompassWebService, a_2<? extends GenericResult>>) service -> service.registerEventLive(EventType.zap.toString(), aProgramId));
    }

    @Override
    protected final Object createWebService() {
        return getRetrofit(AppSettings.Backend.COMPASS).create(CompassWebService.class);
    }

    /**
     * An enum constant's toString returns its name, so these names are exactly the type values
     * sent, and renaming a constant changes what the backend receives.
     */
    private enum EventType {
        order,
        content_end,
        preview,
        zap,
        play,
        update_wish_list,
    }

    public interface CompassWebService {

        @GET("RegisterEvent")
        f_2<GenericResult> registerEvent(@Query("type") String aType,
                                         @Query("external_content_id") String aExternalContentId);

        @GET("RegisterEvent")
        f_2<GenericResult> registerEventLive(@Query("type") String aType,
                                             @Query("program_id") String aExternalContentId);

        @GET("RegisterEvent")
        f_2<GenericResult> registerEventVod(@Query("type") String aType,
                                            @Query("external_content_id") String aExternalContentId);

        @GET("RegisterEvent")
        f_2<GenericResult> registerEvent(@Query("type") String aType,
                                         @Query("external_content_id") String aExternalContentId,
                                         @Query("is_paid") Boolean isPaid);

        @GET("RegisterEvent")
        f_2<GenericResult> registerEventWishList(@Query("type") String aType,
                                                 @Query("external_content_id") String aExternalContentId,
                                                 @Query("add_to_list") Boolean add);
    }

}
