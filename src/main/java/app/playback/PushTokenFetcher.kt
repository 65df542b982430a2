/*
 * A use case that returns the push-notification token straight from NotificationApi and takes no
 * parameters.
 */
package app.playback

import app.api2.NotificationApi
import app.async.UseCase
import app.result2.Result2

class PushTokenFetcher(
    val repository: NotificationApi
) : UseCase<Unit, String>() {

    override suspend fun perform(params: Unit): Result2<String> {
        return repository.getPushNotificationsToken()
    }
}
