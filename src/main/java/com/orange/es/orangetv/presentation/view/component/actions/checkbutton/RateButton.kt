/*
 * Gives a CheckButton the same like drawable for both the default and the checked state, so
 * checking it does not change its icon.
 */
package com.orange.es.orangetv.presentation.view.component.actions.checkbutton

import android.content.Context
import android.util.AttributeSet
import com.orange.es.orangetv.R
import app.ui.listeners.CheckButton

class RateButton
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CheckButton(context, attrs) {

    private val defaultDrawableId: Int = R.drawable.ic_vps_like
    private val checkedDrawableId: Int = R.drawable.ic_vps_like

    override fun getDefaultDrawable(): Int = defaultDrawableId

    override fun getCheckedDrawable(): Int = checkedDrawableId
}
