package app.recordings

import app.api2.ContentApi
import app.content.ActionItem
import app.content.ViewSource
import app.result2.Result2
import app.usecase2.SuspendUseCase

class ContentListUseCase(
    val repository: ContentApi,
) : SuspendUseCase<List<ActionItem>, ContentListUseCase.Params> {
    override suspend fun run(params: Params): Result2<List<ActionItem>> {
        // Always queries RECORDINGS with no excluded ids; the page and limit semantics belong to
        // the API.
        // view type, parental level, offset, grouping, limit, view sources
        return repository.getContentList(
            params.contentId,
            null,
            params.page,
            false,
            params.limit,
            listOf(ViewSource.RECORDINGS),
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
