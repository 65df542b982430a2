package app.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class AsyncRunner<T> {
    // A runner overrides one of the two; each defaults to the other.
    open suspend fun fetch(): T = execute(null)
    open suspend fun execute(data: Any?): T = fetch()

    fun launchAsync(scope: CoroutineScope, input: Any?, onComplete: () -> Unit) {
        // The background work starts at once, so it runs alongside the Main-dispatched waiter.
        val backgroundTask = scope.async(Dispatchers.Default) {
            execute(input)
        }
        scope.launch(Dispatchers.Main) {
            // If execute throws, await rethrows and onComplete is skipped.
            backgroundTask.await()
            onComplete()
        }
    }
    fun launchAsyncWithResult(
        scope: CoroutineScope = GlobalScope,
        onResult: (T) -> Unit,
    ) {
        val asyncCall = scope.async(Dispatchers.Default){
            fetch()
        }
        scope.launch(Dispatchers.Main){
            onResult(asyncCall.await())
        }
    }

    /**
     * The same calls in the static form (runner first) that Java and compiled callers use.
     */
    companion object {
        @JvmStatic
        fun launchAsync(runner: AsyncRunner<*>, scope: CoroutineScope, input: Any?, onComplete: () -> Unit) =
            runner.launchAsync(scope, input, onComplete)

        @JvmStatic
        @JvmOverloads
        fun <T> launchAsyncWithResult(app: AsyncRunner<T>, scope: CoroutineScope = GlobalScope, onResult: (T) -> Unit) =
            app.launchAsyncWithResult(scope, onResult)
    }
}

/**
 * Runs the runner in scope and hands its result to onSuccess on Main.
 */
fun <T> AsyncRunner<T>.launchAsync(scope: CoroutineScope, onSuccess: (T) -> Unit) =
    launchAsyncWithResult(scope, onSuccess)
