/*
 * Fetches the device configuration index from the DCS backend and the resource documents it refers
 * to. loadResourceIndex sends the platform, app version, category, model, software version, serial
 * number, connection type and user name. It keeps the parsed DCSResult in AppSettings and reports
 * failures to AppLogger.handleError. The get*2 methods pass a caller-supplied URL straight to the
 * web service and return the request with no storing or error handling attached.
 */
package tv.lanvino.com.androidrightvsdk.services;

import android.text.TextUtils;

import b.a.e.b.a_2;
import b.a.e.b.b_2;
import b.a.e.e.c.d;
import b.a.k_2;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import tv.lanvino.com.androidrightvsdk.settings.AppLogger;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;
import tv.lanvino.com.androidrightvsdk.models.DCSResult;
import tv.lanvino.com.androidrightvsdk.models.dcs.Basic;
import tv.lanvino.com.androidrightvsdk.models.dcs.Languages;
import tv.lanvino.com.androidrightvsdk.models.dcs.OrangeCRM;
import tv.lanvino.com.androidrightvsdk.models.dcs.Recorules;

public final class DCSService extends BaseDcsService {
  /**
   * The field initializer runs when a DCSService is constructed, so config.debug is read at that
   * moment; a later change to it needs a new DCSService.
   */
  private DCSWebService webService = buildRetrofit(config.debug, tv.lanvino.com.androidrightvsdk.settings.AppSettings.Backend.DCS).create(DCSWebService.class);
  
  public DCSService() {}
  
  public final k_2<DCSResult> loadResourceIndex() {
    // An empty or null user name is sent as ANONYMOUS, so username "" gives username=ANONYMOUS;
    // config.category is sent as its toString text.
    k_2 request = this.webService.get("android", config.version, config.category.toString(), config.model, config.swVersion,
        config.serialNumber, config.connection.type, TextUtils.isEmpty(config.username) ? "ANONYMOUS" : config.username);
    // keeps the loaded index in the settings
    b.a.d.f storeResult = (b.a.d.f<DCSResult>) result -> AppSettings.getInstance().dcsResult = result;
    k_2 storing = b.a.h.a_2.a(new d(request, a_2.b(), b_2.a(storeResult, "onSubscribe is null"), a_2.b(), a_2.c, a_2.c, a_2.c));
    // reports failures
    b.a.d.f reportError = (b.a.d.f<Throwable>) e -> AppLogger.handleError(e);
    // Wraps the already wrapped request, so the returned value carries both the storing lambda and
    // the error lambda.
    return b.a.h.a_2.a(new d(storing, a_2.b(), a_2.b(), b_2.a(reportError, "onError is null"), a_2.c, a_2.c, a_2.c));
  }
  
  public final k_2<Basic> getBasic2(String url) { return this.webService.getBasic(url); }
  
  public final k_2<Recorules> getRecorules2(String url) { return this.webService.getRecorules(url); }
  
  public final k_2<OrangeCRM> getOrangeCRM2(String url) { return this.webService.getOrangeCRM(url); }
  
  public final k_2<Languages> getLanguages2(String url) { return this.webService.getLanguages(url); }
  
  public static abstract interface DCSWebService {
    /**
     * All eight values go out as query parameters of getResourceIndex, and Retrofit leaves a null
     * one out of the URL.
     */
    @GET("getResourceIndex")
    public abstract k_2<DCSResult> get(@Query("os") String os, @Query("version") String version, @Query("category") String category, @Query("model") String model, @Query("swversion") String swVersion, @Query("serial_number") String serialNumber, @Query("connection_type") String connectionType, @Query("username") String username);
    
    @GET
    public abstract k_2<Basic> getBasic(@Url String url);
    
    @GET
    public abstract k_2<Languages> getLanguages(@Url String url);
    
    @GET
    public abstract k_2<OrangeCRM> getOrangeCRM(@Url String url);
    
    @GET
    public abstract k_2<Recorules> getRecorules(@Url String url);
  }
}
