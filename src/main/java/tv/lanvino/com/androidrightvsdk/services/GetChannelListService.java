/*
 * Loads channel lists from the RightV backend: the channels of a bouquet for a device model, and
 * the channels the household subscribes to. Both methods pick one RightVWebService call through
 * getService and check the result's generic response model with AppLogger.checkResponse. They
 * return the result unchanged and pass any Throwable to AppLogger.handleError.
 */
package tv.lanvino.com.androidrightvsdk.services;

import b.a.d.f;
import b.a.d.g;
import b.a.f_2;

import org.d.a_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

import tv.lanvino.com.androidrightvsdk.settings.AppLogger;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;
import tv.lanvino.com.androidrightvsdk.models.ChannelHouseHoldListResult;
import tv.lanvino.com.androidrightvsdk.models.ChannelListResult;

public final class GetChannelListService extends BaseRetrofitService {
  public GetChannelListService() {}
  
  public final f_2<ChannelListResult> getChannelList2(String bouquetId, String modelExternalId) {
    // filter_unsupported_channels is always sent as true, so a caller of this method cannot turn
    // the filter off.
    return getService().a((g) ((g<RightVWebService, a_2>) service -> service.getChannelList(bouquetId, modelExternalId, true)))
        .b((g<ChannelListResult, ChannelListResult>) result -> {
          AppLogger.checkResponse(result.getGenericResponseModel());
          return result;
        })
        .a((f<Throwable>) e -> AppLogger.handleError(e));
  }
  
  public final f_2<ChannelHouseHoldListResult> getHouseholdSubscribedChannelList2() {
    return getService().a((g) ((g<RightVWebService, a_2>) service -> service.getHouseholdSubscribedChannelList()))
        .b((g<ChannelHouseHoldListResult, ChannelHouseHoldListResult>) result -> {
          // Same check as for the bouquet list; the household request itself sends no query
          // parameters.
          AppLogger.checkResponse(result.getGenericResponseModel());
          return result;
        })
        .a((f<Throwable>) e -> AppLogger.handleError(e));
  }
  
  @Override
  protected final Object createService() {
    // Casts to this file's own RightVWebService, whose two endpoints are the only ones this class
    // calls.
    return (RightVWebService)getRetrofit(tv.lanvino.com.androidrightvsdk.settings.AppSettings.Backend.RIGHTV).create(RightVWebService.class);
  }
  
  public static abstract interface RightVWebService {
    @GET("GetChannelList")
    public abstract f_2<ChannelListResult> getChannelList(@Query("bouquet_id") String bouquetId, @Query("model_external_id") String modelExternalId, @Query("filter_unsupported_channels") boolean filterUnsupportedChannels);
    
    @GET("GetHouseholdSubscribedChannelList")
    public abstract f_2<ChannelHouseHoldListResult> getHouseholdSubscribedChannelList();
  }
}
