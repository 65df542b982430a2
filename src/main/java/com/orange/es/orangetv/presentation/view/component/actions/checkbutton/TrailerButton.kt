/*
 * Gives a CheckButton the same trailer drawable for both the default and the checked state, so its
 * icon stays the same when it is checked.
 */
package com.orange.es.orangetv.presentation.view.component.actions.checkbutton

import android.content.Context
import android.util.AttributeSet
import com.orange.es.orangetv.R
import app.ui.listeners.CheckButton

class TrailerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CheckButton(context, attrs) {

    private val defaultDrawableId = R.drawable.ic_claqueta
    private val checkedDrawableId = R.drawable.ic_claqueta

    override fun getDefaultDrawable(): Int = defaultDrawableId

    override fun getCheckedDrawable(): Int = checkedDrawableId
}
