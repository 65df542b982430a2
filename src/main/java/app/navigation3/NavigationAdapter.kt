/*
 * Feeds a RecyclerView of sections by choosing one of eight row layouts for each section and
 * binding it through a matching inner holder. getItemViewType sorts a section by its own class,
 * then by its first item's class; onCreateViewHolder inflates the binding for that number, and
 * each holder's bind fills views or Compose content. Clicks go to rowActions for navigation and to
 * itemActions for item clicks. Lists arrive through the base diff adapter, where DiffCallback
 * decides which rows are rebound, and showLoading turns the last position into a spinner row.
 */
package app.navigation3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.LoadingBinding
import app.databinding.ListScreenBinding
import app.databinding.ComposeOnlyBinding
import app.databinding.ItemNavigationSlideshowBinding
import app.databinding.ItemNavigationMyteamBinding
import app.databinding.ItemNavigationEmptyTeamBinding
import app.databinding.ItemNavigationHighlightBinding
import app.databinding.ItemObvizaNavigationRowBinding
import app.navigation.ActionHandler
import app.navigation.ActionLongClickHandler
import app.navigation.isTablet
import app.navigation.loadImage
import app.navigation.setTextOrHide as setTextValue
import app.navigation.setVisible
import app.ui.base.BaseDiffAdapter
import app.ui.base.BaseViewHolder
import app.content.model.Section
import app.content.model.ActionItem
import app.content.model.FilterRow
import app.content.model.FilterItem
import app.content.model.ContentItem
import app.content.model.MediaItem
import app.content.model.LiveChannelVO
import app.content.model.SlideshowVO
import app.content.model.HighlightVO
import app.content.model.MyTeamRowVO
import app.content.model.EmptyTeamRowVO
import app.content.model.NavigationRowVO
import app.content.model.ContentVerticalVO
import app.content.model.RentalVerticalVO
import app.content.model.ContentHorizontalVO
import app.content.model.RecordingHorizontalVO
import app.content.model.ContentHorizontalRightInfoVO
import app.content.model.Playable
import app.download.indicator.IndicatorAdapter
import app.theme.AppTheme
import app.content.header.SectionHeader
import app.ui.row.FiltersRow
import app.ui.row.ObviZaRow
import navigation2.Destination
import ui.slideshow.SlideShowRow
import com.orange.es.orangetv.presentation.view.component.highlight.Highlight
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.notNull

/**
 * orientation sets the inner list direction for standard rows and falls back to horizontal when
 * null; lifecycle receives the observers of the highlight page indicators.
 */
