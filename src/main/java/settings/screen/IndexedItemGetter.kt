package settings.screen

import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingsItemVO

/**
 * Content-type lookup for the LazyColumn items: reads the item at the index
 * and reports no content type.
 */
class IndexedItemGetter(
    private val items: List<SettingsItemVO>
) : (Int) -> Any? {
    /**
     * Every index maps to a null content type, so all rows share one type and Compose may reuse
     * any row's composition for any other row.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
