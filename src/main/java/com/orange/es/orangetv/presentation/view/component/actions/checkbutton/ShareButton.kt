/*
 * Gives a CheckButton the same share drawable for both the default and the checked state, so
 * checking it leaves the icon unchanged.
 */
package com.orange.es.orangetv.presentation.view.component.actions.checkbutton

import android.content.Context
import android.util.AttributeSet
import com.orange.es.orangetv.R
import app.ui.listeners.CheckButton

class ShareButton
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null
) : CheckButton(context, attrs) {

    private val defaultDrawableId: Int = R.drawable.ic_share
    private val checkedDrawableId: Int = R.drawable.ic_share

    override fun getDefaultDrawable(): Int = defaultDrawableId

    override fun getCheckedDrawable(): Int =checkedDrawableId
}
