/*
 * Wraps the RightV backend's login, logout, member list and terminal management endpoints as
 * reactive calls. Each public method passes a lambda choosing one RightVWebService call to the
 * chain from getService, then attaches a lambda that passes any Throwable to
 * AppLogger.handleError. The terminal methods add a lambda that checks the response model with
 * AppLogger and returns the result unchanged. Listing and registering use checkResponse, while
 * unregistering and updating use checkUpdateResponse. logout3 clears the whole session store.
 */
package tv.lanvino.com.androidrightvsdk.services;

import b.a.d.f;
import b.a.d.g;
import b.a.f_2;

import java.io.PrintStream;

import org.d.a_2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import tv.lanvino.com.androidrightvsdk.settings.AppLogger;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;
import tv.lanvino.com.androidrightvsdk.models.GenericResult;
import tv.lanvino.com.androidrightvsdk.models.MemberListResult;
import tv.lanvino.com.androidrightvsdk.models.TerminalListResult;

public final class AuthRightVService extends BaseRetrofitService {
  public AuthRightVService() {}
  
  public final f_2<GenericResult> loginWithCredentials(String username, String password) {
    // Passes null as the serial number, so Retrofit leaves serial_number out of the query and only
    // the user name and password are sent.
    return getService().a((g) ((g<RightVWebService, a_2>) service -> service.login(username, password, null)))
        .a((f<Throwable>) e -> AppLogger.handleError(e))
        .b(result -> {
          if (config.debug) {
            // builds a debug message that is never printed
            PrintStream out = System.out;
            new StringBuilder("handle auth:").append(result);
          }
        });
  }
  
  public final f_2<GenericResult> loginWithSerial(String username, String password, String serialNumber) {
    // Passes user name and serial number as query parameters of a POST, the password in its form body.
    return getService().a((g) ((g<RightVWebService, a_2>) service -> service.login(username, password, serialNumber)))
        .a((f<Throwable>) e -> AppLogger.handleError(e))
        .b(result -> {
          if (config.debug) {
            // builds a debug message that is never printed
            PrintStream out = System.out;
            new StringBuilder("handle auth:").append(result);
          }
        });
  }
  
  public final f_2<GenericResult> logout3() {
    return getService().a((g) ((g<RightVWebService, a_2>) service -> service.logout()))
        .b(result -> {
          // Clears every session entry, not a single key as the Compass logout does, and then
          // returns the result unchanged.
          AppSettings.getInstance().sessionStore.clear();
          return result;
        })
        .a((f<Throwable>) e -> AppLogger.handleError(e));
  }
  
  public final f_2<MemberListResult> getMemberList2() {
    // No response check is attached here, unlike the terminal methods; only errors are reported.
    return getService().a((g) ((g<RightVWebService, a_2>) service -> service.getMemberList()))
        .a((f<Throwable>) e -> AppLogger.handleError(e));
  }
  
  public final f_2<TerminalListResult> getTerminalList2() {
    return getService().a((g) ((g<RightVWebService, a_2>) service -> service.getTerminalList()))
        .b((g<TerminalListResult, TerminalListResult>) result -> {
          // The check runs on the response model before the result is passed on; what happens on a
          // bad status is decided inside AppLogger.
          AppLogger.checkResponse(result.getResponse());
          return result;
        })
        .a((f<Throwable>) e -> AppLogger.handleError(e));
  }
  
  public final f_2<GenericResult> registerTerminal2(String serialNumber, String modelExternalId, String name) {
    // All three values are sent as query parameters of a GET; a null one is dropped from the URL
    // by Retrofit.
    return getService().a((g) ((g<RightVWebService, a_2>) service -> service.registerTerminal(serialNumber, modelExternalId, name)))
        .b((g<GenericResult, GenericResult>) result -> {
          AppLogger.checkResponse(result.getResponse());
          return result;
        })
        .a((f<Throwable>) e -> AppLogger.handleError(e));
  }
  
  public final f_2<GenericResult> unregisterTerminal2(String serialNumber) {
    return getService().a((g) ((g<RightVWebService, a_2>) service -> service.unregisterTerminal(serialNumber)))
        .b((g<GenericResult, GenericResult>) result -> {
          // Unregister and update use checkUpdateResponse instead of checkResponse.
          AppLogger.checkUpdateResponse(result.getResponse());
          return result;
        })
        .a((f<Throwable>) e -> AppLogger.handleError(e));
  }
  
  public final f_2<GenericResult> updateTerminal2(String serialNumber, String name) {
    return getService().a((g) ((g<RightVWebService, a_2>) service -> service.updateTerminal(serialNumber, name)))
        .b((g<GenericResult, GenericResult>) result -> {
          AppLogger.checkUpdateResponse(result.getResponse());
          return result;
        })
        .a((f<Throwable>) e -> AppLogger.handleError(e));
  }
  
  @Override
  protected final Object createService() {
    // Uses the Retrofit instance for Backend.RIGHTV; EPGService and GetChannelListService declare
    // their own interfaces against the same backend.
    return (RightVWebService)getRetrofit(tv.lanvino.com.androidrightvsdk.settings.AppSettings.Backend.RIGHTV).create(RightVWebService.class);
  }
  
  public static abstract interface RightVWebService {
    @GET("GetMemberList")
    public abstract f_2<MemberListResult> getMemberList();
    
    @GET("GetTerminalList")
    public abstract f_2<TerminalListResult> getTerminalList();
    
    @FormUrlEncoded
    @POST("Login")
    public abstract f_2<GenericResult> login(@Query("username") String username, @Field("password") String password, @Query("serial_number") String serialNumber);
    
    @GET("Logout")
    public abstract f_2<GenericResult> logout();
    
    @GET("RegisterTerminal")
    public abstract f_2<GenericResult> registerTerminal(@Query("serial_number") String serialNumber, @Query("model_external_id") String modelExternalId, @Query("name") String name);
    
    @GET("UnregisterTerminal")
    public abstract f_2<GenericResult> unregisterTerminal(@Query("serial_number") String serialNumber);
    
    @GET("UpdateTerminal")
    public abstract f_2<GenericResult> updateTerminal(@Query("serial_number") String serialNumber, @Query("name") String name);
  }
}
