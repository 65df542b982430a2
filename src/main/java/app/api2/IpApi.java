/*
 * Suspend call that resumes with an IP address string in a Result2.
 */
package app.api2;

import app.result2.Result2;

import kotlin.coroutines.Continuation;

public interface IpApi {
    Object getMyIP(Continuation<? super Result2<String>> cont);
}
