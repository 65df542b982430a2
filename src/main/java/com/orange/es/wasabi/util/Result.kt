package com.orange.es.wasabi.util

import com.orange.es.wasabi.model.common.ServiceError
import com.orange.es.wasabi.model.common.ServiceErrorStatus

/**
 * Sealed class to represent the result of a service call.
 */
sealed class Result<out T> {
    data class Success<out T>(
        val data: T
    ) : Result<T>()

    /**
     * Either field may be null; both null is allowed.
     */
    data class Error<out T>(
        val error: ServiceError? = null,
        val exception: Exception? = null
    ) : Result<T>() {
        /** The status, code and message the service answered with (all null when it gave none). */
        fun toBasicResponse(): ServiceErrorStatus = error?.errorInfo ?: ServiceErrorStatus()
    }
}

val <T> Result<T>.isSuccess: Boolean get() = this is Result.Success

/** The value on success, else [default]. */
fun <R, T : R> Result<T>.getOrNull(default: R): R = if (this is Result.Success) data else default

inline fun <R, T : R> Result<T>.getOrElse(onError: () -> R): R = if (this is Result.Success) data else onError()

inline fun <T, R> Result<T>.mapOrNull(transform: (T) -> R): R? = if (this is Result.Success) transform(data) else null
