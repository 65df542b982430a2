package app.recordings

import app.api2.ContentApi
import app.content.ActionItem
import app.content.ViewSource
import app.result2.Result2
import app.usecase2.SuspendUseCase

class ViewingHistoryUseCase(
    private val repository: ContentApi,
) : SuspendUseCase<List<ActionItem>, ViewingHistoryUseCase.Params> {
    override suspend fun run(params: Params): Result2<List<ActionItem>> {
        val list = fetchViewingHistory(
            recordingsIds = params.recordingsIds,
        )
        // An empty history, including one caused by a failed request, is reported as Failure.
        return if (list.isNotEmpty()) Result2.Success(list) else Result2.Failure()
    }

    // Failures are reported as an empty history.
    suspend fun fetchViewingHistory(recordingsIds: ArrayList<String>?): List<ActionItem> {
        // Limit and page are null and offline is false; the given recording ids are excluded, and
        // a null list excludes nothing.
        // view type, parental level, offset, grouping, limit, view sources, content type, ids
        val result = repository.getContentList(
            CONTENT_ID,
            null,
            null,
            false,
            null,
            listOf(ViewSource.RECORDINGS),
            null,
            recordingsIds ?: emptyList(),
        )
        return when (result) {
            is Result2.Success -> result.value
            is Result2.Failure -> emptyList()
        }
    }

    data class Params(
        val recordingsIds: ArrayList<String>?,
    )

    companion object {
        private const val CONTENT_ID = "viewing-history"
    }
}
