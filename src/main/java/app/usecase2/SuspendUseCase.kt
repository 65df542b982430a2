/*
 * Contract for a suspending operation returning a Result2 of T.
 */
package app.usecase2

import app.result2.Result2

interface SuspendUseCase <T, in Params> {
    suspend fun run(params: Params): Result2<T>
}
