/*
 * Keeps WamAlert notifications through blocking insert, delete and query calls, and handles the
 * push token: registering it is a suspend call, while reading it back is blocking.
 */
package app.api2;

import java.util.List;

import app.alerts2.WamAlert;
import app.result2.Result2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NotificationApi {

    int deleteNotification(String id);

    void insertNotification(WamAlert wamAlert);

    Result2<List<WamAlert>> getAllNotifications();

    Result2<List<WamAlert>> getNotificationByProgramId(String id);


    /**
     * Register the push notifications token.
     */
    Object registerPushNotificationsToken(String token, String deviceType, Continuation<? super Unit> cont);

    /**
     * Get the push notifications token.
     */
    Result2<String> getPushNotificationsToken();

}
