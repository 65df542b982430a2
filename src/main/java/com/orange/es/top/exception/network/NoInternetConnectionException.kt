/*
 * IOException signalling missing connectivity, with a fixed, non-null human-readable message.
 */
package com.orange.es.top.exception.network

import java.io.IOException

class NoInternetConnectionException : IOException() {
    override val message: String
        get() = "Internet connection is not available"
}
