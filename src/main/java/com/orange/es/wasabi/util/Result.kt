package com.orange.es.wasabi.util

import com.orange.es.wasabi.model.common.ServiceError
import com.orange.es.wasabi.model.common.ServiceErrorStatus

/**
 * Sealed class to represent the result of a service call.
 */
sealed class Result<T> {
    data class Success<T>(
        val data: T
    ) : Result<T>()

    /**
     * Either field may be null; both null is allowed.
     */
    data class Error<T>(
        val error: ServiceError? = null,
        val exception: Exception? = null
    ) : Result<T>() {
        /** The status, code and message the service answered with (all null when it gave none). */
        fun toBasicResponse(): ServiceErrorStatus = error?.errorInfo ?: ServiceErrorStatus()
    }
}
