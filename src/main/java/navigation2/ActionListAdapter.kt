/*
 * Turns a list of NavAction items into one-button rows. The button type comes from each item's
 * destination class, and compactMode sets its styling. onCreateViewHolder inflates a data-bound
 * container, and ActionViewHolder.bind clears it and adds the matching button, or leaves it empty
 * when no button applies. Every button's click runs onViewSelected. imageLoader, textLoader,
 * titleResId and subtitleResId are fixed for the adapter, so every row reports against the same
 * item.
 */
package navigation2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ComponentItemActionBinding
import app.content.model.ActionItem
import app.content.model.Section
import app.navigation.ActionHandler
import app.navigation.ActionLongClickHandler
import app.navigation.ViewUtils
import app.ui.base.BaseListAdapter
import app.ui.base.BaseViewHolder
import app.ui.listeners.AlertCheckButton
import app.ui.listeners.RecordCheckButton
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.component.actions.checkbutton.FavoriteButton
import com.orange.es.orangetv.presentation.view.component.actions.imagetextbutton.ImageTextButton
import com.orange.es.orangetv.presentation.view.component.actions.rentbutton.RentButton
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.notNull

/**
 * Either handler may be null, and then that half of a click does nothing; compactMode applies to
 * every row.
 */
@StabilityInferred(parameters = 1)
class ActionListAdapter(
        items: ArrayList<NavAction>,
        val clickHandler: ActionHandler?,
        val actionHandler: ActionLongClickHandler?,
        val compactMode: Boolean,
        val imageLoader: ActionItem?,
        val textLoader: Section?,
        val titleResId: Int?,
        val subtitleResId: Int?
) : BaseListAdapter<NavAction, ActionListAdapter.ActionViewHolder>(items) {

    /**
     * A button's click: its destination goes to the click handler with the item the buttons
     * belong to, then that item is reported with its row and positions.
     */
    private fun onViewSelected(item: NavAction) {
        // displayItem is the adapter-wide imageLoader, not anything taken from the clicked row.
        clickHandler?.handleAction(item.action, displayItem = imageLoader)
        // When imageLoader is null, actionHandler is never called, even if it is set.
        imageLoader?.let { actionHandler?.onItemClick(it, textLoader, titleResId, subtitleResId) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is ignored, so every row gets the same container and the button is chosen later
        // in bind; attachToRoot is false because RecyclerView attaches holder views itself.
        val viewDataBinding =
                DataBindingUtil.inflate<ComponentItemActionBinding>(inflater,
                        R.layout.component_item_action, parent, false)
        return ActionViewHolder(viewDataBinding)
    }

    inner class ActionViewHolder(
            private val binding: ComponentItemActionBinding
    ) : BaseViewHolder<NavAction>(binding) {
        override fun bind(item: NavAction) {
            // A recycled holder is bound again, so the container is emptied first; otherwise the
            // previous row's button would stay beside the new one. If the root is not a
            // FrameLayout, both the clearing and the final addView are skipped.
            val context = binding.root.context
            (binding.root as? FrameLayout)?.removeAllViews()
            // Branches that return end bind early and leave the just-cleared container empty for
            // that row.
            val button = when (item.action) {
                is Destination.ToggleDestination -> {
                    FavoriteButton(context, null).apply {
                        // In compact mode the text is always the wish-list wording; in full mode
                        // only the row at layoutPosition 0 shows the item title.
                        if (compactMode) {
                            // Compact mode stacks the icon above the text
                            actionButtonContainer.orientation = LinearLayout.VERTICAL
                            ViewUtils.setMargins(10, actionButtonIcon, 0)
                            ViewUtils.setMargins(0, actionButtonText, 0)
                            actionButtonText.setTextAppearance(R.style.TextAppearance_Body_Bold)
                            setText(WasABI.getWordingString("vps.wishList"))
                        } else if (layoutPosition == 0) {
                            item.title?.notNull({ setText(it) })
                        }
                        setCheckState((item.action as Destination.ToggleDestination)
                                .enabled)
                        setButtonClickListener({
                            onViewSelected(
                                    item)
                        })
                    }
                }
                is Destination.TimedChannelDestination -> {
                    RecordCheckButton(context).apply {
                        // Text shows in full mode or on the first row; for example, compact mode
                        // at layoutPosition 2 gives a check button with no title.
                        if (!compactMode || layoutPosition == 0) {
                            item.title?.notNull({ setText(it) })
                        }
                        setCheckState((item.action as Destination.TimedChannelDestination).selected)

                        setButtonClickListener({
                            onViewSelected(
                                    item)
                        })
                    }
                }
                is Destination.ProgramDestination -> {
                    AlertCheckButton(context).apply {
                        if (!compactMode || layoutPosition == 0) {
                            item.title?.notNull({ setText(it) })
                        }
                        setCheckState((item.action as Destination.ProgramDestination).notified)
                        setButtonClickListener({
                            onViewSelected(
                                    item)
                        })
                    }
                }
                is Destination.TrailerDestination -> {
                    // The trailer, detail, channel and deep-link branches build the same play-icon
                    // button, and bindButton adds the text, the icon and the click.
                    ImageTextButton(context, null).apply {
                        setLeftIcon(R.drawable.ic_play_mini)
                        bindButton(item, this)
                    }
                }
                is Destination.DetailDestination -> {
                    ImageTextButton(context, null).apply {
                        setLeftIcon(R.drawable.ic_play_mini)
                        bindButton(item, this)
                    }
                }
                is Destination.ChannelDestination -> {
                    ImageTextButton(context, null).apply {
                        setLeftIcon(R.drawable.ic_play_mini)
                        bindButton(item, this)
                    }
                }

                is Destination.DeepLinkDestination -> {
                    ImageTextButton(context, null).apply {
                        setLeftIcon(R.drawable.ic_play_mini)
                        bindButton(item, this)
                    }
                }

                is Destination.CategoryDestination,
                is Destination.InfoDestination,
                is Destination.FavoritesDestination,
                is Destination.LabeledDestination -> {
                    ImageTextButton(context, null).apply {
                        setLeftIcon(R.drawable.ic_play_mini)
                        bindButton(item, this)
                    }
                }

                is Destination.TagDestination,
                is Destination.ListDestination,
                is Destination.TitledDestination -> {
                    // These types get no default icon, so the button has an icon only when
                    // item.iconUrl is set.
                    ImageTextButton(context, null).apply {
                        bindButton(item, this)
                    }
                }

                is Destination.SearchDestination, is Destination.FilterDestination -> {
                    ImageTextButton(context, null).apply {
                        setBackground(R.drawable.background_transparent_btn)
                        setTextColor(R.color.custom_white)
                        val stateListDrawable = item.iconUrl
                        // Text is forced when there is no icon, so the button is never blank. In
                        // compact mode at layoutPosition 3, a null iconUrl still shows the enter
                        // wording, while the same row with an icon shows only the icon.
                        if (!compactMode || layoutPosition == 0 || stateListDrawable == null) {
                            setText(WasABI.getWordingString("common.enter"))
                        }
                        stateListDrawable?.notNull { setLeftIcon(it) }
                        // This branch skips bindButton, so the item title never shows here.
                        setOnButtonClickListener({
                            onViewSelected(
                                    item)
                        })
                    }
                }
                is Destination.ScoreDestination -> {
                    // With rentals off in the config, bind returns and the row stays an empty
                    // container.
                    if (WasABI.wamConfig.rentals) {
                        RentButton(context, null).apply {
                            val scoreAction = item.action as Destination.ScoreDestination
                            // minScore becomes the old price and maxScore the current price, each
                            // skipped when null; for example, only maxScore 5 gives setPrice(5.0f)
                            // and no setOldPrice call.
                            scoreAction.minScore?.notNull({ setOldPrice(it.toFloat()) })
                            scoreAction.maxScore?.notNull({ setPrice(it.toFloat()) })
                            setOnClickListener {
                                onViewSelected(
                                        item)
                            }
                        }
                    } else {
                        return
                    }

                }
                is Destination.ChannelNumberDestination -> {
                    ImageTextButton(context, null).apply {
                        setBackground(android.R.color.transparent)
                        // Compact rows get only the start-over icon and full rows only the title,
                        // whatever the layoutPosition or item.iconUrl.
                        if (compactMode) {
                            setLeftIcon(R.drawable.ic_start_over_new)
                        } else {
                            item.title?.notNull({ setText(it) })
                        }
                        setOnButtonClickListener({
                            onViewSelected(
                                    item)
                        })
                    }
                }
                else -> {
                    // Other actions add no button
                    return
                }
            }
            (binding.root as? FrameLayout)?.addView(button)
        }

        /**
         * The title follows the full-mode-or-first-row rule, and iconUrl is applied whenever
         * present. layoutPosition is read at bind time, so a row that later moves keeps its text
         * choice until it is bound again.
         */
        fun bindButton(item: NavAction, btn: ImageTextButton) {
            if (!compactMode || layoutPosition == 0) {
                item.title?.notNull({ btn.setText(it) })
            }
            item.iconUrl?.notNull { btn.setLeftIcon(it) }
            btn.setOnButtonClickListener({
                onViewSelected(
                        item)
            })
        }

    }

}
