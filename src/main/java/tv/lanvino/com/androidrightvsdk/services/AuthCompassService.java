/*
 * Wraps the Compass backend's profile, login and logout endpoints as reactive calls declared on a
 * Retrofit interface. Each public method passes a lambda that picks one CompassWebService call to
 * the chain started by getService, whose service object comes from createService. logout2 also
 * removes the compass-identity entry from the session store.
 */
package tv.lanvino.com.androidrightvsdk.services;

import b.a.d.g;
import b.a.f_2;

import java.io.PrintStream;

import org.d.a_2;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import tv.lanvino.com.androidrightvsdk.settings.AppSettings;
import tv.lanvino.com.androidrightvsdk.models.GenericResult;
import tv.lanvino.com.androidrightvsdk.models.ProfilesListResult;

public final class AuthCompassService extends BaseRetrofitService {
  public AuthCompassService() {}
  
  public final f_2<GenericResult> login2() {
    // Passes null as profile_id; Retrofit leaves a null @Query parameter out of the URL, so this
    // logs in without a profile.
    return getService().a((g) ((g<CompassWebService, a_2>) service -> service.login(null))).b(result -> {
      if (config.debug) {
        // builds a debug message that is never printed
        PrintStream out = System.out;
        new StringBuilder("handle auth:").append(result);
      }
    });
  }
  
  public final f_2<GenericResult> loginWithProfile(String profileId) {
    return getService().a((g) ((g<CompassWebService, a_2>) service -> service.login(profileId))).b(result -> {
      if (config.debug) {
        // builds a debug message that is never printed
        PrintStream out = System.out;
        new StringBuilder("handle auth:").append(result);
      }
    });
  }
  
  public final f_2<GenericResult> logout2() {
    return getService().a((g) ((g<CompassWebService, a_2>) service -> service.logout())).b(result -> {
      // Removes only the compass-identity entry and leaves other session entries in place, then
      // hands back the result unchanged.
      AppSettings.getInstance().sessionStore.remove("compass-identity");
      return result;
    });
  }
  
  public final f_2<ProfilesListResult> getProfiles2() {
    return getService().a((g<CompassWebService, a_2<? extends ProfilesListResult>>) service -> service.getProfiles());
  }
  
  public final f_2<GenericResult> addDefaultProfile() {
    // Creates a profile named defaultProfile, sent as the name query parameter of AddProfile.
    return getService().a((g<CompassWebService, a_2<? extends GenericResult>>) service -> service.addProfile("defaultProfile"));
  }
  
  @Override
  protected final Object createService() {
    // Uses the Retrofit instance that getRetrofit returns for Backend.COMPASS; the cast fixes the
    // returned object to this file's CompassWebService.
    return (CompassWebService)getRetrofit(tv.lanvino.com.androidrightvsdk.settings.AppSettings.Backend.COMPASS).create(CompassWebService.class);
  }
  
  public static abstract interface CompassWebService {
    @GET("AddProfile")
    public abstract f_2<GenericResult> addProfile(@Query("name") String name);
    
    @GET("DeleteProfile")
    public abstract f_2<GenericResult> deleteProfile();
    
    @GET("GetProfileList")
    public abstract f_2<ProfilesListResult> getProfiles();
    
    /**
     * Login is a POST whose only parameter travels in the query string, with no body.
     */
    @POST("Login")
    public abstract f_2<GenericResult> login(@Query("profile_id") String profileId);
    
    @GET("Logout")
    public abstract f_2<GenericResult> logout();
  }
}
