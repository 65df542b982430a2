package app.channel.favorite

import app.api2.CatalogApi
import app.api2.ChannelApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.WasABI

/**
 * Returns the channel categories ordered as given by the channel filter API.
 */
class ChannelCategoryFilter(
    private val repository: ChannelApi,
    private val presentationRepository: CatalogApi,
) : SuspendUseCase<List<String>, Unit> {

    override suspend fun run(params: Unit): Result2<List<String>> {
        return loadFilteredCategories()
    }

    /**
     * Retrieves channel categories, ordered using the filter API.
     *
     *  Behavior:
     *    - Fetches categories from [repository] (all channel categories).
     *    - Retrieves the "channel filters" page from [presentationRepository].
     *    - Extracts filter option list ID from page attachments.
     *    - If filter ID exists:
     *        - Fetches the filter options via [repository.getChannelFilters].
     *        - Sorts the category list by the filter order, unknown categories last.
     *    - If filter ID is missing or API fails:
     *        - Returns the non-empty categories as-is.
     *
     */
    suspend fun loadFilteredCategories(): Result2<List<String>> {
        // Blank-free category list; it is returned unchanged whenever no filter order can be
        // applied.
        val categories = repository.getChannelCategories().filter { it.isNotEmpty() }
        // Without a configured filters page there is nothing to order by, so categories return as
        // fetched.
        val filterAttachmentId = (WasABI.wamConfig.channelFiltersId
            ?: return Result2.Success(categories)) // page ID
        val page = presentationRepository.getPage(filterAttachmentId)

        if (page is Result2.Success) {
            // Takes the first attachment whose id contains "filter"; a failed page or blank
            // content id falls back to the unsorted list.
            val categoryFilter = page.value.attachments
                ?.firstOrNull { it.name.orEmpty().contains("filter") }?.value

            if (!categoryFilter.isNullOrBlank()) {
                return sortByFilterOrder(categoryFilter, categories)
            }
        }

        return Result2.Success(categories)
    }

    private suspend fun sortByFilterOrder(filterId: String, categories: List<String>): Result2<List<String>> {
        val result = repository.getChannelFilters(filterId)
        return if (result is Result2.Success) {
            // Maps each filter value to its position, e.g. ["News","Sports"] gives News=0,
            // Sports=1; a duplicate value keeps its last index.
            val order = result.value.withIndex().associate { it.value to it.index }
            // Stable sort: categories absent from the filter get a null key and go last, keeping
            // their original relative order.
            Result2.Success(categories.sortedWith(compareBy<String, Int?>(nullsLast(naturalOrder())) { order[it] }))
        } else {
            Result2.Success(categories)
        }
    }
}
