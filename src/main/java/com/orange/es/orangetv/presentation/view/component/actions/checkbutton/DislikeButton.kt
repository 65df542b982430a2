/*
 * Gives a CheckButton two different drawable resources, one returned for the default state and one
 * for the checked state; when each is requested and applied is up to CheckButton.
 */
package com.orange.es.orangetv.presentation.view.component.actions.checkbutton

import android.content.Context
import android.util.AttributeSet
import com.orange.es.orangetv.R
import app.ui.listeners.CheckButton

class DislikeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CheckButton(context, attrs) {

    private val defaultDrawableId: Int = R.drawable.ic_vps_dislike
    private val checkedDrawableId: Int = R.drawable.ic_vps_selected_dislike

    override fun getDefaultDrawable(): Int = defaultDrawableId

    override fun getCheckedDrawable(): Int = checkedDrawableId
}
