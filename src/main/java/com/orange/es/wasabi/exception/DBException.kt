/*
 * Exception that holds an optional errorMessage separately from the base message, plus three fixed
 * code strings.
 */
package com.orange.es.wasabi.exception

class DBException(val errorMessage: String? = null) : Exception() {
    companion object {

        const val EMPTY_RESULT = "EMPTY_RESULT"
        const val CHANNEL_NOT_FOUND = "CHANNEL_NOT_FOUND"
        const val INSERTION_ERROR = "INSERTION_ERROR"
    }
}
