/*
 * Describes one navigation row: a title, its text color, a list of content items of one type and a
 * click handler that can be set later.
 */
package navigation

import android.graphics.Color
import app.navigation2.ContentItem
import search2.SearchItemClickHandler

data class NavigationRowVO<T : ContentItem>(
    val entryPoint: String = "",
    val title: String,
    val titleColor: Int = Color.WHITE,
    val items: ArrayList<T>,
    val type: NavigationType,
    var listener: SearchItemClickHandler? = null,
)
