/*
 * Asks the content API to delete one item for a view source and returns success once that call
 * returns, without checking its outcome.
 */
package app.recordings

import app.api2.ContentApi
import app.content.ViewSource
import app.result2.Result2
import app.usecase2.SuspendUseCase

class DeleteContentUseCase(
    private val repository: ContentApi,
) : SuspendUseCase<Unit, DeleteContentUseCase.Params> {
    override suspend fun run(params: Params): Result2<Unit> {
        repository.deleteContent(params.contentId, params.viewSource)

        return Result2.Success(Unit)
    }

    class Params(
        val contentId: String,
        val viewSource: ViewSource,
    )
}
