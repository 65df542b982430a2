package com.orange.es.wasabi.model

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */

open class InternetConnectionEvent<out T>(private val content: T) {

    /**
     * Set once on first read; private setter keeps callers from resetting it.
     */
    var hasBeenHandled = false
        private set

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // Only the first caller gets the content; every later call gets null.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
