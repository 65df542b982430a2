/*
 * Declares a POST to the service's base URL that sends an Event as the request body and discards
 * any response body.
 */
package tv.lanvino.com.androidrightvsdk.services;

import b.a.f_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

import tv.lanvino.com.androidrightvsdk.models.norigin.Event;

public final class NoriginService extends BaseDcsService{

    public interface RightVWebService {
        @POST(".")
        f_2<Void> registerStart(@Body Event aEvent);
    }
}
