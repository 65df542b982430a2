/*
 * Passes the push token and package id straight to the notification API. A null token is forwarded
 * unchanged, since no check happens here.
 */
package app.playback

import app.api2.NotificationApi
import app.concurrent.AsyncUseCase

class RegisterPushTokenUseCase(private val repository: NotificationApi) :
    AsyncUseCase<RegisterPushTokenUseCase.Params, Unit>() {
    data class Params(val token: String?, val packageId: String)

    override suspend fun execute(params: Params) =
        registerPushToken(params)

    private suspend fun registerPushToken(params: Params) {
        repository.registerPushNotificationsToken(params.token, params.packageId)
    }
}
