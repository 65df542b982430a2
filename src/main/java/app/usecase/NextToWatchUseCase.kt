/*
 * Finds the watching-progress entry for one series by paging through the "next-to-watch" VOD
 * series shelf of the content repository. Each page is scanned for a matching entry. When no match
 * is found, the next page is requested until a short page marks the end. A failed request stops
 * the search.
 */
package app.usecase

import app.api2.ContentApi
import app.content.ContentType
import app.content.ViewSource
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.series.WamWatchingSeries

class NextToWatchUseCase(private val repository: ContentApi) :
    SuspendUseCase<WamWatchingSeries?, NextToWatchUseCase.Params> {

    data class Params(val seriesId: String, val isU7d: Boolean)

    override suspend fun run(input: Params): Result2<WamWatchingSeries?> {
        /**
         * The search starts at offset 0 with a page of 50 items.
         */
        return Result2.Success(findNextToWatch(0, 50, input.isU7d, input.seriesId))
    }

    suspend fun findNextToWatch(
        offset: Int,
        limit: Int,
        isU7d: Boolean,
        seriesId: String
    ): WamWatchingSeries? {

        val shelfId = "next-to-watch"
        val viewSources = listOf(ViewSource.VOD)
        val contentType = ContentType.SERIES

        // shelf, parental level, offset, grouping, limit, view sources, content type, ids
        val result = repository.getContentList(shelfId, null, offset, null, limit, viewSources, contentType, null)
        if (result is Result2.Success) {
            val items = result.value
            // Matching is by substring, so an entry whose id value merely contains the requested
            // id also matches; an entry with a null id never matches.
            val ret = items.filterIsInstance<WamWatchingSeries>().firstOrNull { it.seriesId?.value?.contains(seriesId) == true }
            if (ret != null) return ret
            // A short page is the last one; otherwise search further with a larger page
            return when {
                // Offsets advance by the previous page size, so no item is skipped. For example,
                // offset 0 and limit 50 is followed by offset 50 and limit 100, then offset 150
                // and limit 200.
                items.size < limit -> null
                else -> findNextToWatch(offset + limit, limit + limit, isU7d, seriesId)
            }
        }
        // A failed request ends the search with null, so run still reports a success whose value
        // is null.
        return null
    }
}
