package com.orange.es.orangetv.presentation.view.component.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.orange.es.orangetv.R

/**
 * The screens' toolbar: holds the toolbar layout (back, logo, menu list, title, cast and search).
 */
class CustomToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.toolbar, this)
    }
}
