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

inline fun <T, R> Result2<T>.map(transform: (T) -> R): Result2<R> = when (this) {
    is Result2.Success -> Result2.Success(transform(value))
    is Result2.Failure -> Result2.Failure(error, details)
}

inline fun <R, T : R> Result2<T>.getOrElse(onFailure: () -> R): R = if (this is Result2.Success) value else onFailure()

/** Runs block, answering a Failure with the exception it throws. */
inline fun <T> safeCall(block: () -> Result2<T>): Result2<T> =
    try {
        block()
    } catch (e: Exception) {
        Result2.Failure(e)
    }

/** A Failure's error replaced by transform's; a Success unchanged. */
inline fun <T> Result2<T>.mapError(transform: (Throwable) -> Throwable): Result2<T> = when (this) {
    is Result2.Success -> this
    is Result2.Failure -> Result2.Failure(error?.let(transform), details)
}

inline fun <T, R> Result2<T>.fold(onSuccess: (T) -> R, onFailure: () -> R): R =
    if (this is Result2.Success) onSuccess(value) else onFailure()

/** The same failure, typed for another result. */
fun <R> Result2.Failure<*>.into(): Result2<R> = Result2.Failure(error, details)

/** A Success's value; a Failure goes to onFailure, which leaves the caller (typically `return it.into()`). */
inline fun <T> Result2<T>.dealOut(onFailure: (Result2.Failure<T>) -> Nothing): T = when (this) {
    is Result2.Success -> value
    is Result2.Failure -> onFailure(this)
}
