/*
 * Turns a list of ActionItem values into the cells of one horizontal navigation row in a
 * RecyclerView. getItemViewType picks a view-type constant for each item from its runtime class.
 * onCreateViewHolder builds either a view-binding holder or a Compose-based holder for that
 * constant. onBindViewHolder then casts the item back to the class its holder expects and fills
 * the views or hands the item over through setItem. Every cell gets a click listener built from
 * this adapter and the item, and the constructor's actions, navigator, config and sectionId are
 * passed on to the highlight cell's inner action list. ListAdapter applies list updates, and
 * diffCallback in the companion object decides which items are rebound.
 */
package app.navigation3

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.channels.formatDate
import app.compose.utils.createComposeViewHolder
import app.content.model.ActionItem
import app.content.model.CategoryVO
import app.content.model.ContentHorizontalRightInfoVO
import app.content.model.ContentHorizontalVO
import app.content.model.CornerVO
import app.content.model.FilterItem
import app.content.model.HighlightVO
import app.content.model.Playable
import app.content.model.LiveChannelVO
import app.content.model.MediaItem
import app.content.model.MediumHorizontalVO
import app.content.model.SelsaLiaHorizontalVO
import app.content.model.SelsaLiaVerticalVO
import app.content.model.RecordingHorizontalVO
import app.content.model.Section
import app.content.model.ShowAllEpgVO
import app.content.model.ShowAllLineupVO
import app.content.model.ShowAllVO
import app.content.model.SlideshowVO
import app.content.model.SmallHorizontalVO
import app.content.model.SmallSlideshowVO
import app.content.model.U7dProgramVO
import app.databinding.ItemCastCrewBinding
import app.databinding.ItemCategoryBinding
import app.databinding.ItemContentHorizontalRightInfoBinding
import app.databinding.ItemFilterBinding
import app.databinding.ItemHighlightBinding
import app.databinding.ItemMediumHorizontalBinding
import app.databinding.ItemSelsaLiaHorizontalBinding
import app.databinding.ItemSelsaLiaVerticalBinding
import app.databinding.ItemSmallSlideshowBinding
import app.navigation.ActionHandler
import app.navigation.ActionLongClickHandler
import app.navigation.formatDuration
import app.navigation.loadImage
import app.navigation.isTablet
import app.navigation.setParentalBadge as setPrLevel
import androidx.core.view.isVisible as visible
import app.playback2.IconResolver
import app.result2.RelativeDateFormatter
import app.ui.base.ComposeItemViewHolder
import app.ui.components.ContentThumbnailCard
import app.vps.CastCrewVO
import components.CornerHorizontalItem
import components.LiveProgramRowItem
import components.ShowAllRowItem
import com.orange.es.orangetv.R
import com.orange.es.wasabi.R as WasabiR
import com.orange.es.wasabi.WasABI
import java.util.concurrent.TimeUnit
import navigation2.ActionListAdapter

/**
 * Adapter that binds the items of a navigation row to their view holders.
 */
