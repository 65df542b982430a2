/*
 * Gives a CheckButton an add drawable for the default state and a favourite-check drawable for the
 * checked state, and exposes three child views looked up by id.
 */
package com.orange.es.orangetv.presentation.view.component.actions.checkbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.orange.es.orangetv.R
import app.ui.listeners.CheckButton

class FavoriteButton
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null
) : CheckButton(context, attrs) {

    private val defaultDrawableId = R.drawable.ic_add

    private val checkedDrawableId = R.drawable.ic_fav_check

    // These lookups run during construction, after CheckButton has built its children;
    // findViewById returns null for any id that is not in this view's hierarchy.
    val actionButtonContainer = findViewById<LinearLayout>(R.id.action_button_container)
    val actionButtonIcon = findViewById<CheckBox>(R.id.action_button_icon)
    val actionButtonText = findViewById<TextView>(R.id.action_button_text)

    override fun getDefaultDrawable(): Int = defaultDrawableId

    override fun getCheckedDrawable(): Int = checkedDrawableId
}
