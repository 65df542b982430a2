/*
 * Shows a paged content grid for one filter row taken from the fragment arguments, with two
 * buttons that cycle through the row's filter and sort options and a footer that offers
 * recommendation opt-in. onPrepare puts the row in the view model, setupViews builds the binding,
 * and initUi seeds the option buttons, wires the controls and requests the first page. loadGrid
 * builds each request from the selected options and the fragment's offset. Results come back
 * through view model LiveData, which observeData turns into rows, loading, error and footer state.
 * Offset, totalCount and sections are reset together before each reload, so paging restarts at the
 * first page.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.home2

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.content.model.NavigationRowVO
import app.browse.GridUseCase
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.content.model.FilterButtonVO
import app.content.model.FilterItem
import app.content.model.FilterRow
import app.databinding.NavigationLayoutBinding
import app.filter.WamFilterRow
import app.model.ToolbarSettings
import app.navigation.ActionHandler
import app.playback.ProfileStatusFetcher
import app.snap.EndlessScrollListener
import app.ui.base.BaseViewBindingFragment
import app.result2.Result2
import app.vo.ErrorVO
import analytics3.AnalyticsTracker
import analytics3.EventType
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.component.newnavigation.NavigationComponent
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent
import org.koin.android.ext.android.getKoinScope

/**
 * The filter row and the current selections live in BrowseViewModel, and initUi reuses them when
 * selectedFilter or selectedSort is already set. The fragment itself holds only the paging offset
 * and the action listener.
 */
