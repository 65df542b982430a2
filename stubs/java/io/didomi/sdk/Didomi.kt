// Stand-in for the Didomi consent SDK (io.didomi.sdk; no registry reachable here serves it): a consent
// service can't be reached, so initialize records the settings and the user and makes the SDK ready at
// once; onReady callbacks run then (or at once when already ready). onError callbacks are kept but never
// run, as this initialization can't fail. Event listeners are kept; with no consent service, no notice is
// shown, so none of their events is fired.
package io.didomi.sdk

import android.app.Application
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.user.model.UserAuthWithHashParams

fun interface DidomiCallable {
    fun call()
}

class DidomiInitializeParameters(
    val apiKey: String,
    val localConfigurationPath: String?,
    val remoteConfigurationUrl: String?,
    val providerId: String?,
    val disableDidomiRemoteConfig: Boolean,
    val languageCode: String?,
    val noticeId: String?
)

class Didomi private constructor() {

    private var parameters: DidomiInitializeParameters? = null
    private var userAuth: UserAuthWithHashParams? = null
    private val readyCallbacks = mutableListOf<DidomiCallable>()
    private val errorCallbacks = mutableListOf<DidomiCallable>()
    val eventListeners = mutableListOf<EventListener>()

    fun setUser(userAuthParams: UserAuthWithHashParams) {
        userAuth = userAuthParams
    }

    fun initialize(application: Application, initializeParameters: DidomiInitializeParameters) {
        parameters = initializeParameters
        val pending = readyCallbacks.toList()
        readyCallbacks.clear()
        pending.forEach { it.call() }
    }

    fun onReady(callback: DidomiCallable) {
        if (parameters != null) callback.call() else readyCallbacks.add(callback)
    }

    fun addEventListener(listener: EventListener) {
        eventListeners.add(listener)
    }

    fun removeEventListener(listener: EventListener) {
        eventListeners.remove(listener)
    }

    fun onError(callback: DidomiCallable) {
        errorCallbacks.add(callback)
    }

    companion object {
        private val instance = Didomi()

        @JvmStatic
        fun getInstance(): Didomi = instance
    }
}
