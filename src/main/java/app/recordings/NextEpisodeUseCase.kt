package app.recordings

import app.api2.ContentApi
import app.content.ActionItem
import app.content.ViewSource
import app.result2.Result2
import app.usecase2.SuspendUseCase

class NextEpisodeUseCase(
    private val repository: ContentApi,
) : SuspendUseCase<ActionItem, NextEpisodeUseCase.Params> {
    override suspend fun run(params: Params): Result2<ActionItem> {
        // Loads the "next-episode" list for one view source, excluding the current content id so
        // it is not offered again.
        // view type, parental level, offset, grouping, limit, view sources, content type, ids:
        // up to 50 items from the first one
        val result = repository.getContentList(
            "next-episode",
            null,
            0,
            false,
            50,
            listOf(params.viewSource),
            null,
            listOf(params.contentId),
        )
        return when (result) {
            is Result2.Success -> {
                val item = result.value.firstOrNull()
                // An empty list becomes a Failure with no throwable; only the first item is used.
                if (item != null) Result2.Success(item) else Result2.Failure(null)
            }
            is Result2.Failure -> Result2.Failure(result.throwable)
        }
    }

    class Params(
        val contentId: String,
        val viewSource: ViewSource,
    )
}
