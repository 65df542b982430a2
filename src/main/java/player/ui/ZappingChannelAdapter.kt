/*
 * Shows live channels as zapping rows with the dial number, logo, current program, schedule and
 * progress. A tap hands that row's item to the constructor callback. ListAdapter diffs each
 * submitted list with diffCallback, so only rows whose identity or shown fields changed are
 * rebound. Each bind puts a row into one of three styles: favourite, subscribed with an optional
 * selected highlight, or locked and dimmed.
 */
package player.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.channels.formatHourMinute
import app.databinding.ZappingChannelBinding
import app.navigation.ViewUtils.loadImage
import app.navigation.ViewUtils.setVisible
import navigation.NavigationLiveProgramVO

import com.orange.es.orangetv.R

class ZappingChannelAdapter(private val onItemClickListener: (NavigationLiveProgramVO) -> Unit) :
    ListAdapter<NavigationLiveProgramVO, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<NavigationLiveProgramVO>() {
            // Identity is the channel name alone. A channel whose name changes is treated as one
            // removal plus one insertion, not as an update.
            override fun areItemsTheSame(
                oldItem: NavigationLiveProgramVO,
                newItem: NavigationLiveProgramVO
            ): Boolean = oldItem.channelName == newItem.channelName

            // Every field shown in the row is compared, so any change to it rebinds the row.
            override fun areContentsTheSame(
                oldItem: NavigationLiveProgramVO,
                newItem: NavigationLiveProgramVO
            ): Boolean = oldItem.isSelected == newItem.isSelected &&
                oldItem.title == newItem.title &&
                oldItem.startDate == newItem.startDate &&
                oldItem.endDate == newItem.endDate &&
                oldItem.progress == newItem.progress &&
                oldItem.rcNumber == newItem.rcNumber &&
                oldItem.imageUrl == newItem.imageUrl &&
                oldItem.isFavorite == newItem.isFavorite &&
                oldItem.isSubscribed == newItem.isSubscribed
        }
    }

    class ZappingChannelViewHolder(
        val binding: ZappingChannelBinding,
        val onItemClickListener: (NavigationLiveProgramVO) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The resources are looked up once when the holder is created and reused for every
         * drawable lookup while the holder is rebound.
         */
        val resources = binding.root.context.resources
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ZappingChannelBinding.inflate(inflater, parent, false)
        return ZappingChannelViewHolder(binding, onItemClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder has one view type and only ever builds
        // ZappingChannelViewHolder.
        val viewHolder = holder as ZappingChannelViewHolder
        // getItem reads from the list most recently submitted through submitList.
        val channelInfoVo = getItem(position)
        with(viewHolder.binding) {
            // channel number
            zappingChannelDial.setText(channelInfoVo.rcNumber)

            // channel logo
            loadImage(zappingChannelLogo, channelInfoVo.imageUrl)

            // current program for channel
            zappingChannelProgram.text = channelInfoVo.title

            // program start and end time
            val scheduleText =
                "${formatHourMinute(channelInfoVo.startDate)} - ${formatHourMinute(channelInfoVo.endDate)}"
            // Both ends of the schedule go through formatHourMinute and are joined with " - ".
            zappingChannelDuration.text = scheduleText

            // current program progress
            zappingProgress.setProgress(channelInfoVo.progress)
            // The favourite flag is checked first, so it overrides the subscription flag. For
            // example, isFavorite=true with isSubscribed=false still gets the full-opacity row,
            // the favourite icon and the progress bar.
            val isFavoriteChannel = channelInfoVo.isFavorite
            val isPremiumEnabled = channelInfoVo.isSubscribed

            // Favourite takes priority over subscription; every branch sets background, alpha
            // and progress so a recycled view does not keep what the previous item set.
            if (isFavoriteChannel) {
                root.background =
                    ResourcesCompat.getDrawable(viewHolder.resources, R.drawable.zapping_channel_background, null)
                backgroundLayout.alpha = 1.0F
                zappingIcon.setImageResource(R.drawable.ic_add_fav_channel)
                setVisible(zappingIcon, true)
                setVisible(zappingProgress, true)

            } else if (isPremiumEnabled) {
                // Only subscribed, non-favourite rows react to isSelected. A favourite row keeps
                // the plain background even when it is selected.
                root.background =
                    ResourcesCompat.getDrawable(
                        viewHolder.resources,
                        if (channelInfoVo.isSelected) R.drawable.zapping_channel_background_selected else R.drawable.zapping_channel_background,
                        null
                    )
                backgroundLayout.alpha = 1.0F
                // The icon is hidden here because no icon applies. Hiding it is still needed,
                // since a recycled view may have shown the favourite or lock icon.
                setVisible(zappingIcon, false)
                setVisible(zappingProgress, true)

            } else {
                root.background =
                    ResourcesCompat.getDrawable(viewHolder.resources, R.drawable.zapping_channel_background_alpha, null)
                // Rows that are neither favourite nor subscribed are drawn at half opacity, with a
                // lock icon and no progress bar.
                backgroundLayout.alpha = 0.5F
                zappingIcon.setImageResource(R.drawable.ic_lock)
                setVisible(zappingIcon, true)
                setVisible(zappingProgress, false)
            }
            // The listener is replaced on every bind and captures this bind's item. A recycled
            // holder therefore reports its current channel, not the one it showed before.
            root.setOnClickListener { viewHolder.onItemClickListener(channelInfoVo) }
        }
    }
}
