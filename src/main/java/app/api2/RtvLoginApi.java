/*
 * Logs in with phone number, password and uuuid, resuming with a LoginStatus.
 */
package app.api2;

import app.result2.Result2;
import app.status.LoginStatus;

import kotlin.coroutines.Continuation;

public interface RtvLoginApi {

    Object loginRtv(String phoneNumber, String password, String uuuid, Continuation<? super Result2<LoginStatus>> cont);
}
