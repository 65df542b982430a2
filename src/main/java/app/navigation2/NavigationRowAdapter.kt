/*
 * Displays one navigation row's items in a RecyclerView, choosing one of three holder kinds per
 * item. getItemViewType maps each item's class to a view type constant. onCreateViewHolder then
 * builds either a Compose-backed holder or a data-binding holder for that type, and
 * onBindViewHolder fills it from row.items at the same position. Clicks in the live-program and
 * rental holders, and in each composable that ContentViewHolder shows, go to row.listener, which
 * may be null. The row and selectedPosition fields are read at bind time, so changes to them
 * appear only when items are rebound.
 */
package app.navigation2

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.channels.ContentType
import app.channels.showToast
import app.compose.utils.createComposeViewHolder
import app.content.model.Playable
import app.databinding.ProgressItemBinding
import app.databinding.TitledImageBinding
import app.navigation.ViewUtils
import app.ui.base.ComposeItemViewHolder
import app.ui.components.CastCrewCard
import app.ui.components.ContentThumbnailCard
import app.vps.CastCrewVO
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.myrentals.model.RentalItemVO
import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO
import com.orange.es.wasabi.WasABI
import components.LiveProgramRowItem
import navigation.NavigationLiveProgramVO
import navigation.NavigationRowVO
import navigation.NavigationType
import navigation2.Destination
import navigation2.NavAction

