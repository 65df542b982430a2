package app.async

import app.concurrent.AsyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The extension forms of AsyncUseCase's launch that view models import from this package: the use
 * case runs on IO in scope and its result reaches callback on Main.
 */
fun <P, R> AsyncUseCase<P, R>.launchAsync(scope: CoroutineScope?, params: P, callback: ((R) -> Unit)? = null): Job =
    AsyncUseCase.launchAsyncResult(this, scope, null, params, callback)

fun <P, R> AsyncUseCase<P, R>.launchWithCallback(scope: CoroutineScope?, params: P, onResult: ((R) -> Unit)? = null): Job =
    AsyncUseCase.launchWithCallback(this, scope, params, onResult)
