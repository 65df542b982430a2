package com.orange.es.orangetv.presentation.view.component.highlight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.HighlightBindingBase
import kotlin.jvm.JvmOverloads

class Highlight @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * The inflated layout; the navigation adapter binds its pager and page indicator.
     */
    val binding: HighlightBindingBase = HighlightBindingBase.inflate(
        LayoutInflater.from(context), this, true
    )
}
