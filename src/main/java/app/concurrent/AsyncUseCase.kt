package app.concurrent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * A suspending operation from params to a result. The companion starts it off the main thread and
 * hands the result back on the main thread.
 */
abstract class AsyncUseCase<Params, Result> {
    abstract suspend fun execute(params: Params): Result

    /**
     * The instance form of the companion's launch: the same call with this use case first.
     */
    fun execute(scope: CoroutineScope? = null, params: Params, onResult: ((Result) -> Unit)? = null): Job =
        launchAsyncResult(this, scope, null, params, onResult)

    companion object {
        /**
         * Runs the use case on IO inside scope (GlobalScope when none is given) and passes its
         * result to success on Main. If it throws, error gets the exception; without an error
         * callback the exception is rethrown in scope.
         */
        @JvmStatic
        @JvmOverloads
        fun <P, R> launchAsyncResult(
            useCase: AsyncUseCase<P, R>,
            scope: CoroutineScope? = null,
            error: ((Throwable) -> Unit)? = null,
            params: P,
            success: ((R) -> Unit)? = null,
        ): Job {
            val launchScope = scope ?: GlobalScope
            val task = launchScope.async(Dispatchers.IO) { useCase.execute(params) }
            return launchScope.launch(Dispatchers.Main) {
                val result = try {
                    task.await()
                } catch (e: Exception) {
                    if (error == null) throw e
                    error(e)
                    return@launch
                }
                success?.invoke(result)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun <P, R> launchWithCallback(useCase: AsyncUseCase<P, R>, scope: CoroutineScope?, params: P, onResult: ((R) -> Unit)? = null): Job =
            launchAsyncResult(useCase, scope, null, params, onResult)

        @JvmStatic
        @JvmOverloads
        fun <P, R> execute(useCase: AsyncUseCase<P, R>, scope: CoroutineScope? = null, params: P, onResult: ((R) -> Unit)? = null): Job =
            launchAsyncResult(useCase, scope, null, params, onResult)
    }
}