class NavigationRowAdapter<T : ContentItem>(var row: NavigationRowVO<T>, var selectedPosition: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Any item that is neither a NavigationLiveProgramVO nor a RentalItemVO, such as a plain
        // NavigationContentVO, gets ITEM_TYPE_DEFAULT and is drawn by Compose.
        val item = row.items[position]

        return when (item) {
            is NavigationLiveProgramVO -> {
                ITEM_TYPE_LIVE_PROGRAM
            }
            is RentalItemVO -> {
                ITEM_TYPE_OBVIZA
            }
            else -> {
                ITEM_TYPE_DEFAULT
            }
        }
    }

    override fun getItemCount(): Int {
        return row.items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            // The default type hosts a ComposeView, and what it shows is decided later in
            // ContentViewHolder.Content.
            ITEM_TYPE_DEFAULT -> createComposeViewHolder(parent) { composeView ->
                ContentViewHolder(composeView)
            }

            ITEM_TYPE_OBVIZA -> {
                // Both binding layouts are inflated with attachToRoot false because RecyclerView
                // attaches each holder's view itself.
                val binding = DataBindingUtil.inflate<TitledImageBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_navigation_obviza,
                        parent,
                        false)

                ObvizaViewHolder(binding)
            }

            ITEM_TYPE_LIVE_PROGRAM -> {
                val binding = DataBindingUtil.inflate<ProgressItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_navigation_live_program,
                        parent,
                        false)

                LiveProgramViewHolder(binding)
            }

            else -> {
                // Only the three constants returned by getItemViewType reach this method, so this
                // branch is hit only if that mapping gains a type without a branch here.
                throw IllegalArgumentException()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Dispatches on the holder's class rather than on viewType, and each branch re-reads
        // row.items[position], relying on the holder having been created for that same item.
        when {
            holder is NavigationRowAdapter<*>.ContentViewHolder -> {
                holder.setItem(row.items[position])
            }

            holder is NavigationRowAdapter<*>.LiveProgramViewHolder -> {
                // The cast holds because only NavigationLiveProgramVO items map to
                // ITEM_TYPE_LIVE_PROGRAM.
                val item = row.items[position] as NavigationLiveProgramVO

                holder.binding.apply {
                    this.setItem(item)
                    this.titleView.text = item.rcNumber
                    // Runs the binding now so the views are current before the colours below are
                    // applied and the row is drawn.
                    this.executePendingBindings()

                    // With selectedPosition 3, only the holder at absolute position 3 gets the
                    // selected colour on both the container and the title strip. Every other
                    // holder gets the default background and greyish title, and a selectedPosition
                    // of -1 matches no holder.
                    val colorId = if (holder.absoluteAdapterPosition == selectedPosition) R.color.player_selected_live_channel else R.color.custom_black_7

                    this.container.setBackgroundColor(ContextCompat.getColor(this.root.context, colorId))

                    val tintColor = if (holder.absoluteAdapterPosition == selectedPosition) R.color.player_selected_live_channel else R.color.custom_greyish_brown

                    titleView.setBackgroundColor(ContextCompat.getColor(root.context, tintColor))

                    // Listeners are set again on every bind so a recycled holder reports the item
                    // it now shows, not the one it showed before.
                    root.setOnClickListener { row.listener?.onItemClicked(item) }

                    root.setOnLongClickListener(View.OnLongClickListener {
                        item.title.showToast(root.context)
                        // Returning true consumes the long press, so no ordinary click fires after
                        // the toast.
                        true
                    })
                }
            }

            holder is NavigationRowAdapter<*>.ObvizaViewHolder -> {
                // Safe by the view type mapping: only RentalItemVO items create
                // ObvizaViewHolder.
                val item = row.items[position] as RentalItemVO

                holder.binding.apply {
                    // The subtitle form depends on whether channelId equals the wording string
                    // checked below.
                    val channelId = item.channelId
                    val title = item.title

                    this.setTitle(title)

                    // Rented items show their end date highlighted in the primary colour
                    if (channelId == WasABI.getWordingString("myObviza.myHistorical.rent")) {
                        this.setSubtitle(WasABI.getWordingString("myObviza.myHistorical.dateEnd") + " " + item.recommendationType)
                        // The colour is resolved through the Resources captured when the holder
                        // was created, with a null theme.
                        this.subtitleView.setTextColor(ResourcesCompat.getColor(holder.resources, com.orange.es.wasabi.R.color.colorPrimary, null))
                    } else {
                        this.setSubtitle(channelId)
                    }

                    ViewUtils.loadImage(this.imageView, item.imageUrl, true)
                    this.executePendingBindings()

                    root.setOnClickListener { row.listener?.onItemClicked(item) }

                    root.setOnLongClickListener(View.OnLongClickListener {
                        item.title.showToast(holder.binding.root.context)
                        true
                    })
                }
            }
        }
    }

    /**
     * Used for every ITEM_TYPE_DEFAULT item; Content picks a program row, a cast card or a
     * thumbnail card, checked in that order.
     */
    inner class ContentViewHolder(composeView: ComposeView) : ComposeItemViewHolder<ContentItem>(composeView) {

        @Composable
        override fun Content(item: ContentItem) {
            // Cast cards appear only in SEARCH rows; a CAST item in any other row falls through to
            // the thumbnail branch if it is a NavigationContentVO.
            val isCast = row.type == NavigationType.SEARCH && item.deepLinkType == ContentType.CAST
            val showRating = listOf(ContentType.SERIES, ContentType.EPISODE).contains(item.deepLinkType)
            // NavigationContentVO and Playable items have their image url converted through
            // WasABI.getPlatformImageUrl, while any other ContentItem keeps its raw imageUrl.
            val platformImageUrl = if (item is NavigationContentVO) {
                WasABI.getPlatformImageUrl(item.imageUrl)
            } else if (item is Playable) {
                WasABI.getPlatformImageUrl(item.imageUrl)
            } else {
                item.imageUrl
            }

            if (item.deepLinkType == ContentType.PROGRAM && item is NavigationContentVO) {
                // The copy replaces only imageUrl, so the composable shows the converted image
                // while the click still passes the original item to the listener.
                LiveProgramRowItem(item.copy(imageUrl = platformImageUrl), modifier = Modifier.padding(8.dp)) {
                    row.listener?.onItemClicked(item as T)
                }
            }
            else if (isCast) {
                // The model is built from the title and converted image with an empty third
                // argument, and the card's onClick forwards the original item to row.listener.
                val model = CastCrewVO(item.title, platformImageUrl, "", NavAction(null, null, Destination.BackDestination()))

                CastCrewCard(modifier = Modifier.padding(end = 8.dp ), model, onClick = {row.listener?.onItemClicked(item as T)})

            } else if (item is NavigationContentVO){
                ContentThumbnailCard(content = item.copy(imageUrl = platformImageUrl) ,
                    modifier = Modifier.padding(end = 8.dp ),
                    onClick = {row.listener?.onItemClicked(item as T)})
            }
        }
    }

    /**
     * Carries only the binding; all data and listeners are set in onBindViewHolder.
     */
    inner class LiveProgramViewHolder(val binding: ProgressItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ObvizaViewHolder(val binding: TitledImageBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once from the inflated root's context so that each bind can resolve colours from
         * it.
         */
        val resources: Resources

        init {
            resources = binding.root.context.resources
        }
    }

    companion object {
        /**
         * The values only need to be distinct, since onCreateViewHolder branches on them.
         */
        private const val ITEM_TYPE_DEFAULT = 1
        private const val ITEM_TYPE_LIVE_PROGRAM = 2
        private const val ITEM_TYPE_OBVIZA = 3
    }
}
