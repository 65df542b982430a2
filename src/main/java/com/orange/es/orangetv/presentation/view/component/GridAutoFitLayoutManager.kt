/*
 * Extends GridLayoutManager through a protected no-argument constructor that passes no context and
 * a span count of zero, and leaves all child layout to the superclass.
 */
package com.orange.es.orangetv.presentation.view.component

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridAutoFitLayoutManager protected constructor() : GridLayoutManager(null, 0 /* spanCount */) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val width = width
        val height = height
        super.onLayoutChildren(recycler, state)
    }
}
