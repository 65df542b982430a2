package app.async

import app.result2.Result2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class UseCase<Params, Response> {
    abstract suspend fun perform(params: Params): Result2<Response>
    fun <T> executeAsync(
        scope: CoroutineScope,
        params: Params,
        transform: (Result2<Response>) -> T
    ): Deferred<T?> {
        // The Deferred is typed T? while transform returns T, so callers must handle a null
        // result.
        return scope.async(Dispatchers.IO) {
            val result = perform(params)
            transform(result)
        }
    }
    /** The fire-and-forget form: the Deferred answers the use case's result as it is. */
    fun executeAsync(scope: CoroutineScope, params: Params): Deferred<Result2<Response>?> = executeAsync(scope, params) { it }

    fun executeOn(
        scope: CoroutineScope,
        params: Params,
        dispatcher: CoroutineDispatcher,
        onResult: (Result2<Response>) -> Unit
    ) {
        // Work starts immediately on the given dispatcher; only the callback is moved to Main.
        val task = scope.async(context = dispatcher) {
            perform(params)
        }

        scope.launch(Dispatchers.Main) {
            // An exception thrown by perform is rethrown here, so onResult is not called for it.
            val result = task.await()
            onResult(result)
        }
    }
    // Runs on Dispatchers.IO; the result callback defaults to a no-op.
    fun executeDefault(
        scope: CoroutineScope,
        params: Params,
        onResult: (Result2<Response>) -> Unit = {}
    ) = executeOn(scope, params, Dispatchers.IO, onResult)

    fun execute(scope: CoroutineScope, params: Params, onResult: (Result2<Response>) -> Unit = {}) =
        executeDefault(scope, params, onResult)

    /**
     * Like executeDefault, but perform is tried up to retries times while it answers Failure; the
     * last result goes to onResult on Main.
     */
    fun executeDefault(scope: CoroutineScope, params: Params, onResult: (Result2<Response>) -> Unit, retries: Int) {
        val task = scope.async(Dispatchers.IO) {
            var result = perform(params)
            var attempt = 1
            while (result is Result2.Failure && attempt < retries) {
                result = perform(params)
                attempt++
            }
            result
        }
        scope.launch(Dispatchers.Main) { onResult(task.await()) }
    }

    /**
     * The same calls in the static form (use case first) that Java and compiled callers use.
     */
    companion object {
        @JvmStatic
        @JvmOverloads
        fun <P, R> executeDefault(useCase: UseCase<P, R>, scope: CoroutineScope, params: P, onResult: (Result2<R>) -> Unit = {}) =
            useCase.executeDefault(scope, params, onResult)

        @JvmStatic
        fun <P, R> executeDefault(useCase: UseCase<P, R>, scope: CoroutineScope, params: P, onResult: (Result2<R>) -> Unit, retries: Int) =
            useCase.executeDefault(scope, params, onResult, retries)

        @JvmStatic
        fun <P, R, T> executeAsync(useCase: UseCase<P, R>, scope: CoroutineScope, params: P, transform: (Result2<R>) -> T): Deferred<T?> =
            useCase.executeAsync(scope, params, transform)
    }

}

/**
 * The retrying call in the plain function form (use case first) that Kotlin callers import.
 */
fun <P, R> executeDefault(useCase: UseCase<P, R>, scope: CoroutineScope, params: P, onResult: (Result2<R>) -> Unit, retries: Int) =
    useCase.executeDefault(scope, params, onResult, retries)

/**
 * The callback form that hands on only a Success's value; a Failure calls nothing.
 */
fun <P, R> UseCase<P, R>.execute(scope: CoroutineScope, params: P, onSuccess: (R) -> Unit) =
    execute(scope, params) { if (it is Result2.Success) onSuccess(it.value) }
