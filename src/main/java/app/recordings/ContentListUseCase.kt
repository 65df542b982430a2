package app.recordings

import app.api2.ContentApi
import app.content.ActionItem
import app.content.ViewSource
import app.result2.Result2
import app.usecase2.SuspendUseCase

class ContentListUseCase(
    private val repository: ContentApi,
) : SuspendUseCase<List<ActionItem>, ContentListUseCase.Params> {
    override suspend fun run(params: Params): Result2<List<ActionItem>> {
        // Always queries RECORDINGS with no excluded ids; the page and limit semantics belong to
        // the API.
        return repository.loadContent(
            contentId = params.contentId,
            limit = params.limit,
            page = params.page,
            viewSources = listOf(ViewSource.RECORDINGS),
            excludedIds = emptyList(),
        )
    }

    /**
     * Paging parameters for one content list request.
     */
    data class Params(
        val contentId: String,
        val limit: Int,
        val page: Int,
    )
}
