package com.orange.es.orangetv.presentation.view.component.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.databinding.DataBindingUtil
import app.api.ItemMenuVO
import app.channels.ContentType
import app.databinding.MainToolbarBinding
import app.model.ToolbarSettings
import app.navigation.ActionListModel
import com.orange.es.orangetv.R

/**
 * The screens' toolbar: holds the toolbar layout (back, logo, menu list, title, cast and search).
 * The layout is inflated through its binding, so the binding of the screen that holds this view
 * leaves the toolbar's own tagged views alone.
 */
class CustomToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding: MainToolbarBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.toolbar, this, true)

    /** Shows the screen's toolbar settings; the close button reports to listener. */
    fun bind(settings: ToolbarSettings, listener: ActionListModel) {
        binding?.setSettings(settings)
        binding?.setLayoutInfo(listener)
        binding?.executePendingBindings()
    }

    /** The server's top-right menu: its search entry is the search button, which opens it through open. */
    fun bindTopRightMenu(items: List<ItemMenuVO>, open: (ItemMenuVO) -> Unit) {
        val search = items.firstOrNull { it.deepLink == ContentType.SEARCH }
        findViewById<ImageButton>(R.id.item_toolbar_search).apply {
            visibility = if (search == null) GONE else VISIBLE
            setImageResource(R.drawable.ic_search)
            contentDescription = search?.title
            setOnClickListener { search?.let(open) }
        }
    }
}
