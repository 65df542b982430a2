/*
 * Extends the Material bottom navigation so that it builds its menu from ItemMenuVO entries, swaps
 * each item's default and selected images itself, and keeps its own selected and previous ids.
 * Taps go through onMenuItemSelected. That method shifts the ids and the icons, and then calls the
 * caller's listener, unless a first-time guard is active. The cast entry never becomes selected;
 * it opens the route dialog instead, and its icon follows castActive. On tablets the view is
 * shaped as a rounded, elevated bar, while on phones it spans the full screen width.
 */
package com.orange.es.orangetv.presentation.view.component

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat
import app.api.ItemMenuVO as BottomMenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView as BottomNavigationBase
import app.cast.CastRouteManager
import com.orange.es.orangetv.R
import com.orange.es.wasabi.util.notNull
import app.channels.ContentType
import app.navigation.ViewUtils.isTablet

class CustomBottomNavigation(context: Context, attributeSet: AttributeSet) : BottomNavigationBase(context, attributeSet) {

    /**
     * -1 means nothing has been selected yet; setItems then selects the first entry.
     */
    private var selectedItemId: Int = -1

    private var previousItemId: Int = -1

    private var items: List<BottomMenuItem> = emptyList()

    val menuItems: List<BottomMenuItem> get() = items

    /**
     * This flag is set by selectFirstItem and cleared by the next selectBottomItem call, which
     * then skips the listener once.
     */
    private var suppressSelection = false

    /**
     * When this is false, onMenuItemSelected updates the selection but skips the listener once,
     * and then sets it back to true.
     */
    var initialized: Boolean = true

    var castActive: Boolean = false
        set(value) {
            field = value
            // mutate() gives this menu icon its own drawable state, so changing it does not affect
            // other users of the same drawable.
            items.firstOrNull { it.deepLink == ContentType.CAST }?.let { item ->
                menu.findItem(item.id)?.let {
                    val icon = if (value) {
                        item.selectedImage ?: item.defaultImage
                    } else {
                        item.defaultImage
                    }
                    icon?.mutate()?.let { drawable ->
                        it.icon = drawable
                    }
                }
            }
        }

