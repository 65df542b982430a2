/*
 * Inflates a navigation layout and shows its rows in a RecyclerView whose bottom padding lets the
 * list scroll past the bottom area. setRows installs a fresh list adapter on each call, and
 * editMode only forces the rows to refresh.
 */
package com.orange.es.orangetv.presentation.view.component.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.NavigationRowAdapter
import app.navigation2.NavigationRowListAdapter
import com.orange.es.orangetv.R
import com.orange.es.wasabi.util.notNull
import kotlin.jvm.JvmOverloads
import navigation.NavigationRowVO

class NavigationComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val rowList: RecyclerView

    /**
     * Setting it refreshes the rows: a NavigationRowAdapter gets notifyDataSetChanged, and only
     * when the adapter is absent or of another type does an attached LinearLayoutManager request a
     * new layout instead.
     */
    var editMode: Boolean
        get() = false
        set(value) {
            (rowList.adapter as? NavigationRowAdapter<*>)?.run {
                notifyDataSetChanged()
            } ?: (rowList.layoutManager as? LinearLayoutManager).notNull { it.requestLayout() }
        }

    init {
        View.inflate(context, R.layout.component_navigation, this)
        findViewById<TextView>(R.id.component_navigation_spare_title)
        rowList = findViewById<RecyclerView>(R.id.component_navigation_row_list).apply {
            clipToPadding = false
            // Left, top and right padding are copied from this component, and the bottom becomes
            // the bottom_navigation_height dimension. With clipToPadding off, items still draw
            // inside that padding while the last one can scroll above it.
            setPadding(
                this@NavigationComponent.paddingLeft,
                this@NavigationComponent.paddingTop,
                this@NavigationComponent.paddingRight,
                context.resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)
            )
        }
    }

    /**
     * Each call builds a new adapter, so earlier adapter state is discarded rather than diffed.
     */
    fun setRows(rows: List<NavigationRowVO<*>>) {
        rowList.adapter = NavigationRowListAdapter(rows)
    }
}
