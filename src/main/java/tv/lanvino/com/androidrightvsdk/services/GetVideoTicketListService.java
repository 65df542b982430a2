/*
 * Fetches a user's video tickets and orders from the RIGHTV backend. Each public method sets the
 * query values in a lambda given to getService().a, passes the result's generic response model to
 * AppLogger.checkResponse and returns the result unchanged. Any Throwable is routed to
 * AppLogger.logError. Both ticket queries ask for NOT_EXPIRED tickets only, ordered by date with
 * the newest first.
 */
package tv.lanvino.com.androidrightvsdk.services;

import b.a.d.f;
import b.a.d.g;
import b.a.f_2;

import org.d.a_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

import tv.lanvino.com.androidrightvsdk.models.OrderListResult;
import tv.lanvino.com.androidrightvsdk.models.VideoTicketMapResult;
import tv.lanvino.com.androidrightvsdk.settings.AppLogger;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;

public final class GetVideoTicketListService extends BaseRetrofitService {

    public final f_2<VideoTicketMapResult> getVideoTickets() {
        return getService().a((g<RightVWebService, a_2<? extends VideoTicketMapResult>>) rightVService -> rightVService.GetVideoTicketList("NOT_EXPIRED", "date", "desc"))
                .b(aGenericResult -> {
                    AppLogger.checkResponse(aGenericResult.getGenericResponseModel());
                    return aGenericResult;
                })
                .a((f<Throwable>) t -> AppLogger.logError(t));
    }

    /**
     * Uses the same filter and ordering as getVideoTickets and adds type=transaction. It reaches
     * the same GetVideoTicketList endpoint through a second interface method.
     */
    public final f_2<VideoTicketMapResult> getActiveVideoTickets() {
        return getService().a((g<RightVWebService, a_2<? extends VideoTicketMapResult>>) rightVService -> rightVService.GetVideoTicketActiveList("NOT_EXPIRED", "transaction","date", "desc"))
                .b(aGenericResult -> {
                    AppLogger.checkResponse(aGenericResult.getGenericResponseModel());
                    return aGenericResult;
                })
                .a((f<Throwable>) t -> AppLogger.logError(t));
    }

    /**
     * Sends order_by=date and type=VOD, with no order direction.
     */
    public final f_2<OrderListResult> getOrders() {
        return getService().a((g<RightVWebService, a_2<? extends OrderListResult>>) rightVService -> rightVService.GetOrderList("date", "VOD"))
                .b(aGenericResult -> {
                    AppLogger.checkResponse(aGenericResult.getGenericResponseModel());
                    return aGenericResult;
                })
                .a((f<Throwable>) t -> AppLogger.logError(t));
    }

    @Override
    protected final Object createWebService() {
        return getRetrofit(AppSettings.Backend.RIGHTV).create(RightVWebService.class);
    }

    /**
     * GetVideoTicketList and GetVideoTicketActiveList map to one endpoint; the second differs only
     * by the extra type parameter.
     */
    public interface RightVWebService {
        @GET("GetVideoTicketList")
        f_2<VideoTicketMapResult> GetVideoTicketList(@Query("est_expired_filter") String aEstExpiratedFilter,
                                                     @Query("order_by") String aOrderBy,
                                                     @Query("order") String aOrder);

        @GET("GetVideoTicketList")
        f_2<VideoTicketMapResult> GetVideoTicketActiveList(@Query("est_expired_filter") String aEstExpiratedFilter, @Query("type") String aType,
                                                           @Query("order_by") String aOrderBy,
                                                           @Query("order") String aOrder);

        @GET("GetOrderList")
        f_2<OrderListResult> GetOrderList(@Query("order_by") String aOrderBy,
                                          @Query("type") String aType);

    }
}