@Suppress("TooManyFunctions")
class NavigationRowAdapter(
    @JvmField val actions: ActionHandler?,
    @JvmField val navigator: ActionLongClickHandler?,
    @JvmField val config: Section?,
    @JvmField val sectionId: Int?
) : ListAdapter<ActionItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Maps the item's runtime class to one of the private companion constants. RecyclerView passes
     * that constant to onCreateViewHolder, and the holder class created there decides which cast
     * onBindViewHolder applies. Adding an item type therefore takes four matching changes: a
     * constant, a branch here, a case in onCreateViewHolder and a case in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // The order of the branches matters because an item can match more than one type check.
        // RecordingHorizontalVO, ContentHorizontalRightInfoVO and CategoryVO are tested before
        // MediaItem and Playable, so they keep their own view types. Any type that
        // matches no branch falls back to the vertical layout.
        return when (item) {
            is RecordingHorizontalVO -> {
                NAVIGATION_ROW_TYPE_RECORDINGS_ROW
            }

            is ContentHorizontalRightInfoVO -> {
                NAVIGATION_ROW_TYPE_RIGHT_INFO
            }

            is CategoryVO -> {
                NAVIGATION_ROW_TYPE_CATEGORY
            }

            is MediaItem -> {
                // Items reaching this branch get a HorizontalViewHolder, whose bind step casts
                // them to ContentHorizontalVO.
                NAVIGATION_ROW_TYPE_HORIZONTAL
            }

            is Playable -> {
                NAVIGATION_ROW_TYPE_VERTICAL
            }

            is SmallSlideshowVO -> {
                NAVIGATION_ROW_TYPE_SMALL_SLIDESHOW
            }

            is LiveChannelVO -> {
                NAVIGATION_ROW_TYPE_LIVE
            }

            is CastCrewVO -> {
                NAVIGATION_ROW_TYPE_CAST_CREW
            }

            is HighlightVO -> {
                NAVIGATION_ROW_TYPE_HIGHLIGHT
            }
            is U7dProgramVO -> {
                NAVIGATION_ROW_TYPE_U7D
            }
            is FilterItem -> {
                NAVIGATION_ROW_TYPE_FILTER
            }
            is SmallHorizontalVO -> {
                NAVIGATION_ROW_TYPE_SMALL_HORIZONTAL
            }
            is ShowAllLineupVO -> {
                NAVIGATION_ROW_TYPE_SHOW_ALL_LINEUP_ROW
            }
            is ShowAllEpgVO -> {
                NAVIGATION_ROW_TYPE_SHOW_ALL_EPG_ROW
            }
            is ShowAllVO -> {
                NAVIGATION_ROW_TYPE_SHOW_ALL_CAROUSEL_ROW
            }
            is MediumHorizontalVO -> {
                NAVIGATION_ROW_TYPE_MEDIUM_HORIZONTAL
            }
            is SelsaLiaVerticalVO -> {
                NAVIGATION_ROW_TYPE_MOST_WATCHED_VERTICAL
            }
            is SelsaLiaHorizontalVO -> {
                NAVIGATION_ROW_TYPE_MOST_WATCHED_HORIZONTAL
            }
            is CornerVO -> {
                NAVIGATION_ROW_TYPE_CORNER_HORIZONTAL
            }
            else -> {
                // Unknown item types are drawn as vertical cards. onBindViewHolder then casts them
                // to Playable, and that cast throws if the item does not implement the
                // interface.
                NAVIGATION_ROW_TYPE_VERTICAL
            }
        }
    }

    /**
     * Dispatches on the holder's class rather than on the item. Each cast below only holds because
     * getItemViewType chose the holder's view type from the item at this same position. The
     * Compose holders receive the item through setItem, and the binding holders have their views
     * filled directly here, including a fresh click listener on every bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VerticalViewHolder -> {
                val item = getItem(position)

                holder.setItem(item as Playable)
            }

            is HorizontalViewHolder -> {
                val item = getItem(position)

                holder.setItem(item as ContentHorizontalVO)
            }

            is RecordingItemViewHolder -> {
                val item = getItem(position)

                holder.setItem(item as RecordingHorizontalVO)
            }

            is ShowAllLineUpViewHolder -> {
                val item = getItem(position)

                holder.setItem(item as ShowAllLineupVO)
            }

            is ShowAllEpgItemViewHolder -> {
                val item = getItem(position)

                holder.setItem(item as ShowAllEpgVO)
            }

            is ShowAllU7DItemViewHolder -> {
                val item = getItem(position)

                holder.setItem(item as ShowAllVO)
            }

            is SmallSlideshowViewHolder -> {
                // A SmallSlideshowViewHolder is only created for
                // NAVIGATION_ROW_TYPE_SMALL_SLIDESHOW, which getItemViewType returns only for
                // SmallSlideshowVO items, so this cast matches the chosen type.
                val topSlideShowItem = getItem(position) as SmallSlideshowVO

                holder.binding.itemSmallSlideshowImage.loadImage(
                    topSlideShowItem.imageUrl,
                    withProgressBar = true
                )
                // A null duration skips formatDuration and passes null on as the text, so no
                // formatted value is produced for it.
                holder.binding.itemSmallSlideshowDuration.setTextIfChanged(
                    topSlideShowItem.duration?.let(::formatDuration)
                )
                holder.binding.itemSmallSlideshowPrLevel.setPrLevel(
                    topSlideShowItem.prLevel,
                    topSlideShowItem.prLevelColor
                )
                holder.binding.itemSmallSlideshowTitle.setTextIfChanged(topSlideShowItem.name)
                // The string template turns the year into text whatever its type, so a number is
                // shown as its decimal digits.
                holder.binding.itemSmallSlideshowYear.setTextIfChanged("${topSlideShowItem.year}")
                // The listener is rebuilt on each bind so that it holds the item currently shown
                // by this recycled holder.
                holder.binding.root.setOnClickListener(
                    RowItemClickListener(
                        this,
                        topSlideShowItem,
                        holder
                    )
                )
            }

            is LiveChannelViewHolder -> {
                val item = getItem(position)

                holder.setItem(item as LiveChannelVO)
            }

            is CastCrewViewHolder -> {
                val item = getItem(position) as CastCrewVO

                // An empty image URL shows the bundled missing-cast drawable instead of starting
                // an image load. That way a recycled holder never keeps the previous person's
                // photo.
                if (item.imageUrl.isNotEmpty()) {
                    holder.binding.itemCastCrewImage.loadImage(
                        item.imageUrl
                    )
                } else {
                    holder.binding.itemCastCrewImage.setImageResource(
                        R.drawable.ic_missing_cast
                    )
                }

                holder.binding.itemCastCrewName.text = item.name
                holder.binding.root.setOnClickListener(
                    ActionClickListener(
                        this,
                        item,
                        holder
                    )
                )
            }

            is HighlightViewHolder -> {
                val item = getItem(position) as HighlightVO

                with(holder.binding) {
                    itemHighlightActions.apply {
                        // A new inner adapter is built on every bind from the highlight's own
                        // actions. It also gets the adapter's handlers, a flag that is true on
                        // non-tablet devices, the item, config, sectionId and the holder's
                        // position at bind time. If the row is later shifted without a rebind,
                        // that stored position is not updated.
                        adapter = ActionListAdapter(
                            item.actions,
                            this@NavigationRowAdapter.actions,
                            navigator,
                            !root.context.isTablet,
                            item,
                            config,
                            sectionId,
                            holder.adapterPosition
                        )
                        // The inner action list scrolls horizontally, left to right (reverseLayout
                        // false), and gets a new layout manager together with each new adapter.
                        layoutManager = LinearLayoutManager(
                            context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                        // Turns off the overscroll glow or stretch on the inner action list.
                        overScrollMode = View.OVER_SCROLL_NEVER
                    }

                    with(item) {
                        itemHighlightTitle.setTextIfChanged(name)

                        imageUrl.let {
                            itemHighlightImage.loadImage(it, withProgressBar = true)
                        }

                        year.let {
                            itemHighlightYear.setTextIfChanged(it)
                        }

                        prLevel.run {
                            itemHighlightPrLevel.setPrLevel(this, prLevelColor)
                        }

                        duration.let {
                            itemHighlightDuration.setTextIfChanged(it)
                        }

                        // The description view is hidden for every highlight, whatever the item
                        // holds.
                        itemHighlightDescription.visible = false

                        // Both subtitle lines are taken from extraInfo and extraInfo2 as they are,
                        // with no null check here.
                        itemHighlightSubtitle1.setTextIfChanged(extraInfo)
                        itemHighlightSubtitle2.setTextIfChanged(extraInfo2)

                        // The let block ends in an if/else whose branches both return Unit, so the
                        // kotlin.run fallback below only runs when highlightTitle is null. A
                        // non-null title shows the style label with white text on a transparent
                        // card before the colour choice is made.
                        highlightTitle?.let {
                            itemHighlightStyleBackground.visibility = View.VISIBLE
                            itemHighlightStyle.visibility = View.VISIBLE
                            val context = itemHighlightStyle.context
                            itemHighlightStyle.apply {
                                setTextIfChanged(highlightTitle)
                                setTextColor(ContextCompat.getColor(context, R.color.custom_white))
                            }
                            // Resets the card to transparent on every bind, so a colour left by an
                            // earlier item in this recycled holder does not carry over.
                            itemHighlightStyleBackground.setCardBackgroundColor(Color.TRANSPARENT)
                            // Compares colour resource ids, not resolved colours. A highlight
                            // whose title colour is the transparent resource gets primary-coloured
                            // text and no card colour. Any other id is resolved and painted as the
                            // card background, while the text stays white.
                            if (item.highlightTitleColor == R.color.transparent) {
                                itemHighlightStyle.setTextColor(
                                    ContextCompat.getColor(context, WasabiR.color.colorPrimary)
                                )
                                // Only the start padding is set to 0, because there is no visible
                                // card behind the text. The top, right and bottom padding are
                                // passed back unchanged.
                                itemHighlightStyle.setPadding(
                                    0,
                                    itemHighlightStyle.paddingTop,
                                    itemHighlightStyle.paddingRight,
                                    itemHighlightStyle.paddingBottom
                                )
                            } else {
                                itemHighlightStyleBackground.setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        item.highlightTitleColor
                                    )
                                )
                            }
                        } ?: kotlin.run {
                            // INVISIBLE rather than GONE keeps the label's space in the layout, so
                            // highlights with and without a style title keep the same layout.
                            itemHighlightStyleBackground.visibility = View.INVISIBLE
                            itemHighlightStyle.visibility = View.INVISIBLE
                        }

                        // TileClickListener is given the adapter, the highlight and the holder,
                        // and replaces any listener set by an earlier bind.
                        root.setOnClickListener(
                            TileClickListener(
                                this@NavigationRowAdapter,
                                item,
                                holder
                            )
                        )
                    }
                }
            }

            is CategoryViewHolder -> {
                // Category cells only show an image and a name, and clicks go to a
                // ContentClickListener built with the adapter, the category and the holder.
                val item: CategoryVO = getItem(position) as CategoryVO

                with(holder.binding) {
                    itemContentCategoryImage.loadImage(item.imageUrl)
                    itemContentCategoryName.setTextIfChanged(item.name)
                    root.setOnClickListener(
                        ContentClickListener(
                            this@NavigationRowAdapter,
                            item,
                            holder
                        )
                    )
                }
            }

            is FilterViewHolder -> {
                val item = getItem(position) as FilterItem

                holder.binding.apply {
                    // Filter chips are handled by a ButtonClickListener rather than the row
                    // listeners used by content cells.
                    root.setOnClickListener(
                        ButtonClickListener(
                            this@NavigationRowAdapter,
                            item,
                            holder
                        )
                    )

                    itemFilterText.setTextIfChanged(item.name)
                }

            }

            is U7dViewHolder -> {
                val item = getItem(position)

                holder.setItem(item as U7dProgramVO)
            }
            is SmallHorizontalViewHolder -> {
                val item = getItem(position)

                holder.setItem(item as SmallHorizontalVO)
            }
            is HorizontalRightInfoViewHolder -> {
                val item = getItem(position) as ContentHorizontalRightInfoVO

                with(holder.binding) {
                    itemHorizontalRightInfoImage.loadImage(
                        item.imageUrl,
                        withProgressBar = true
                    )

                    // When iconUrl is null, the channel logo view is neither loaded nor touched,
                    // so its visibility stays as it was before this bind.
                    item.iconUrl?.run {
                        itemHorizontalRightInfoChannel.loadImage(this, withProgressBar = false)
                        itemHorizontalRightInfoChannel.visible = true
                    }

                    // A non-null name makes the title visible and sets its text. A null name
                    // leaves both the title's visibility and its text unchanged.
                    item.name?.run {
                        contentHorizontalRightInfoTitle.visible = true
                        contentHorizontalRightInfoTitle.text = this
                    }

                    item.description?.run {
                        contentHorizontalRightInfoSubtitle.visible = true
                        contentHorizontalRightInfoSubtitle.text = this
                    }

                    // The progress value is converted with toInt before it reaches the progress
                    // view, and a null progress leaves that view unchanged.
                    item.progress?.run {
                        val progress = this.toInt()
                        itemHorizontalRightInfoProgress.visible = true
                        itemHorizontalRightInfoProgress.progress = progress
                    }

                    // isSeries is nullable, and the comparison with true treats null the same as
                    // false, so those items take the expiry branch.
                    if (item.isSeries == true) {
                        itemHorizontalRightInfoSubscription.setImageResource(R.drawable.ic_geyper_seried)
                        itemHorizontalRightInfoSubscription.visible = true
                        contentHorizontalRightInfoDescription.visible = false
                    } else {
                        // A missing end date becomes Long.MAX_VALUE. The difference from the
                        // current time is then far larger than 15 days, so items without an end
                        // date never show the availability note.
                        val endDate = item.endDate ?: Long.MAX_VALUE
                        val currentTime = System.currentTimeMillis()

                        // The threshold is 15 days in milliseconds: 15 × 86,400,000 =
                        // 1,296,000,000. An end date 10 days ahead gives 864,000,000, which passes
                        // and shows the clock icon and the date. One 20 days ahead gives
                        // 1,728,000,000 and hides both. An end date already in the past gives a
                        // negative difference, which also passes.
                        if (endDate - currentTime <= TimeUnit.MILLISECONDS.convert(15, TimeUnit.DAYS)) {
                            itemHorizontalRightInfoSubscription.setImageResource(R.drawable.ic_available_time)
                            itemHorizontalRightInfoSubscription.visible = true

                            with(contentHorizontalRightInfoDescription) {
                                visible = true
                                // item.endDate is non-null here, since a null end date becomes
                                // Long.MAX_VALUE and never passes the check above. The text is the
                                // "vps.available" wording, a space, and the date from formatDate.
                                text = WasABI.getWordingString(
                                    "vps.available"
                                ) +
                                        " " + item.endDate?.let(::formatDate)
                            }
                        } else {
                            itemHorizontalRightInfoSubscription.visible = false
                            contentHorizontalRightInfoDescription.visible = false
                        }
                    }

                    // The delete background and the delete button follow editingMode together, and
                    // both get their own MoreClickListener, so tapping either one has the same
                    // effect.
                    itemHorizontalRightInfoDeleteBackground.visible = item.editingMode
                    itemHorizontalRightInfoDeleteButton.visible = item.editingMode

                    itemHorizontalRightInfoDeleteBackground.setOnClickListener(
                        MoreClickListener(
                            this@NavigationRowAdapter,
                            item
                        )
                    )

                    itemHorizontalRightInfoDeleteButton.setOnClickListener(
                        MoreClickListener(
                            this@NavigationRowAdapter,
                            item
                        )
                    )

                    // Tapping the card anywhere outside the delete controls goes to
                    // EnabledClickListener, built with the item first and then the adapter and the
                    // holder.
                    root.setOnClickListener(
                        EnabledClickListener(
                            item,
                            this@NavigationRowAdapter,
                            holder
                        )
                    )
                }
            }

            is SelsaLiaVerticalViewHolder -> {
                val item = getItem(position) as SelsaLiaVerticalVO

                holder.binding.apply {
                    // The SelsaLia cells build their RowItemClickListener from the adapter and the
                    // item only, without the holder.
                    root.setOnClickListener(
                        RowItemClickListener(
                            this@NavigationRowAdapter,
                            item
                        )
                    )

                    itemContentVerticalImage.loadImage(
                        item.imageUrl,
                        withProgressBar = true
                    )

                    // IconResolver maps the rank to a drawable resource or null. On null no image
                    // is set in this bind, so ivRankNumber keeps whatever it showed before.
                    val number = IconResolver.resolve(item.rank)
                    number?.let {
                        ivRankNumber.setImageResource(it)
                    }
                }
            }

            is SelsaLiaHorizontalViewHolder -> {
                val item = getItem(position) as SelsaLiaHorizontalVO

                holder.binding.apply {
                    root.setOnClickListener(
                        RowItemClickListener(
                            this@NavigationRowAdapter,
                            item
                        )
                    )

                    itemContentHorizontalImage.loadImage(
                        item.imageUrl,
                        withProgressBar = true
                    )

                    // Ranks 1 to 20 each map to their own drawable. Zero, negative values and
                    // anything above 20 give null, and then the rank image is not set in this
                    // bind.
                    val number = when (item.rank) {
                        1 -> R.drawable.ic_rank1
                        2 -> R.drawable.ic_rank2
                        3 -> R.drawable.ic_rank3
                        4 -> R.drawable.ic_rank4
                        5 -> R.drawable.ic_rank5
                        6 -> R.drawable.ic_rank6
                        7 -> R.drawable.ic_rank7
                        8 -> R.drawable.ic_rank8
                        9 -> R.drawable.ic_rank9
                        10 -> R.drawable.ic_rank10
                        11 -> R.drawable.ic_rank11
                        12 -> R.drawable.ic_rank12
                        13 -> R.drawable.ic_rank13
                        14 -> R.drawable.ic_rank14
                        15 -> R.drawable.ic_rank15
                        16 -> R.drawable.ic_rank16
                        17 -> R.drawable.ic_rank17
                        18 -> R.drawable.ic_rank18
                        19 -> R.drawable.ic_rank19
                        20 -> R.drawable.ic_rank20
                        else -> null
                    }
                    number?.let {
                        ivRankNumber.setImageResource(it)
                    }
                }
            }

            is MediumHorizontalViewHolder -> {
                val item = getItem(position) as MediumHorizontalVO

                with(holder.binding) {
                    itemContentHorizontalImage.loadImage(item.imageUrl, withProgressBar = true)
                    // Title and description are only made visible and filled when present. A null
                    // value leaves that view's visibility and text as they were.
                    item.name?.let {
                        itemMediumHorizontalTitle.visible = true
                        itemMediumHorizontalTitle.text = it
                    }
                    item.description?.let {
                        itemContentHorizontalDescription.visible = true
                        itemContentHorizontalDescription.text = it
                    }

                    root.setOnClickListener(
                        RowItemClickListener(
                            this@NavigationRowAdapter,
                            item,
                            holder
                        )
                    )
                }
            }

            is CornerHorizontalViewHolder -> {
                val item = getItem(position)

                holder.setItem(item as CornerVO)
            }
        }
    }

    /**
     * Builds the holder for a constant from getItemViewType. Compose-based types go through
     * createComposeViewHolder, and XML types are inflated with their generated binding classes. A
     * value that matches no branch ends in an IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            NAVIGATION_ROW_TYPE_RECORDINGS_ROW -> {
                // createComposeViewHolder receives the parent and a factory that wraps the view it
                // supplies in the matching ComposeItemViewHolder subclass.
                createComposeViewHolder(parent) { RecordingItemViewHolder(it) }
            }
            NAVIGATION_ROW_TYPE_RIGHT_INFO -> {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches item views itself. The
                // parent is still passed so that the layout's root parameters are resolved against
                // it.
                val binding = ItemContentHorizontalRightInfoBinding.inflate(inflater, parent, false)

                HorizontalRightInfoViewHolder(binding)
            }
            NAVIGATION_ROW_TYPE_CATEGORY -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemCategoryBinding.inflate(inflater, parent, false)

                CategoryViewHolder(binding)
            }
            NAVIGATION_ROW_TYPE_HIGHLIGHT -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemHighlightBinding.inflate(inflater, parent, false)
                HighlightViewHolder(binding)
            }
            NAVIGATION_ROW_TYPE_FILTER -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemFilterBinding.inflate(inflater, parent, false)

                FilterViewHolder(binding)
            }
            NAVIGATION_ROW_TYPE_SMALL_SLIDESHOW -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemSmallSlideshowBinding.inflate(inflater, parent, false)

                SmallSlideshowViewHolder(binding)
            }
            NAVIGATION_ROW_TYPE_CAST_CREW -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemCastCrewBinding.inflate(inflater, parent, false)

                CastCrewViewHolder(binding)
            }
            NAVIGATION_ROW_TYPE_LIVE -> {
                createComposeViewHolder(parent) { LiveChannelViewHolder(it) }
            }
            NAVIGATION_ROW_TYPE_U7D -> {
                createComposeViewHolder(parent) { U7dViewHolder(it) }
            }
            NAVIGATION_ROW_TYPE_SMALL_HORIZONTAL -> {
                createComposeViewHolder(parent) { SmallHorizontalViewHolder(it) }
            }
            NAVIGATION_ROW_TYPE_SHOW_ALL_CAROUSEL_ROW -> {
                createComposeViewHolder(parent) { ShowAllU7DItemViewHolder(it) }
            }
            NAVIGATION_ROW_TYPE_MEDIUM_HORIZONTAL -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemMediumHorizontalBinding.inflate(inflater, parent, false)

                MediumHorizontalViewHolder(binding)
            }
            NAVIGATION_ROW_TYPE_SHOW_ALL_LINEUP_ROW -> {
                createComposeViewHolder(parent) { ShowAllLineUpViewHolder(it) }
            }
            NAVIGATION_ROW_TYPE_SHOW_ALL_EPG_ROW -> {
                createComposeViewHolder(parent) { ShowAllEpgItemViewHolder(it) }
            }
            NAVIGATION_ROW_TYPE_MOST_WATCHED_VERTICAL -> {
                val inflater = LayoutInflater.from(parent.context)
                // The layout is inflated by resource id and then bound, rather than with the
                // binding's inflate. bind only succeeds if that layout contains the views the
                // binding class expects.
                val view = inflater.inflate(R.layout.item_most_watched_vertical, parent, false)
                val binding = ItemSelsaLiaVerticalBinding.bind(view)
                SelsaLiaVerticalViewHolder(binding)
            }
            NAVIGATION_ROW_TYPE_MOST_WATCHED_HORIZONTAL -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_most_watched_horizontal, parent, false)
                val binding = ItemSelsaLiaHorizontalBinding.bind(view)
                SelsaLiaHorizontalViewHolder(binding)
            }
            NAVIGATION_ROW_TYPE_CORNER_HORIZONTAL -> {
                createComposeViewHolder(parent) { CornerHorizontalViewHolder(it) }
            }
            NAVIGATION_ROW_TYPE_HORIZONTAL -> {
                createComposeViewHolder(parent) { HorizontalViewHolder(it) }
            }
            NAVIGATION_ROW_TYPE_VERTICAL -> {
                createComposeViewHolder(parent) { VerticalViewHolder(it) }
            }
            else -> {
                // Reached only for a view type that none of the branches above handles. Every
                // constant that getItemViewType can return has a branch here.
                throw java.lang.IllegalArgumentException()
            }
        }

    }
    /**
     * The plain binding holders only carry their generated binding, and onBindViewHolder fills
     * their views directly.
     */
    inner class SmallSlideshowViewHolder(val binding: ItemSmallSlideshowBinding) : RecyclerView.ViewHolder(binding.root)
    inner class CategoryViewHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)
    inner class CastCrewViewHolder(val binding: ItemCastCrewBinding) : RecyclerView.ViewHolder(binding.root)
    inner class HorizontalRightInfoViewHolder(val binding: ItemContentHorizontalRightInfoBinding) : RecyclerView.ViewHolder(binding.root)
    inner class FilterViewHolder(val binding: ItemFilterBinding) : RecyclerView.ViewHolder(binding.root)
    inner class HighlightViewHolder(val binding: ItemHighlightBinding) : RecyclerView.ViewHolder(binding.root)
    inner class MediumHorizontalViewHolder(val binding: ItemMediumHorizontalBinding) : RecyclerView.ViewHolder(binding.root)
    inner class SelsaLiaVerticalViewHolder(val binding: ItemSelsaLiaVerticalBinding) : RecyclerView.ViewHolder(binding.root)
    inner class SelsaLiaHorizontalViewHolder(val binding: ItemSelsaLiaHorizontalBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * The Compose holders take the item through ComposeItemViewHolder and draw it in their Content
     * override.
     */
    inner class LiveChannelViewHolder(composeView: ComposeView) : ComposeItemViewHolder<LiveChannelVO>(composeView) {
        @Composable
        override fun Content(item: LiveChannelVO) {
            // remember is keyed on the item, the adapter and this holder. The listener is only
            // rebuilt when one of these changes, so recompositions with the same item reuse it.
            val onClick =
                remember(item, this@NavigationRowAdapter, this@LiveChannelViewHolder) {
                    RowItemClickListener(
                        item,
                        this@NavigationRowAdapter,
                        this@LiveChannelViewHolder
                    )
                }
            // The live channel cell gets 8 dp of padding on every side and uses the shared
            // LiveProgramRowItem composable.
            LiveProgramRowItem(item, Modifier.padding(8.dp), onClick = onClick)
        }
    }
    inner class CornerHorizontalViewHolder(composeView: ComposeView) : ComposeItemViewHolder<CornerVO>(composeView) {
        @Composable
        override fun Content(item: CornerVO) {

            // Same keyed remember as the other Compose holders, with the adapter, the item and
            // this holder as keys.
            val onClick =
                remember(this@NavigationRowAdapter, item, this@CornerHorizontalViewHolder) {
                    RowItemClickListener(
                        this@NavigationRowAdapter,
                        item,
                        this@CornerHorizontalViewHolder
                    )
                }
            // No modifier of its own: the row supplies only the item and the click handler.
            CornerHorizontalItem(Modifier, item, onClick)
        }
    }

    inner class ShowAllU7DItemViewHolder(composeView: ComposeView) : ComposeItemViewHolder<ShowAllVO>(composeView) {
        @Composable
        override fun Content(item: ShowAllVO) {
            val onClick =
                remember(this@NavigationRowAdapter, this@ShowAllU7DItemViewHolder, item) {
                    RowItemClickListener(
                        this@NavigationRowAdapter,
                        this@ShowAllU7DItemViewHolder,
                        item
                    )
                }
            // The three show-all holders only differ in the item type they take and in the blurred
            // background and icon drawables they pass to ShowAllRowItem. In these three holders
            // the listener is built with the adapter, the holder and then the item.
            ShowAllRowItem(
                item,
                Modifier.padding(8.dp),
                R.drawable.item_u7d_background_blur,
                R.drawable.ic_u7d,
                onClick = onClick
            )
        }

    }
    inner class ShowAllEpgItemViewHolder(composeView: ComposeView) : ComposeItemViewHolder<ShowAllEpgVO>(composeView) {
        @Composable
        override fun Content(item: ShowAllEpgVO) {
            val onClick =
                remember(this@NavigationRowAdapter, this@ShowAllEpgItemViewHolder, item) {
                    RowItemClickListener(
                        this@NavigationRowAdapter,
                        this@ShowAllEpgItemViewHolder,
                        item
                    )
                }
            // Draws the EPG variant of the show-all card, with its own background and icon
            // drawables.
            ShowAllRowItem(
                item,
                Modifier.padding(8.dp),
                R.drawable.item_epg_background_blur,
                R.drawable.ic_epg_v2,
                onClick = onClick
            )
        }
    }

    inner class ShowAllLineUpViewHolder(composeView: ComposeView) : ComposeItemViewHolder<ShowAllLineupVO>(composeView) {
        @Composable
        override fun Content(item: ShowAllLineupVO) {
            val onClick =
                remember(this@NavigationRowAdapter, this@ShowAllLineUpViewHolder, item) {
                    RowItemClickListener(
                        this@NavigationRowAdapter,
                        this@ShowAllLineUpViewHolder,
                        item
                    )
                }
            // Draws the line-up variant of the show-all card, with its own background and icon
            // drawables.
            ShowAllRowItem(
                item,
                Modifier.padding(8.dp),
                R.drawable.item_all_line_up_background_blur,
                R.drawable.ic_show_all_lineup,
                onClick = onClick
            )
        }
    }

    inner class SmallHorizontalViewHolder(composeView: ComposeView) : ComposeItemViewHolder<SmallHorizontalVO>(composeView) {
        @Composable
        override fun Content(item: SmallHorizontalVO) {
            val onClick =
                remember(this@NavigationRowAdapter, this@SmallHorizontalViewHolder, item) {
                    RowItemClickListener(
                        this@NavigationRowAdapter,
                        this@SmallHorizontalViewHolder,
                        item
                    )
                }
            // SmallHorizontalVO cells reuse LiveProgramRowItem with the same 8 dp padding as live
            // channels.
            LiveProgramRowItem(
                item = item,
                modifier = Modifier.padding(8.dp),
                onClick = onClick
            )
        }
    }

    inner class U7dViewHolder(composeView: ComposeView) : ComposeItemViewHolder<U7dProgramVO>(composeView) {
        @Composable
        override fun Content(item: U7dProgramVO) {
            val onClick =
                remember(this@NavigationRowAdapter, item, this@U7dViewHolder) {
                    RowItemClickListener(
                        this@NavigationRowAdapter,
                        item,
                        this@U7dViewHolder
                    )
                }
            // U7D programme cells are also drawn by LiveProgramRowItem, so live, small horizontal,
            // U7D and recording cells share one composable.
            LiveProgramRowItem(
                item = item,
                modifier = Modifier.padding(8.dp),
                onClick = onClick
            )
        }

    }

    inner class RecordingItemViewHolder(composeView: ComposeView) : ComposeItemViewHolder<RecordingHorizontalVO>(composeView) {
        @Composable
        override fun Content(item: RecordingHorizontalVO) {
            // A null end date is treated as Long.MAX_VALUE, so the availability test below is
            // false for it.
            val endDate = item.endDate ?: Long.MAX_VALUE
            // The current time is read during composition, so the availability flag reflects the
            // moment this content was last composed.
            val currentTime = System.currentTimeMillis()

            val onClick =
                remember(item, this@NavigationRowAdapter, this@RecordingItemViewHolder) {
                    RowItemClickListener(
                        item,
                        this@NavigationRowAdapter,
                        this@RecordingItemViewHolder
                    )
                }

            // isAvailable uses the same 15-day window as the right-info cell. With 1,296,000,000
            // ms as the limit, a recording ending in 3 days (259,200,000 ms) is true, and one
            // ending in 30 days (2,592,000,000 ms) is false.
            LiveProgramRowItem(
                item = item,
                modifier = Modifier.padding(8.dp),
                isAvailable = endDate - currentTime <= TimeUnit.MILLISECONDS.convert(15, TimeUnit.DAYS),
                onClick = onClick
            )
        }

    }

    inner class HorizontalViewHolder(composeView: ComposeView) : ComposeItemViewHolder<ContentHorizontalVO>(composeView) {
        @Composable
        override fun Content(item: ContentHorizontalVO) {
            // The ticket window only counts for non-SVOD content; otherwise the license window decides
            val borderEnabled = if (item.isSVOD != false ||
                item.ticketWindowEnd?.let { RelativeDateFormatter.isExpiringSoon(it) } != true
            ) {
                // isExpiringSoon is only asked about the license end date when it exists, and the
                // elvis operator turns a missing date into false.
                item.licenseWindowEnd?.let {
                    RelativeDateFormatter.isExpiringSoon(it)
                } ?: false
            } else {
                true
            }

            val onClick =
                remember(item, this@NavigationRowAdapter, this@HorizontalViewHolder) {
                    // Horizontal cells use CategoryClickHandler, while vertical cells below use
                    // ItemClickHandler. Both are built from the item, the adapter and the holder,
                    // and both are remembered on those three keys.
                    CategoryClickHandler(
                        item,
                        this@NavigationRowAdapter,
                        this@HorizontalViewHolder
                    )
                }
            ContentThumbnailCard(
                item,
                modifier = Modifier.padding(end = 8.dp),
                isMediaItem = true,
                hasLicenseExpired = borderEnabled,
                onClick = onClick,
            )
        }
    }

    inner class VerticalViewHolder(composeView: ComposeView) : ComposeItemViewHolder<Playable>(composeView) {
        @Composable
        override fun Content(item: Playable) {
            val onClick =
                remember(item, this@NavigationRowAdapter, this@VerticalViewHolder) {
                    ItemClickHandler(
                        item,
                        this@NavigationRowAdapter,
                        this@VerticalViewHolder
                    )
                }
            // Vertical cards take the default flags of ContentThumbnailCard and only set padding
            // at the end and the click handler.
            ContentThumbnailCard(
                item,
                Modifier.padding(end = 8.dp),
                onClick = onClick
            )
        }

    }

    /**
     * The view-type constants must stay distinct, because RecyclerView uses them to pick which
     * recycled holders can be reused for which items. They are private, so getItemViewType and
     * onCreateViewHolder are the only places that use them.
     */
    companion object {
        private const val NAVIGATION_ROW_TYPE_HORIZONTAL = 0
        private const val NAVIGATION_ROW_TYPE_VERTICAL = 1
        private const val NAVIGATION_ROW_TYPE_SMALL_SLIDESHOW = 2
        private const val NAVIGATION_ROW_TYPE_LIVE = 3
        private const val NAVIGATION_ROW_TYPE_CAST_CREW = 4
        private const val NAVIGATION_ROW_TYPE_CATEGORY = 6
        private const val NAVIGATION_ROW_TYPE_HIGHLIGHT = 7
        private const val NAVIGATION_ROW_TYPE_U7D = 8
        private const val NAVIGATION_ROW_TYPE_FILTER = 9
        private const val NAVIGATION_ROW_TYPE_SMALL_HORIZONTAL = 11
        private const val NAVIGATION_ROW_TYPE_SHOW_ALL_LINEUP_ROW = 12
        private const val NAVIGATION_ROW_TYPE_SHOW_ALL_EPG_ROW = 13
        private const val NAVIGATION_ROW_TYPE_RECORDINGS_ROW = 15
        private const val NAVIGATION_ROW_TYPE_RIGHT_INFO = 16
        private const val NAVIGATION_ROW_TYPE_MEDIUM_HORIZONTAL = 17
        private const val NAVIGATION_ROW_TYPE_SHOW_ALL_CAROUSEL_ROW = 18
        private const val NAVIGATION_ROW_TYPE_MOST_WATCHED_VERTICAL = 19
        private const val NAVIGATION_ROW_TYPE_MOST_WATCHED_HORIZONTAL = 20
        private const val NAVIGATION_ROW_TYPE_CORNER_HORIZONTAL = 21

        /**
         * Shared by every instance of this adapter and passed to ListAdapter. ListAdapter uses it
         * to compute updates on a background thread whenever a new list is submitted.
         */
        val diffCallback = object : DiffUtil.ItemCallback<ActionItem>() {
            override fun areItemsTheSame(oldItem: ActionItem, newItem: ActionItem): Boolean {
                // Uses equals, so an old and a new item only count as the same entry when they are
                // equal. Only pairs that pass this check are then passed to areContentsTheSame.
                return oldItem == newItem
            }

            // Items only count as unchanged when the availability of both the Playable
            // view and the MediaItem view match, and the new item is neither a SlideshowVO nor a
            // HighlightVO. Those two types are always treated as changed, so every diff rebinds
            // them. For types that implement neither interface, both sides of each comparison are
            // null and therefore equal.
            override fun areContentsTheSame(oldItem: ActionItem, newItem: ActionItem): Boolean {
                return (newItem as? Playable)?.isAvailable() == (oldItem as? Playable)?.isAvailable() &&
                        (newItem as? MediaItem)?.isAvailable() == (oldItem as? MediaItem)?.isAvailable() && newItem !is SlideshowVO && newItem !is HighlightVO
            }
        }
    }

}
