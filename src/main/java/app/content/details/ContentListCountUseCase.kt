package app.content.details

import app.async.UseCase
import app.result2.Result2 as Result
import app.usecase.AssetListUseCase

/**
 * UseCase for getting the 'ProfileRating' of an Asset/Episode.
 */
class ContentListCountUseCase(
    private val contentLisLogic: AssetListUseCase
) : UseCase<ContentListCountUseCase.Params, Int>() {

    /**
     * Returns the first item's profile rating, or 3 when there is none.
     */
    override suspend fun perform(params: Params): Result<Int> {
        // The list is requested with a single null entry, and params.id is never used.
        val response = contentLisLogic.repository.getContentList(listOf(null))

        return when (response) {
            is Result.Success -> {
                val episodeAssets = response.value
                val episode = episodeAssets?.firstOrNull()
                // Falls back to rating 3 when no list, no item or no rating is available
                Result.Success(episode?.profileRating ?: 3)
            }
            is Result.Failure -> Result.Failure(response.error)
        }
    }

    data class Params(val id: String?)
}
