package app.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class AsyncRunner {
    abstract suspend fun fetch(): Any?
    abstract suspend fun execute(data: Any?): Any?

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
        onResult: (Any?) -> Unit,
    ) {
        val asyncCall = scope.async(Dispatchers.Default){
            fetch()
        }
        scope.launch(Dispatchers.Main){
            onResult(asyncCall.await())
        }
    }

}
