/*
 * Exception that holds an optional errorMessage and offers one fixed code string, EMPTY_RESULT.
 */
package com.orange.es.wasabi.exception

class RTVException(val errorMessage: String? = null) : Exception() {
    companion object {
        const val EMPTY_RESULT = "EMPTY_RESULT"
    }
}
