/*
 * Returns null for every index, after an items lookup that throws when out of range.
 */
package profiles2

import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO

internal class ItemKeyProvider(private val items: List<ProfileVO>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return items[index].let { null }
    }
}