class NavigationAdapter(
    val rowActions: ActionHandler?,
    val itemActions: ActionLongClickHandler?,
    private val lifecycle: Lifecycle?,
    private val maxRows: Int?,
    private val orientation: Int?,
) : BaseDiffAdapter<Section, BaseViewHolder<Section>>(diffCallback) {

    /**
     * When true, the last position is drawn as a loading row instead of its section; the flag is
     * read only in getItemViewType.
     */
    var showLoading: Boolean = false

    companion object {
        /**
         * The callback holds no state, so one shared instance serves every adapter.
         */
        private val diffCallback = DiffCallback()
    }

    private class DiffCallback : DiffUtil.ItemCallback<Section>() {
        /**
         * Rows are matched by id alone, so a section that gets a new id is treated as a removal
         * plus an insertion rather than a change.
         */
        override fun areItemsTheSame(oldItem: Section, newItem: Section): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Section, newItem: Section): Boolean {
            // For filter rows only the selected filter's action id counts: moving the selection
            // from one filter to another makes the contents differ and rebinds the row, while if
            // neither list has a selected filter both sides are null and the rows count as equal.
            return if (oldItem is FilterRow && newItem is FilterRow) {
                oldItem.items?.find { (it as FilterItem).selected }?.action?.action?.id == newItem.items?.find { (it as FilterItem).selected }?.action?.action?.id
            } else {
                // Other rows compare only their first item plus the item count: if the first item
                // keeps its image, name, action, availability and editing mode and the size stays
                // 5, the row counts as unchanged even when its third item changed, whereas growing
                // to 6 items forces a rebind.
                val oldFirst = oldItem.items?.firstOrNull()
                val newFirst = newItem.items?.firstOrNull()
                newItem.items?.firstOrNull().let {
                    // A new first item that is a slideshow or highlight makes this false every
                    // time, so those rows are rebound on every list submit.
                    !(it is SlideshowVO || it is HighlightVO) && newFirst?.imageUrl == oldFirst?.imageUrl &&
                            newFirst?.name == oldFirst?.name && newFirst?.action == oldFirst?.action
                } && (newFirst as? ContentItem)?.isAvailable() == (oldFirst as? ContentItem)?.isAvailable() &&
                        (newFirst as? MediaItem)?.isAvailable() == (oldFirst as? MediaItem)?.isAvailable() &&
                        (newFirst as? RecordingHorizontalVO)?.editingMode == (oldFirst as? RecordingHorizontalVO)?.editingMode &&
                        newItem.items?.size == oldItem.items?.size
            }
        }
    }

    /**
     * Checks run in order and the first match wins: the loading slot, then the section's class,
     * then its first item's class, and last the ObviZa flag. For example a NavigationRowVO with
     * isObviZa whose first item is a HighlightVO gets 6, not 7, and an itemless section that is
     * not a flagged NavigationRowVO falls through to 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // Only the last position can be the loading row, and only while showLoading is set.
            position == itemCount - 1 && showLoading -> 0
            else -> {
                val section = getItem(position)
                when {
                    section is MyTeamRowVO -> 4
                    section is EmptyTeamRowVO -> 5
                    section.items?.firstOrNull() is SlideshowVO -> 2
                    section.items?.firstOrNull() is FilterItem -> 3
                    section.items?.firstOrNull() is HighlightVO -> 6
                    section is NavigationRowVO && section.isObviZa -> {
                        7
                    }
                    else -> 1
                }
            }
        }
    }

    /**
     * Each number returned by getItemViewType maps to one binding and holder, and any other value
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = LoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return LoadingViewHolder(binding)
            }
            1 -> {
                val binding = ListScreenBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    // Standard rows lay their items out in a line, in the direction given to the
                    // adapter or horizontally when none was given.
                    itemNavigationRowList.layoutManager = LinearLayoutManager(itemNavigationRowList.context, orientation ?: LinearLayoutManager.HORIZONTAL, false)
                }
                NavigationRowViewHolder(binding)
            }
            2 -> SlideshowViewHolder(
                ItemNavigationSlideshowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            3 -> FiltersRowViewHolder(
                ComposeOnlyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            4 -> {
                val binding = ItemNavigationMyteamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MyTeamViewHolder(binding)
            }
            5 -> EmptyTeamViewHolder(
                ItemNavigationEmptyTeamBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            6 -> HighlightViewHolder(
                ItemNavigationHighlightBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            7 -> {
                ObvizaRowViewHolder(
                    ItemObvizaNavigationRowBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Sets its Compose content once per holder, and later binds only swap the state value, so
     * recomposition redraws the filters without rebuilding the composition.
     */
    inner class FiltersRowViewHolder(
        binding: ComposeOnlyBinding,
    ) : BaseViewHolder<Section>(binding) {

        private val filtersState = mutableStateOf<FilterRow?>(null)

        init {
            // Keeps the composition alive while the RecyclerView detaches and reattaches the
            // holder, and disposes of it only when the view tree's lifecycle is destroyed.
            binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            binding.composeView.setContent {
                AppTheme {
                    // Nothing is drawn while the state is null, which is the case before the first
                    // bind and after binding a section that is not a FilterRow. A filter click
                    // first reports the filter, the row position and the filter's index to
                    // itemActions, then navigates to the filter's destination.
                    filtersState.value?.let { filters ->
                        FiltersRow(
                            row = filters,
                            onMoreClick = { filters.moreAction?.let { rowActions?.handleAction(it.destination) } },
                            onItemClick = { filter ->
                                itemActions?.onItemClick(filter, filters, bindingAdapterPosition, filters.items.indexOf(filter))
                                rowActions?.handleAction(filter.action.destination)
                            }
                        )
                    }
                }
            }
        }

        override fun bind(item: Section) {
            filtersState.value = item as? FilterRow
        }
    }

    inner class NavigationRowViewHolder(
        private val binding: ListScreenBinding,
    ) : BaseViewHolder<Section>(binding) {
        /**
         * Rebinds a standard row: chooses the edit or cancel icon from the items' editing flags,
         * fills the titles and logo, installs a fresh inner adapter and wires the row button.
         */
        override fun bind(item: Section) {
            val section = item as NavigationRowVO
            // True when at least one item of a type that supports editing is in editing mode; all
            // other item types count as not editing.
            val showConfirmEdit = section.items.any {
                when (it) {
                    is ContentVerticalVO -> it.editingMode
                    is ContentHorizontalVO -> it.editingMode
                    is ContentHorizontalRightInfoVO -> it.editingMode
                    is LiveChannelVO -> it.editingMode
                    is RentalVerticalVO -> it.editingMode
                    is RecordingHorizontalVO -> it.editingMode
                    else -> false
                }
            }
            // On an editable row exactly one of the two icons shows: the edit icon while no item
            // is editing, the cancel icon once any item is; a row that is not editable shows
            // neither.
            binding.itemNavigationRowEditIcon.apply {
                setVisible(section.isEditable && !showConfirmEdit)
                setOnClickListener(RowCancelClickListener(binding, this@NavigationAdapter, item))
            }
            binding.itemNavigationRowCancelIcon.apply {
                setVisible(section.isEditable && showConfirmEdit)
                setOnClickListener(RowEditClickListener(binding, this@NavigationAdapter, item))
            }

            binding.subtitleView.text = section.title
            binding.titleView.text = section.subtitle
            binding.itemNavigationRowTitleImage.apply {
                // Without an image URL the title image is hidden.
                section.imageUrl?.let {
                    loadImage(it)
                } ?: setVisible(false)
            }
            (item as? NavigationRowVO).notNull {
                // A new inner adapter is made on every bind, carrying this row's adapter position, with the row's items.
                binding.itemNavigationRowList.adapter = NavigationRowAdapter(rowActions, itemActions, item, bindingAdapterPosition).apply { submitList(item.items) }
            }
            // The row button reacts only when the section has an action, and a click navigates to
            // that action's destination.
            binding.buttonRow.apply {
                if (section.action != null) {
                    isClickable = true
                    setOnClickListener { section.action?.let { rowActions?.handleAction(it.destination) } }
                } else {
                    isClickable = false
                }
            }
        }
    }

    inner class EmptyTeamViewHolder(
        private val binding: ItemNavigationEmptyTeamBinding,
    ) : BaseViewHolder<Section>(binding) {

        /**
         * The button label comes from the WasABI wording key, and a click sends a badge
         * destination through rowActions.
         */
        override fun bind(item: Section) {
            binding.itemTitle.setTextValue(item.title)
            binding.actionButton.apply {
                text = WasABI.getWordingString("myTeam.selectTeam")
                setOnClickListener { rowActions?.handleAction(Destination.BadgeDestination("")) }
            }
        }
    }

    inner class HighlightViewHolder(
        private val binding: ItemNavigationHighlightBinding,
    ) : BaseViewHolder<Section>(binding) {
        /**
         * Only a Highlight root view is bound, and an empty item list leaves the pager and
         * indicator as they were.
         */
        override fun bind(item: Section) {
            (binding.root as? Highlight)?.apply {
                val list = item.items.orEmpty()
                val position = bindingAdapterPosition
                if (list.isNotEmpty()) {
                    val pager = this.binding.highlight
                    // The pager's adapter is created on the first bind only, with that bind's
                    // section and position; later binds just submit the new list to it.
                    if (pager.adapter == null) {
                        pager.adapter = NavigationRowAdapter(rowActions, itemActions, item, position)
                    }
                    (pager.adapter as NavigationRowAdapter).submitList(list)
                    val indicator = this.binding.indicator
                    // A single slide needs no page indicator
                    if (list.size <= 1) {
                        indicator.visibility = View.GONE
                    } else {
                        indicator.visibility = View.VISIBLE
                        indicator.viewPager = pager
                        indicator.adapter = IndicatorAdapter(list.size)
                        indicator.layoutManager = LinearLayoutManager(indicator.context, LinearLayoutManager.HORIZONTAL, false)
                        indicator.overScrollMode = View.OVER_SCROLL_NEVER
                        // The flag stops one indicator from being added to the lifecycle more than
                        // once when the holder is rebound; with a null lifecycle the flag is still
                        // set.
                        if (!indicator.isLifecycleObserved) {
                            this@NavigationAdapter.lifecycle?.addObserver(indicator)
                            indicator.isLifecycleObserved = true
                        }
                    }
                }
            }
        }

    }

    inner class SlideshowViewHolder(
        private val binding: ItemNavigationSlideshowBinding,
    ) : BaseViewHolder<Section>(binding) {
        override fun bind(item: Section) {
            // Rows without items are skipped, so the compose view keeps whatever content it
            // already had.
            if (!item.items.isNullOrEmpty()) {
                val section = item as? NavigationRowVO
                val isTablet = binding.root.context.isTablet
                // Built on each bind, with the tablet flag read from the current context, and used
                // to render each slide.
                val content = SlideshowContent(section, this, this@NavigationAdapter, isTablet)
                binding.composeView.setContent {
                    AppTheme {
                        // The format falls back to 100 when the section is not a NavigationRowVO
                        // or has no format, and every item is handed to content as an ActionItem.
                        SlideShowRow(section?.format ?: 100, item.items.orEmpty(), item.items?.size) { content(it as ActionItem) }
                    }
                }
            }
        }
    }

    inner class ObvizaRowViewHolder(
        private val binding: ItemObvizaNavigationRowBinding,
    ) : BaseViewHolder<Section>(binding) {
        override fun bind(item: Section) {
            // Sections that are not NavigationRowVO are ignored.
            val section = item as? NavigationRowVO ?: return
            val sectionHeader = section.showAllItem as? SectionHeader
            // Only Playable items reach the row and other item types are dropped; the result is
            // passed to ObviZaRow as a new ArrayList.
            val itemList = section.items.orEmpty().filterIsInstance<Playable>()

            // Content is replaced on every bind. A header click navigates to the header's action
            // with the header as the display item, and item selection goes to ItemSelectHandler.
            binding.composeView.setContent {
                AppTheme {
                    ObviZaRow(
                        sectionHeader,
                        ArrayList(itemList),
                        section.rowLogo,
                        section.rowBackgroundImage,
                        section.description,
                        { sectionHeader?.let { rowActions?.handleAction(it.action.destination, displayItem = it) } },
                        ItemSelectHandler(this@NavigationAdapter, section, this)
                    )
                }
            }
        }
    }

    inner class MyTeamViewHolder(
        val binding: ItemNavigationMyteamBinding,
    ) : BaseViewHolder<Section>(binding) {
        override fun bind(item: Section) {
            val myTeamRowVO = item as MyTeamRowVO
            // A blank team name leaves the compose view untouched, so any earlier content stays.
            if (myTeamRowVO.name.isNotBlank()) {
                binding.composeView.setContent {
                    // TeamRowContent is built with this holder, the row and the adapter, then
                    // invoked as the composable body.
                    TeamRowContent(
                        holder = this,
                        row = myTeamRowVO,
                        adapter = this@NavigationAdapter,
                        item = item
                    )()
                }
            }
        }
    }

    inner class LoadingViewHolder(
        binding: ViewBinding,
    ) : BaseViewHolder<Section>(binding) {
        /**
         * There is nothing to bind; the inflated loading layout is shown as it is.
         */
        override fun bind(item: Section) {
        }
    }

}