class FiltersFragment(
) : BaseViewBindingFragment<BrowseViewModel, NavigationLayoutBinding>(
    R.layout.fragment_filters,
    BrowseViewModel::class
) {

    /**
     * Resolved lazily from the Koin scope, so the tracker is looked up only when the first click
     * is tracked. SYNCHRONIZED gives a single instance even if several threads touch it first.
     */
    val analytics: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    /**
     * Start index of the next page request. loadGrid sends it as the request's from value and then
     * adds 100, so pages are asked for at 0, 100, 200 and so on. Every reload sets it back to 0.
     */
    var offset = 0
    /**
     * The host when it implements ActionHandler, otherwise null. It is set in onAttach, cleared in
     * onDetach, and passed to the navigation component with the rows.
     */
    private var listener: ActionHandler? = null

    /**
     * Sets the toolbar title from the row's content parameter on each resume. When there is no
     * row, the title is null.
     */
    override fun onResumeInit() {
        getSharedViewModel().setToolbarInfo(ToolbarSettings(title = getViewModel().filterRow?.filterActionParameters?.parameters?.content))
    }

    /**
     * Fills the recommendation footer texts from the wording lookup by key. Each of these views is
     * optional in the binding, so any that are absent are skipped.
     */
    override fun onInitView() {
        binding?.apply {
            footerText?.text = WasABI.getWordingString("filter.recommendations")
            primaryButton?.text = WasABI.getWordingString("filter.recommendations.activate")
            secondaryButton?.text = WasABI.getWordingString("filter.recommendations.remember")
            footerSubtitle?.text = WasABI.getWordingString("filter.recommendations.info")
            secondaryButton?.text = WasABI.getWordingString("filter.recommendations.remember")
            secondaryButton?.text = WasABI.getWordingString("filter.recommendations.remember")
        }
    }

    override fun initUi() {
        super.initUi()
        binding?.apply {
            // Both footer buttons report the choice to the view model, true for activate and false
            // for remind later. Each then logs the click under its wording key.
            primaryButton?.setOnClickListener {
                getViewModel().onRecommendationClicked(true)
                trackClick("filter.recommendations.activate")
            }
            secondaryButton?.setOnClickListener {
                getViewModel().onRecommendationClicked(false)
                trackClick("filter.recommendations.remember")
            }
        }
    
        // Without a filter row there is nothing to request. An error is posted to the shared
        // content source, and neither the filter and sort buttons nor the grid are set up.
        if (getViewModel().filterRow == null) {
            getSharedViewModel().contentSource.postValue(ErrorVO())
            return
        }
    
        // On first entry selectedFilter is null, so buttons are built from the filter options with
        // only the first one selected, and that button becomes selectedFilter. For example,
        // options A, B, C give buttons A (selected), B, C. On later entries the existing buttons
        // are kept and reselected by label.
        when (getViewModel().selectedFilter) {
            null -> getViewModel().contentOptions = getViewModel().filterRow?.filterActionParameters?.filterBy?.options?.mapIndexed { i, option ->
                FilterButtonVO(option.label.orEmpty(), i == 0)
            }.also { getViewModel().selectedFilter = it?.find { option -> option.isSelected } }
            else -> getViewModel().contentOptions?.forEach {
                it.isSelected = it.label == getViewModel().selectedFilter?.label
            }
        }

        // Mirrors the filter setup above for the orderBy options and selectedSort.
        when (getViewModel().selectedSort) {
            null -> getViewModel().sortOptions = getViewModel().filterRow?.filterActionParameters?.orderBy?.options?.mapIndexed { i, option ->
                FilterButtonVO(option.label.orEmpty(), i == 0)
            }.also { getViewModel().selectedSort = it?.find { option -> option.isSelected } }
            else -> getViewModel().sortOptions?.forEach {
                it.isSelected = it.label == getViewModel().selectedSort?.label

            }
        }

        binding?.apply {
            // Shows the name of the row item marked selected, or empty text when no item is
            // selected.
            subtitleView.text = getViewModel().filterRow?.items?.find {
                it.selected
            }?.name.orEmpty()
            emptyMessage?.text = WasABI.getWordingString("filter.interestyou")
            bindFilterTitle(this)
            // Moves to the next filter option: the current label's index plus one, wrapping to 0
            // past the end. With A, B, C and B selected (index 1), next is 2. With C selected, 3
            // is not below 3, so next is 0. An unknown label gives index -1 and so next 0.
            actionButton.setOnClickListener {
                val options = getViewModel().filterRow?.filterActionParameters?.filterBy?.options.orEmpty()
                val index = options.indexOfFirst { option ->
                    option.label == getViewModel().selectedFilter?.label
                }
                val next = (index + 1).takeIf { it < options.size } ?: 0
    
                // Clears the current selection and selects the button whose label matches the
                // chosen option. selectedFilter is then read back from the list, so it follows the
                // button state.
                getViewModel().contentOptions?.apply {
                    find { it.isSelected }?.isSelected = false
                    find { it.label == options[next].label }?.isSelected = true
                }.also {
                    getViewModel().selectedFilter = it?.firstOrNull { option -> option.isSelected }
                    // A new selection reloads the grid from its first page, as the dialogs' accept actions do.
                    offset = 0; getViewModel().totalCount = 0; getViewModel().sections = null
                    loadGrid()
                }
                bindFilterTitle(this)
                // Returns to the top, because the grid is refilled from its first page.
                navigationComponent.scrollToPosition(0)
                // The click is logged under the button's content description.
                trackClick(it.contentDescription.toString())
            }

            bindContentTitle(this)
            // Works like the filter button above, but over the orderBy options, updating
            // selectedSort and the sort button title.
            cancelButton.setOnClickListener {
                val options = getViewModel().filterRow?.filterActionParameters?.orderBy?.options.orEmpty()
                val index = options.indexOfFirst { option ->
                    option.label == getViewModel().selectedSort?.label
                }
                val next = (index + 1).takeIf { it < options.size } ?: 0

                getViewModel().sortOptions?.apply {
                    find { it.isSelected }?.isSelected = false
                    find { it.label == options[next].label }?.isSelected = true
                }.also {
                    getViewModel().selectedSort = it?.firstOrNull { option -> option.isSelected }
                    // A new selection reloads the grid from its first page, as the dialogs' accept actions do.
                    offset = 0; getViewModel().totalCount = 0; getViewModel().sections = null
                    loadGrid()
                }
                bindContentTitle(this)
                navigationComponent.scrollToPosition(0)
                trackClick(it.contentDescription.toString())
            }
        }
        loadGrid()
    }

    /**
     * Shows the shared loading state, then either ends paging or requests the page at offset. The
     * offset advances by 100 after either branch.
     */
    fun loadGrid() {
        getSharedViewModel().showLoading()
        with(getViewModel()) {
            when {
                // When totalCount is not above offset, every item has been requested. Content is
                // marked visible, which hides loading through the isVisible observer, and the
                // empty state is cleared. A totalCount of 0 still sends the request. For example,
                // with totalCount 250, offsets 0, 100 and 200 are requested and the call at 300
                // stops.
                totalCount <= offset && totalCount != 0 -> {
                    (isVisible as MutableLiveData).value = true
                    emptyState.postValue(false)
                }
                else -> {
                    // Compares the view parameter with VERTICAL ignoring case. The flag only tells
                    // handleSuccess how to lay out the response.
                    val isVertical = filterRow?.filterActionParameters?.parameters?.view?.lowercase() == "VERTICAL".lowercase()
                    val filterOption = filterRow?.filterActionParameters?.filterBy?.options
                    // Maps the selected button back to its option by label. If no button is
                    // selected or no label matches, the first option is used. The sort option
                    // below is chosen the same way.
                    val contentOption = filterOption?.find { option ->
                        option.label == contentOptions?.find { button ->
                            button.isSelected
                        }?.label
                    } ?: filterOption?.firstOrNull()
                    val sortOption = filterRow?.filterActionParameters?.orderBy?.options
                    val sort = sortOption?.find { option ->
                        option.label == sortOptions?.find { button ->
                            button.isSelected
                        }?.label
                    } ?: sortOption?.firstOrNull()

                    when {
                        // A sort option with a profileId triggers a profile status request.
                        // Otherwise the opt-in state is set to false, which the last-page observer
                        // needs before it shows the recommendations message.
                        sort?.profileId != null -> {
                            getViewModel().profileUseCase.execute(viewModelScope,
                                ProfileStatusFetcher.ProfileParams(
                                    AppDcsParams.INSTANCE,
                                    ChannelListLoader.instance
                                )
                            ) { isActiveProfile ->  }
                        }
                        else -> {
                            getViewModel().optInState.value = false
                        }
                    }

                    // from carries the fragment's offset, while requestParams copies the row's own
                    // parameters unchanged, including their from and count. The chosen filter and
                    // sort options travel in their own fields. Genres are sent only when the
                    // selected row item is a Genre2; otherwise they are empty text.
                    val gridParam: GridUseCase.Params = GridUseCase.Params(
                        from = offset,
                        deviceType = WasABI.dcsInstance.modelExternalId,
                        genres = filterRow?.items?.find {
                            filterItem -> filterItem.selected
                        }.let { filter ->
                            when (filter) {
                                is FilterItem.Genre2 -> filter.genres.orEmpty()
                                else -> ""
                            }
                        },
                        // The API host is a setting (system property "app.api.url"); its default is the given host.
                        url = System.getProperty("app.api.url", "https://api.tvservice.example/mob/api/") +
                            "${filterRow?.filterActionParameters?.api ?: "msn"}/" +
                            "${filterRow?.filterActionParameters?.version ?: "v2"}/" +
                            (filterRow?.filterActionParameters?.method ?: "getGrid"),
                        requestParams = WamFilterRow.FilterActionParameters.Parameters(
                            content = filterRow?.filterActionParameters?.parameters?.content,
                            genres = filterRow?.filterActionParameters?.parameters?.genres,
                            orderBy = filterRow?.filterActionParameters?.parameters?.orderBy,
                            services = filterRow?.filterActionParameters?.parameters?.services,
                            subscription = filterRow?.filterActionParameters?.parameters?.subscription,
                            pricingOption = filterRow?.filterActionParameters?.parameters?.pricingOption,
                            pricingOptionCompass = filterRow?.filterActionParameters?.parameters?.pricingOptionCompass,
                            from = filterRow?.filterActionParameters?.parameters?.from,
                            count = filterRow?.filterActionParameters?.parameters?.count,
                            deviceType = filterRow?.filterActionParameters?.parameters?.deviceType,
                            resolution = filterRow?.filterActionParameters?.parameters?.resolution,
                            view = filterRow?.filterActionParameters?.parameters?.view
                        ),
                        filterByOption = WamFilterRow.FilterActionParameters.FilterBy.Options(
                            label = contentOption?.label,
                            services = contentOption?.services,
                            subscription = contentOption?.subscription,
                            pricingOption = contentOption?.pricingOption,
                            pricingOptionCompass = contentOption?.pricingOptionCompass
                        ),
                        orderByOption = WamFilterRow.FilterActionParameters.OrderBy.Options(
                            label = sort?.label,
                            orderBy = sort?.orderBy,
                            profileId = sort?.profileId
                        )
                    )
                    // On success, the empty state is posted from the returned item list before the
                    // response goes to handleSuccess. Failures go to handleError.
                    gridUseCase.execute(viewModelScope, gridParam) { result -> when (result) {

                        is Result2.Success -> { val response = result.value
                            emptyState.postValue(response.items.items.isEmpty())
                            handleSuccess(response, isVertical)
                        }

                        is Result2.Failure -> {
                            handleError(result.error)
                        }
                    }}
                }
            }
        }
        offset += 100
    }

    /**
     * Builds the row title from Home_, the activity's initial title and the subtitle text, joined
     * by underscores. When the host is not MainActivity or has no title, rowTitle is null, and the
     * current page is sent as empty text.
     */
    fun trackClick(label: String) {
        val rowTitle = (activity as? MainActivity)?.initialTitle?.let {
            "Home_" + it + "_" + binding?.subtitleView?.text
        }

        analytics.trackEvent(
            EventType.CLICK,
            mutableMapOf(
                YouboraFireEvent.ACTION.value to (rowTitle + "_" + label),
                YouboraFireEvent.CURRENT_PAGE.value to rowTitle.orEmpty(),
                YouboraFireEvent.NAME.value to label,
                YouboraFireEvent.INTERNAL_NAME.value to label
            )
        )
    }

    /**
     * Sets the filter button to the filter label, a line break, then the selected button's label.
     * It is called after each change to contentOptions so the button shows the current choice.
     */
    fun bindFilterTitle(view: NavigationLayoutBinding) {
        view.actionButton.text = "${getViewModel().filterRow?.filterActionParameters?.filterBy?.label}:\n" + getViewModel().contentOptions
            ?.firstOrNull { it.isSelected }
            ?.label
    }

    /**
     * Same as bindFilterTitle, but for the sort button, the orderBy label and sortOptions.
     */
    fun bindContentTitle(view: NavigationLayoutBinding) {
        view.cancelButton.text = "${getViewModel().filterRow?.filterActionParameters?.orderBy?.label}:\n" + getViewModel().sortOptions
            ?.firstOrNull { it.isSelected }
            ?.label
    }

    /**
     * Builds the binding by hand from the inflated layout. The footer and message views are
     * optional and may be null, but six views are required in a fixed order. missingId is moved
     * forward before each required lookup, so the exception names the first view that is absent.
     */
    override fun setupViews(view: View) {
        val primaryButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_active_dialog)
        val secondaryButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_remember_later)
        val contentMessages = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content_messages)
        // Tracks the required view being looked up, for the error message
        var missingId = R.id.filters_empty_icon
        val emptyIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.filters_empty_icon)
        if (emptyIcon != null) {
            missingId = R.id.filters_empty_text
            val emptyText = ViewBindings.findChildViewById<TextView>(view, R.id.filters_empty_text)
            if (emptyText != null) {
                missingId = R.id.filters_fragment_filter_content_button
                val actionButton = ViewBindings.findChildViewById<Button>(view, R.id.filters_fragment_filter_content_button)
                if (actionButton != null) {
                    missingId = R.id.filters_fragment_filter_sort_button
                    val cancelButton = ViewBindings.findChildViewById<Button>(view, R.id.filters_fragment_filter_sort_button)
                    if (cancelButton != null) {
                        missingId = R.id.filters_fragment_filter_title
                        val subtitleView = ViewBindings.findChildViewById<TextView>(view, R.id.filters_fragment_filter_title)
                        if (subtitleView != null) {
                            missingId = R.id.filters_rows
                            val navigationComponent = ViewBindings.findChildViewById<NavigationComponent>(view, R.id.filters_rows)
                            // All required views were found. The remaining lookups may return
                            // null, and the binding accepts that.
                            if (navigationComponent != null) {
                                val checkedIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.ic_checked)
                                val imageViewLogo = ViewBindings.findChildViewById<ImageView>(view, R.id.imageViewLogo)
                                val layoutFilters = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_filters)
                                val messageActivated = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_message_activated)
                                val messageActiveRecommendations = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_message_active_recommendations)
                                val emptyMessage = ViewBindings.findChildViewById<TextView>(view, R.id.recommendations_title)
                                val scrollItems = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scroll_items)
                                val footerText = ViewBindings.findChildViewById<TextView>(view, R.id.text_active_recommendations)
                                val footerSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.textView_message_activated)
                                binding = NavigationLayoutBinding(
                                    view = view,
                                    primaryButton = primaryButton,
                                    secondaryButton = secondaryButton,
                                    emptyIcon = emptyIcon,
                                    emptyText = emptyText,
                                    actionButton = actionButton,
                                    cancelButton = cancelButton,
                                    subtitleView = subtitleView,
                                    navigationComponent = navigationComponent,
                                    messageActivated = messageActivated,
                                    messageActiveRecommendations = messageActiveRecommendations,
                                    emptyMessage = emptyMessage,
                                    scrollItems = scrollItems,
                                    footerText = footerText,
                                    footerSubtitle = footerSubtitle
                                )
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup failed. The id's resource name goes into the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Paging listener given to the navigation component with the rows. It asks loadGrid for the
     * next page unless the shared loading flag or the last-page flag is set. An unset flag is read
     * as false.
     */
    private val filterCallbacks = object : EndlessScrollListener() {

        override fun isLoading(): Boolean = getSharedViewModel().loadingLiveData.value ?: false

        override fun isLastPage(): Boolean = getViewModel().lastPageFlag.value ?: false

        override fun loadMore() {
            loadGrid()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ActionHandler leaves the listener null.
        listener = (context as? ActionHandler)
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the row on detach makes the next attach read it again from the arguments in
        // onPrepare.
        getViewModel().filterRow = null
        listener = null
    }

    override fun onPrepare() {
        // A missing argument or one of another type leaves filterRow null, which initUi reports as
        // an error.
        getViewModel().filterRow = (arguments?.getSerializable("FILTER") as? FilterRow)
    }

    override fun observeData() {
        super.observeData()

        // Each non-null results value replaces the rows shown. The binding must exist for anything
        // to be drawn.
        getViewModel().results.observe(viewLifecycleOwner, Observer { data ->
            binding?.apply {
                data?.let { processContent(content = it) }
            }
        })

        getViewModel().lastPageFlag.observe(viewLifecycleOwner, Observer {
            // The recommendations message shows only on the last page, when the opt-in flag is not
            // set and the opt-in state is exactly false. A null opt-in state keeps it hidden.
            binding?.messageActiveRecommendations?.isVisible = it == true && !(getViewModel().getOptInFlag() ?: false) && getViewModel().optInState.value == false
        })

        // True hides the shared loading state and false shows it. loadGrid sets it to true when
        // paging has ended.
        getViewModel().isVisible.observe(viewLifecycleOwner, Observer { isVisible ->
            if (isVisible) getSharedViewModel().hideLoading() else getSharedViewModel().showLoading()
        })

        getViewModel().retryFlag.observe(viewLifecycleOwner, Observer {
            when {
                // A null value is ignored, so only an explicit true or false changes the error
                // screen. The error flag below follows the same rule.
                it == null -> return@Observer
                it -> binding?.errorScreen?.showErrorLoading()
                else -> binding?.errorScreen?.hideLoading()
            }
        })

        getViewModel().errorFlag.observe(viewLifecycleOwner, Observer {
            when {
                it == null -> return@Observer
                it -> binding?.errorScreen?.showError()
                else -> binding?.errorScreen?.hideError()
            }
        })

        getSharedViewModel().contentState.observe(viewLifecycleOwner, Observer {
            when {
                // A StateEvent restores a saved selection. It finds the cached row whose filter
                // options contain the event's button text, reselects the filter and sort buttons
                // from the saved positions, and moves the selected row item. Other values are
                // ignored.
                it is StateEvent -> {
                    val cacheRow = BrowseViewModel.getFilterRowCache().find {
                        row -> row.filterActionParameters?.filterBy?.options?.any { option -> option.label == it.filterButtonText } == true
                    }
                    val cacheFilter = cacheRow?.filterActionParameters?.filterBy?.options
                    val cacheSort = cacheRow?.filterActionParameters?.orderBy?.options
                    getViewModel().contentOptions?.apply {
                        this.find { filterOption -> filterOption.isSelected }?.isSelected = false
                        // Picks the cached option at the saved position, position 0 when none is
                        // saved, and selects the matching button by label. If no label matches
                        // (the row is not cached), position is -1 and no button is selected, so
                        // the grid loads with the first option.
                        val position = this.indexOfFirst { filterOption -> filterOption.label == cacheFilter?.get(it.filterButtonPosition ?: 0)?.label }
                        this.getOrNull(position)?.isSelected = true
                    }
                    // The sort buttons are restored the same way, from the cached orderBy options
                    // and filterOrderPosition.
                    getViewModel().sortOptions?.apply {
                        this.find { item -> item.isSelected }?.isSelected = false
                        val position = this.indexOfFirst { filterOption -> filterOption.label == cacheSort?.get(it.filterOrderPosition ?: 0)?.label }
                        this.getOrNull(position)?.isSelected = true
                    }

                    // When the view model already has a row, its selected item is moved to
                    // filterPosition in place. Only when there is no row is the event's row used
                    // instead.
                    getViewModel().filterRow = getViewModel().filterRow?.apply {
                        items.find {
                            filterItem -> filterItem.selected
                        }?.selected = false

                        items[it.filterPosition].apply {
                            selected = true
                        }
                    } ?: it.filterRow

                    // The updated row goes to the shared cache only when its filter params ask for
                    // caching. This lets a later StateEvent find it by label.
                    if (getViewModel().filterRow?.filterParams?.cache == true) {
                        BrowseViewModel.saveFilterRow(getViewModel().filterRow)
                    }
                    // A restored selection reloads the grid from its first page, as the buttons do.
                    offset = 0; getViewModel().totalCount = 0; getViewModel().sections = null
                    loadGrid()
                }
                else -> { }
            }
        })
    }

    /** The grid shows the first row's items; the next page appends to them (see SearchResultHandler). */
    private fun processContent(content: List<NavigationRowVO>) {
        // Kept in the view model so that a reload can clear it together with the offset and
        // totalCount.
        getViewModel().sections = content
        binding?.navigationComponent?.setRows(content, listener, GridItemClickTracker(this), filterCallbacks)
    }

    companion object {

    }
}
