/*
 * Loads the filtered channel category names asynchronously and turns a failed load into an empty
 * list.
 */
package app.playback

import app.async.AsyncRunner
import app.channel.favorite.ChannelCategoryFilter
import app.result2.Result2

class ChannelCategoriesUseCase(private val getChannelCategoriesBusinessLogic: ChannelCategoryFilter) : AsyncRunner<List<String>>() {

    override suspend fun fetch(): List<String> {
        val result2 = getChannelCategoriesBusinessLogic.loadFilteredCategories()
        // Callers cannot tell a failure apart from a genuinely empty set of categories.
        return when (result2) {
            is Result2.Success -> result2.value
            is Result2.Failure -> emptyList()
        }
    }
}
