/*
 * A function object usable as a (NavigationItem) -> Unit: each item it is invoked with is passed,
 * along with the stored callback, to the navigation's selectItem.
 */
package app.snap

import android.view.MenuItem
import com.orange.es.orangetv.presentation.view.component.CustomBottomNavigation
import app.channels.ContentType
import model.NavigationItem

class BottomNavItemListener(val menuItem: MenuItem, val navigation: CustomBottomNavigation, val callback: (NavigationItem) -> Unit) :
    (NavigationItem) -> Unit {

    override fun invoke(item: NavigationItem) {
        if (item.deepLink == ContentType.OPEN_LATERAL_MENU) {
            menuItem.itemId
        }
        navigation.selectItem(item, callback)
    }
}
