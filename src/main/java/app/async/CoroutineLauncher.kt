package app.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts a coroutine in a scope, in the static form Java callers use.
 */
object CoroutineLauncher {
    @JvmStatic
    @JvmOverloads
    fun launch(scope: CoroutineScope, context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)
}
