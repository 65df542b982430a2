/*
 * Binds one navigation row: row supplies the title text, the title colour and the click listener,
 * while selected decides the icon button's visibility. The setters mark bits 0x1 (selected) and
 * 0x2 (row), and invalidateAll marks 0x4. executeBindings applies only the updates whose mask
 * meets a marked bit. The binding also handles clicks: two ClickHandler instances tagged 1 and 2
 * are set on the title and the icon, and _internalCallbackOnClick forwards their taps to the row's
 * listener.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.navigation.BindingAdapters
import callback.ClickHandler
import com.orange.es.orangetv.R
import navigation.NavigationRowVO

class ItemNavigationRowBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    rowLayout: ConstraintLayout,
    rowList: RecyclerView,
    iconButton: ImageButton,
    titleText: TextView,
    mboundView0: ConstraintLayout
) : ItemNavigationRowBinding(
    bindingComponent, root, rowLayout, rowList, iconButton, titleText
), ClickHandler.Listener {
    var mDirtyFlags: Long = -1

    /**
     * Created once in init; the ids 1 and 2 are the sourceId values that _internalCallbackOnClick
     * tells apart.
     */
    val titleText_: ClickHandler?
    val iconButton_: ClickHandler?

    init {
        this.rowLayout.tag = null
        this.iconButton.tag = null
        this.titleText.tag = null
        mboundView0.tag = null
        setRootTag(root)
        // listeners
        this.titleText_ = ClickHandler(this, 1)
        this.iconButton_ = ClickHandler(this, 2)
        // Marks 0x4, so the first pass installs the click listeners and binds both variables.
        invalidateAll()
    }

    constructor(
        root: View,
        bindingComponent: DataBindingComponent?
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
    )

    /**
     * Slot 4 is the RecyclerView placed there by sViewsWithIds, and slot 0 is the root layout.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : this(
        bindingComponent, root, bindings[1] as ConstraintLayout,
        bindings[4] as RecyclerView, bindings[3] as ImageButton, bindings[2] as TextView,
        bindings[0] as ConstraintLayout
    )

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(
        variableId: Int,
        value: Any?
    ): Boolean {
        // Id 31 carries the selected flag and id 29 the row; other ids are rejected with false.
        when (variableId) {
            31 -> {
                setSelected(value as Boolean?)
                return true
            }

            29 -> {
                setRow(value as NavigationRowVO<*>?)
                return true
            }
        }
        return false
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun setSelected(selected: Boolean?) {
        this.selected = selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }

    override fun setRow(row: NavigationRowVO<*>?) {
        this.row = row
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(29)
        super.requestRebind()
    }

    /**
     * Each mask combines a variable's bit with 0x4: 0x5 covers selected and 0x6 covers row, so a
     * full invalidate refreshes both.
     */
    override fun executeBindings() {
        var rowTitle: String? = null
        var rowTitleColor = 0
        var boolean1 = false
        var rowTitleNotEmpty = false
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val selected = this.selected
        val row = this.row

        if ((dirtyFlags and 0x5L) != 0L) {
            boolean1 = ViewDataBinding.safeUnbox(selected)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            if (row != null) {
                rowTitle = row.title
                rowTitleColor = row.titleColor
            }
            // Only a zero-length title passes false to rowLayout's setVisible. A null title makes
            // the safe call yield null, which falls back to false and negates to true. So a null
            // row passes true, and the title colour stays 0.
            rowTitleNotEmpty = !(rowTitle?.isEmpty() ?: false)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            with(BindingAdapters) { this@ItemNavigationRowBindingImpl.rowLayout.setVisible(rowTitleNotEmpty) }
            TextViewBindingAdapter.setText(this.titleText, rowTitle)
            this.titleText.setTextColor(rowTitleColor)
            // setImageTintList is only available from API 21, so on older devices the icon is left
            // untinted while the title still takes the colour.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconButton.setImageTintList(
                    Converters.convertColorToColorStateList(rowTitleColor)
                )
            }
        }
        // The listeners depend on no variable, so they are attached only on a full invalidate and
        // not on every row change.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.iconButton.setOnClickListener(this.iconButton_)
            this.titleText.setOnClickListener(titleText_)
        }
        // A null selected unboxes to false before it is passed to the icon button's setVisible.
        if ((dirtyFlags and 0x5L) != 0L) {
            with(BindingAdapters) { this@ItemNavigationRowBindingImpl.iconButton.setVisible(boolean1) }
        }
    }

    /**
     * A tap on the title (id 1) calls onSelectClicked, and a tap on the icon (id 2) calls onClick,
     * each with the current row. Nothing happens if the row or its listener is null.
     */
    override fun _internalCallbackOnClick(
        sourceId: Int,
        view: View
    ) {
        when (sourceId) {
            1 -> {
                val row = this.row
                // row != null && row.listener != null
                val rowListener = row?.listener
                if (row != null && rowListener != null) {
                    rowListener.onSelectClicked(row)
                }
            }

            2 -> {
                val row = this.row
                // row != null && row.listener != null
                val rowListener = row?.listener
                if (row != null && rowListener != null) {
                    rowListener.onClick(row)
                }
            }
        }
    }

    companion object {
        /**
         * Shared by all instances; the row list has an id but no binding expressions.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.item_navigation_row_list, 4)
        }
    }
}
