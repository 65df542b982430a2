/*
 * Runs a use case and unwraps its result, returning null for any failure.
 */
package app.usecase2

import app.result2.Result2

suspend fun <T, Params> SuspendUseCase<T, Params>.execute(params: Params): T? {
    return when (val res = run(params)) {
        is Result2.Success -> res.value
        is Result2.Failure -> null
    }
}