    init {
        // Clearing the tint lets each item's own images show in their original colours.
        itemIconTintList = null
        if (isTablet(context)) {
            background = ContextCompat.getDrawable(context, R.drawable.rounded_grey_background)
            elevation = context.resources.getDimension(R.dimen.toolbar_elevation)
            setPadding(dpToPx(24), dpToPx(8), dpToPx(24), dpToPx(8))
            clipToOutline = true
            outlineProvider = ViewOutlineProvider.BACKGROUND
            // Measuring is posted so that it runs after the view is attached; tablets measure
            // without a width limit, and phones measure at exactly the screen width.
            post {
                measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            }
        } else {
            setBackgroundColor(ContextCompat.getColor(context, R.color.custom_black_opacity_66))
            post {
                measure(
                        View.MeasureSpec.makeMeasureSpec(Resources.getSystem().displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            }
        }
    }

    fun getCurrentSelectedItemId() = selectedItemId

    /**
     * The cast item's icon follows castActive instead of selection; every other item shows its
     * selected image.
     */
    private fun setSelectedItem(id: Int) {
        menu.findItem(id)?.let {
            val bottomItem = findBottomMenuItem(id)
            if(bottomItem != null && bottomItem.deepLink == ContentType.CAST) {
                val icon = if (castActive) {
                    bottomItem.selectedImage ?: bottomItem.defaultImage
                } else {
                    bottomItem.defaultImage
                }
                it.icon = icon
            } else {
                it.icon = bottomItem?.selectedImage
            }
            it.isChecked = true
        }
    }

    private fun setUnselectedItemId(id: Int) {
        menu.findItem(id)?.let {
            val bottomItem = findBottomMenuItem(id)
            if(bottomItem != null && bottomItem.deepLink == ContentType.CAST) {
                val icon = if (castActive) {
                    bottomItem.selectedImage ?: bottomItem.defaultImage
                } else {
                    bottomItem.defaultImage
                }
                it.icon = icon
            } else {
                it.icon = bottomItem?.defaultImage
            }
            it.isChecked = false
        }
    }

    /**
     * Restores the unselected look of the item whose id is stored, without changing that id.
     */
    fun refreshUnselectedItem() {
        setUnselectedItemId(selectedItemId)
    }

    fun findBottomMenuItem(id: Int): BottomMenuItem? {
        return items.firstOrNull { id == it.id }
    }

    /**
     * The listener is skipped exactly once after selectFirstItem has set suppressSelection.
     */
    fun selectBottomItem(bottomMenuItem: BottomMenuItem,
                         onItemSelectedListener: ((BottomMenuItem) -> Unit)) {
        setSelectedItem(bottomMenuItem.id)
        if (!suppressSelection) {
            onItemSelectedListener.invoke(bottomMenuItem)
        } else {
            suppressSelection = false
        }
    }

    fun selectFirstItem() {
        suppressSelection = true
        // The base view's setter routes through the item-selected listener; it falls back to id 0
        // when there are no items.
        setSelectedItemId(items.firstOrNull()?.id ?: 0)
    }

    /**
     * Only records the id; icons and checked state are left unchanged.
     */
    fun setCurrentSelectedItemId(id: Int) {
        selectedItemId = id
    }

    fun setItems(bottomMenuList: List<BottomMenuItem>) {
        // Clearing the menu first stops repeated calls from adding duplicate entries, and the list
        // index sets each item's menu order.
        menu.clear()
        items = bottomMenuList
        labelVisibilityMode = 2
        bottomMenuList.mapIndexed { index, it->
            menu.add(0, it.id, index, it.title).apply {
                icon = it.defaultImage
            }
        }
        if(selectedItemId == -1) {
            // first() throws on an empty list, so the list must not be empty while no item is
            // selected.
            bottomMenuList.first().id.let {
                setSelectedItem(it)
                selectedItemId = it
            }
            setSelectedItemId(bottomMenuList.first().id)
        } else {
            // The menu was rebuilt with default icons, so the stored selection is styled again.
            setSelectedItem(selectedItemId)
        }
    }

    fun setOnBottomNavigationItemSelectedListener(onItemSelectedListener: ((BottomMenuItem) -> Unit)) {
        super.setOnItemSelectedListener { onMenuItemSelected(it, this, onItemSelectedListener) }
        // Reselecting the current item goes to selectBottomItem, which restyles it and calls the
        // listener unless suppressed.
        super.setOnNavigationItemReselectedListener { menuItem ->
            findBottomMenuItem(menuItem.itemId)?.let { selectBottomItem(it, onItemSelectedListener) }
        }
    }

    companion object {

        fun onMenuItemSelected(menuItem: MenuItem,
                               bottomNavigation: CustomBottomNavigation,
                               onItemSelectedListener: ((BottomMenuItem) -> Unit)): Boolean {
            val menuItemInfo = bottomNavigation.findBottomMenuItem(menuItem.itemId)
            // Returning false keeps the base view from checking the cast item, and the current
            // item is restyled as selected.
            if (menuItemInfo?.deepLink == ContentType.CAST) {
                CastRouteManager.showRouteDialog(bottomNavigation.context)
                bottomNavigation.setSelectedItem(bottomNavigation.selectedItemId)
                return false
            }
            // For example, if item 3 is selected and item 5 is tapped, previousItemId becomes 3
            // and selectedItemId becomes 5; item 3 then gets its default icon and item 5 its
            // selected icon.
            bottomNavigation.previousItemId = bottomNavigation.selectedItemId
            bottomNavigation.selectedItemId = menuItem.itemId
            bottomNavigation.setUnselectedItemId(bottomNavigation.previousItemId)
            bottomNavigation.setSelectedItem(bottomNavigation.selectedItemId)
            if(!bottomNavigation.initialized) {
                bottomNavigation.initialized = true
                return true
            }
            bottomNavigation.findBottomMenuItem(bottomNavigation.selectedItemId)?.notNull {
                onItemSelectedListener.invoke(it)
            }
            return true
        }

        fun dpToPx(dp: Int): Int {
            // The result is truncated; for example, 24 dp at a density of 2.75 gives 66 px.
            return (dp * Resources.getSystem().displayMetrics.density).toInt()
        }
    }
}
