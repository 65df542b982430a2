/*
 * Turns an (index, profile) lambda into an index-only function by fetching the profile at that
 * index.
 */
package profiles2

import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO

internal class IndexedItemContent(
    private val content: (Int, ProfileVO) -> Any?,
    private val items: List<ProfileVO>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return items[index].let { content(index, it) }
    }
}
