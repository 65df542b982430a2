/*
 * Use case that takes Params holding an optional count and a model id, and is declared to return
 * Result2 of WamWishVideo lists.
 */
package app.repo

import app.async.UseCase
import app.result2.Result2
import app.wam.video.WamWishVideo

class FetchModelsUseCase : UseCase<FetchModelsUseCase.Params, List<WamWishVideo>>() {
    override suspend fun perform(params: Params): Result2<List<WamWishVideo>> {
        throw NullPointerException()
    }
    data class Params(
        val count: Int?,
        val modelId: String
    )
}
