/*
 * Requests programme guide data from the RightV backend: program lists for channels over a time
 * window, one extended program, and extended programs for a set of ids. Each method passes a
 * lambda choosing one RightVWebService call to the chain from getService. It then runs
 * AppLogger.checkResponse on the result's response model, returns the result unchanged, and
 * attaches a lambda that passes any Throwable to AppLogger.handleError.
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
import tv.lanvino.com.androidrightvsdk.models.EPGListResult;
import tv.lanvino.com.androidrightvsdk.models.ProgramExtendedListResult;
import tv.lanvino.com.androidrightvsdk.models.ProgramExtendedResult;

public final class EPGService extends BaseRetrofitService {
  public EPGService() {}
  
  public final f_2<EPGListResult> getProgramLists2(String channelExternalIds, long startDate, long endDate) {
    // partial is always sent as true; startDate and endDate go out as plain numbers in whatever
    // unit the caller passes.
    return getService().a((g) ((g<RightVWebService, a_2>) service -> service.getProgramLists(channelExternalIds, startDate, endDate, true)))
        .b((g<EPGListResult, EPGListResult>) result -> {
          // EPGListResult and ProgramExtendedListResult expose their model through
          // getGenericResponseModel, ProgramExtendedResult through getResponse; each check reads
          // the one its type provides.
          AppLogger.checkResponse(result.getGenericResponseModel());
          return result;
        })
        .a((f<Throwable>) e -> AppLogger.handleError(e));
  }
  
  public final f_2<ProgramExtendedResult> getExtendedProgram2(String programExternalId, String channelExternalId) {
    return getService().a((g) ((g<RightVWebService, a_2>) service -> service.getExtendedProgram(programExternalId, channelExternalId)))
        .b((g<ProgramExtendedResult, ProgramExtendedResult>) result -> {
          AppLogger.checkResponse(result.getResponse());
          return result;
        })
        .a((f<Throwable>) e -> AppLogger.handleError(e));
  }
  
  public final f_2<ProgramExtendedListResult> getExtendedProgramList2(String extProgramChannelIds, boolean filterDeleted) {
    // extProgramChannelIds is sent as a single query string, so the caller must join several ids
    // before calling.
    return getService().a((g) ((g<RightVWebService, a_2>) service -> service.getExtendedProgramList(extProgramChannelIds, filterDeleted)))
        .b((g<ProgramExtendedListResult, ProgramExtendedListResult>) result -> {
          AppLogger.checkResponse(result.getGenericResponseModel());
          return result;
        })
        .a((f<Throwable>) e -> AppLogger.handleError(e));
  }
  
  @Override
  protected final Object createService() {
    // Builds this class's own RightVWebService interface, separate from the one in
    // AuthRightVService, though both use Backend.RIGHTV.
    return (RightVWebService)getRetrofit(tv.lanvino.com.androidrightvsdk.settings.AppSettings.Backend.RIGHTV).create(RightVWebService.class);
  }
  
  public static abstract interface RightVWebService {
    @GET("GetExtendedProgram")
    public abstract f_2<ProgramExtendedResult> getExtendedProgram(@Query("program_external_id") String programExternalId, @Query("channel_external_id") String channelExternalId);
    
    /**
     * filter_deleted is forwarded from the caller, unlike partial in GetProgramLists, which the
     * caller cannot choose.
     */
    @GET("GetExtendedProgramList")
    public abstract f_2<ProgramExtendedListResult> getExtendedProgramList(@Query("ext_program_channel_ids") String extProgramChannelIds, @Query("filter_deleted") boolean filterDeleted);
    
    @GET("GetProgramLists")
    public abstract f_2<EPGListResult> getProgramLists(@Query("channel_external_ids") String channelExternalIds, @Query("start_date") long startDate, @Query("end_date") long endDate, @Query("partial") boolean partial);
  }
}
