/*
 * A RecyclerView subclass with no behaviour of its own; the overloaded constructor lets it be
 * created from code or inflated from XML attributes.
 */
package com.orange.es.orangetv.presentation.view.component.actions

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ComponentActions
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs)
