/*
 * Holds one shared LiveData that wraps each connection response in an event before publishing it
 * to observers.
 */
package com.orange.es.wasabi

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import com.orange.es.wasabi.model.InternetConnectionEvent

class InternetConnectionObserver private constructor() : LiveData<InternetConnectionEvent<out InternetConnectionResponse>>() {

    fun setResponseValue(value: InternetConnectionResponse) {
        // Values set while no observer is active are dropped, not kept for later observers.
        if (hasActiveObservers()) super.setValue(InternetConnectionEvent(value))
    }

    companion object {

        private var sInstance: InternetConnectionObserver? = null

        @MainThread
        fun get(): InternetConnectionObserver {
            sInstance = sInstance ?: InternetConnectionObserver()
            return sInstance!!
        }
    }
}
