package app.recordings

import app.api2.ContentApi
import app.content.ActionItem
import app.content.ViewSource
import app.result2.Result2
import app.usecase2.SuspendUseCase

class PopularContentUseCase(
    val repository: ContentApi,
) : SuspendUseCase<List<ActionItem>, PopularContentUseCase.Params> {
    override suspend fun run(params: Params): Result2<List<ActionItem>> {
        // The view source is always RECORDINGS here; date bounds may be null and are passed
        // unchanged.
        // view type, parental level, offset, grouping, limit, view sources, content type, ids;
        // the list endpoint takes no date bounds
        return repository.getContentList(
            params.contentId, null, null, false, params.limit,
            listOf(ViewSource.RECORDINGS), null, params.cachedRecordingsIds.filterNotNull(),
        )
    }

    /**
     * Default limit is 8 items; cached recording ids may contain nulls.
     */
    data class Params(
        val contentId: String,
        val limit: Int = 8,
        val dateFrom: Long?,
        val dateTo: Long?,
        val cachedRecordingsIds: List<String?>,
    )
}
