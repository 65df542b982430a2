/*
 * Gives a CheckButton separate like drawables for the default state and the checked state; when
 * each drawable is requested and applied is decided by CheckButton.
 */
package com.orange.es.orangetv.presentation.view.component.actions.checkbutton

import android.content.Context
import android.util.AttributeSet
import com.orange.es.orangetv.R
import app.ui.listeners.CheckButton

class LikeButton
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CheckButton(context, attrs) {

    private val defaultDrawableId: Int = R.drawable.ic_vps_like
    private val checkedDrawableId: Int = R.drawable.ic_vps_selected_like

    override fun getDefaultDrawable(): Int = defaultDrawableId

    override fun getCheckedDrawable(): Int = checkedDrawableId
}
