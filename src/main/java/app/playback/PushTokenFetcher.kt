package app.playback

import app.api2.NotificationApi
import app.async.UseCase

/**
 * Returns the push token from the notification API unchanged.
 */
class PushTokenFetcher(
    val repository: NotificationApi
) : UseCase<Unit, String>() {

    override suspend fun perform(params: Unit): String {
        return repository.getPushNotificationsToken()
    }
}
