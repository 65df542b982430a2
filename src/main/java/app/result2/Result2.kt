package app.result2

import app.error.ErrorInfo

/**
 * Outcome of an operation: a value on success, or an optional error with details on failure.
 */
sealed class Result2<T> {

    class Success<T>(val value: T) : Result2<T>() {
        val data: T get() = value
    }

    class Failure<T>(val error: Throwable? = null, val details: ErrorInfo? = null) : Result2<T>() {
        constructor(throwable: Throwable?) : this(throwable, null)

        val throwable: Throwable? get() = error
    }

}
