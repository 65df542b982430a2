package concurrent

import app.concurrent.AsyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/** Runs the use case off the main thread in scope and hands back its result passed through transform. */
fun <P, R, T> asyncTransform(useCase: AsyncUseCase<P, R>, scope: CoroutineScope, params: P, transform: (R) -> T): Deferred<T> =
    scope.async(Dispatchers.IO) { transform(useCase.execute(params)) }
