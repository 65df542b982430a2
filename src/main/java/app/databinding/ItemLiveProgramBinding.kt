/*
 * Binds a NavigationLiveProgramVO held in mItem onto a card's text, image, progress and status
 * views. setItem marks bit 0x1 and invalidateAll marks bit 0x2 in mDirtyFlags. executeBindings
 * takes and clears those bits under the instance lock, and whenever either bit is set it rewrites
 * every bound view. The constructors map nine views from the inflated root into the superclass
 * fields, and init forces the first bind.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.channels.formatTime
import app.navigation.BindingAdapters
import app.navigation.ViewUtils
import com.orange.es.orangetv.R
import navigation.NavigationLiveProgramVO

class ItemLiveProgramBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    channelNumber: TextView,
    itemLiveProgramContainer: ConstraintLayout,
    durationView: TextView,
    imageView: ImageView,
    progressBar: ProgressBar,
    ratingView: TextView,
    titleView: TextView,
    statusView: View,
    mboundView0: CardView
) : ProgressItemBinding(
    bindingComponent, root, channelNumber, itemLiveProgramContainer, durationView, imageView,
    progressBar, ratingView, titleView
) {
    /**
     * Starts with all bits set, but init replaces that value through invalidateAll. Every read and
     * write of it happens under synchronized(this).
     */
    var mDirtyFlags: Long = -1

    val mboundView7: View

    init {
        this.ratingView.tag = null
        this.imageView.tag = null
        this.progressBar.tag = null
        this.subtitleView.tag = null
        this.titleView.tag = null
        mboundView0.tag = null
        this.mboundView7 = statusView
        this.mboundView7.tag = null
        // invalidateAll sets 0x2 and requests a rebind, so the card is bound once with a null item
        // before setItem is ever called.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings fills a nine-slot array from root, and sViewsWithIds places the container and
     * channel-number views at slots 7 and 8.
     */
    constructor(
        root: View,
        bindingComponent: DataBindingComponent?
    ) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : this(
        bindingComponent, root, bindings[8] as TextView,
        bindings[7] as ConstraintLayout, bindings[3] as TextView, bindings[1] as ImageView,
        bindings[4] as ProgressBar, bindings[2] as TextView, bindings[5] as TextView,
        bindings[6] as View, bindings[0] as CardView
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
        // Only variable id 21 is accepted, as the item; any other id returns false.
        return when (variableId) {
            21 -> {
                setItem(value as NavigationLiveProgramVO?)
                true
            }

            else -> {
                false
            }
        }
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
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setItem(item: NavigationLiveProgramVO?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(21)
        super.requestRebind()
    }

    /**
     * Flags are read and reset in one locked step, so a setItem arriving during binding sets a
     * fresh bit and causes another pass instead of being lost.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = this.mItem
        var itemIsUpcomingAsProgressProgress = 0
        var itemEndDate: Long = 0
        var itemImageUrl: String? = null
        var itemIsUpcomingTransformedProgress: Int? = null
        var itemStartDate: Long = 0
        var itemTitle: String? = null
        var itemIsUpcomingAsProgress = false

        // When isSubscribed is true, true xor true gives false for the status view. A null item
        // counts as unsubscribed, so its status view gets true. safeUnbox turns a null progress
        // into 0.
        if ((dirtyFlags and 0x3L) != 0L) {


            if (item != null) {
                // read item.endDate
                itemEndDate = item.endDate
                // read item.imageUrl
                itemImageUrl = item.imageUrl
                // read item.progress
                itemIsUpcomingTransformedProgress = item.progress
                // read item.startDate
                itemStartDate = item.startDate
                // read item.title
                itemTitle = item.title
            }
            // read item.isSubscribed
            itemIsUpcomingAsProgress = item?.isSubscribed ?: false
            // read !item.isSubscribed
            itemIsUpcomingAsProgress = true.xor(itemIsUpcomingAsProgress)
            // read safe_unbox(item.progress)
            itemIsUpcomingAsProgressProgress = ViewDataBinding.safeUnbox(itemIsUpcomingTransformedProgress)
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // The end date goes to ratingView and the start date to subtitleView; a null item
            // passes 0 to formatTime for both.
            this.ratingView.text = formatTime(itemEndDate)
            BindingAdapters.loadImage(
                this.imageView,
                itemImageUrl
            )
            this.progressBar.progress = itemIsUpcomingAsProgressProgress
            this.subtitleView.text = formatTime(itemStartDate)
            TextViewBindingAdapter.setText(this.titleView, itemTitle)
            ViewUtils.setVisible(
                this.mboundView7, itemIsUpcomingAsProgress
            )
        }
    }
    companion object {
        /**
         * Shared by all instances; it maps the ids of views that have no binding expressions to
         * their slot in the mapping array.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.item_live_program_container, 7)
            sViewsWithIds.put(R.id.channel_number, 8)
        }
    }
}
