/*
 * Fetches one content item by collection id and view source, handing the API's result, success or
 * failure, straight back to the caller.
 */
package app.recordings

import app.api2.ContentApi
import app.content.ActionItem
import app.content.ViewSource
import app.result2.Result2
import app.usecase2.SuspendUseCase

class ContentDetailUseCase(
    val repository: ContentApi,
) : SuspendUseCase<ActionItem, ContentDetailUseCase.Params> {
    override suspend fun run(params: Params): Result2<ActionItem> {
        return repository.getContent(params.collectionId, params.viewSource)
    }

    data class Params(
        val collectionId: String,
        val viewSource: ViewSource,
    )
}
