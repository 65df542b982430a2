/*
 * Runs the search screen: it builds its view binding by looking up each required child view, sends
 * search-box text to the view model, and shows or hides the results list, empty state, loading
 * animation and download switch from the view model's live data. The download-only flag and the
 * cast name and id go through the fragment arguments: onPause writes them, onPrepare reads them
 * back, and observeData starts a cast search when both cast values are set. Each query change
 * posts FloatSlider on the main handler, which decides whether to clear the filter selection.
 * Clicks on results are handled by a SearchItemClickHandler set on each row.
 */
package search2

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.filter.FilterOptions
import app.navigation.ContentNavigationListener
import app.navigation.SearchFilterListener
import app.navigation.SearchResultListener
import app.navigation.BindingAdapters
import app.navigation.ViewUtils
import app.databinding.SearchScreenBinding
import app.ui.base.BaseViewBindingFragment
import com.airbnb.lottie.LottieAnimationView
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.component.navigation.NavigationComponent
import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.notNull
import navigation.NavigationRowVO
import search.SearchFilterAdapter
import search3.SearchViewModel

class SearchFragment() : BaseViewBindingFragment<SearchViewModel,SearchScreenBinding>(R.layout.fragment_search, SearchViewModel::class) {
    
    /**
     * Passes a newly built FilterOptions to the shared view model each time this hook runs.
     */
    override fun onResumeInit() {
        sharedViewModel.applyFilter(FilterOptions())
    }

    /**
     * Each listener is set in onAttach only if the host context implements that interface;
     * otherwise it stays null and calls made through it are skipped.
     */
    var navigationListener: ContentNavigationListener? = null
    var searchCallback: SearchFilterListener? = null
    var eventListener: SearchResultListener? = null
    /**
     * Set by SearchItemClickHandler when a clicked item starts a cast search.
     */
    var rows: List<NavigationRowVO<NavigationContentVO>>? = null
    /**
     * Saved under "FILTER_POSITION" in onSaveInstanceState and read back in restoreState.
     */
    var filterPosition = 0
    /**
     * The same runnable instance is always posted, so removeCallbacks can cancel a pending run
     * before a new one is posted or the fragment is destroyed.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val filterRunnable = FloatSlider()
    var selectedItem: NavigationContentVO? = null
    /**
     * Set to true by a result click that navigates; the next FloatSlider run uses it up and keeps
     * the filter selection.
     */
    var itemSelected = false
    /**
     * Mirrors the download switch and survives pauses through the fragment arguments.
     */
    var downloadOnly = false

    var castName: String? = null
    var castId: String? = null
    /**
     * Fills the label, suggestion text, hint and results title from wording keys.
     */
    override fun onInitView() {
        binding?.let {
            it.fragmentSearchDownloadLabel.text = WasABI.getWordingString("download.searchOnlyDownloads")
            it.fragmentSearchEmptyResultText.text = WasABI.getWordingString("search.suggestions")
            // the placeholder wording is itself used as the key of the hint text
            it.fragmentSearchSearchView.queryHint = WasABI.getWordingString("search.placeholder").let { key ->
                if (!key.isNullOrEmpty()) WasABI.getSafeWordingString(key, null) else ""
            }
            // setWording is an extension from BindingAdapters, brought into scope by with.
            with(BindingAdapters) { it.fragmentSearchResultsText.setWording(WasABI.getWordingString("search.results.title")) }
        }
    }

    companion object

    /**
     * Only acts when the filter list's adapter is a SearchFilterAdapter. It resets
     * selectedPosition to NO_POSITION and redraws the row that was selected so that its highlight
     * goes away.
     */
    fun clearFilterSelection() {
        (binding?.fragmentSearchFilterList?.adapter as? SearchFilterAdapter)?.apply {
            val previousSelection = selectedPosition
            if (previousSelection != RecyclerView.NO_POSITION) {
                selectedPosition = RecyclerView.NO_POSITION
                notifyItemChanged(previousSelection)
            } else {
                selectedPosition = RecyclerView.NO_POSITION
                notifyItemChanged(previousSelection)
                notifyItemChanged(selectedPosition)
            }
        }
    }

    fun clearSearchQuery() {
        binding?.fragmentSearchSearchView?.clearFocus()
        // Passing false sets the text without submitting, but the text-change listener still fires
        // and runs observeSearchQuery.
        binding?.fragmentSearchSearchView?.setQuery("", false)
    }

    /**
     * Sends the current query to the view model, then replaces any pending FloatSlider with a new
     * post. Several quick changes therefore leave at most one run queued.
     */
    fun observeSearchQuery() {
        binding?.fragmentSearchSearchView?.query.notNull { query ->
            viewModel.onSearchQueryChanged(query.toString())
            mainHandler.removeCallbacks(filterRunnable)
            mainHandler.post(filterRunnable)
        }
    }


    /**
     * Runs on the main thread after a query change. For example, a result tap sets itemSelected to
     * true, so the next run only resets the flag and keeps the filter; a later keystroke then
     * clears the filter selection.
     */
    inner class FloatSlider: Runnable {
        override fun run() {
            when {
                itemSelected -> itemSelected = false
                else -> clearFilterSelection()
            }
        }
    }


    /**
     * Checks each required child in a fixed order and updates missingId before each lookup, so the
     * first lookup that returns null decides which ID the exception names. The binding is built
     * from the root, cast to ConstraintLayout, only after every check passes. Some of the checked
     * views are not passed to the binding.
     */
    override fun setupViews(view: View) {
        var missingId = R.id.fragment_search_download_group
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.fragment_search_download_group) != null) {
            missingId = R.id.fragment_search_download_icon
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.fragment_search_download_icon) != null) {
                missingId = R.id.fragment_search_download_label
                val downloadLabel = ViewBindings.findChildViewById<TextView>(view, R.id.fragment_search_download_label)
                if (downloadLabel != null) {
                    missingId = R.id.fragment_search_download_switch
                    val downloadSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.fragment_search_download_switch)
                    if (downloadSwitch != null) {
                        missingId = R.id.fragment_search_empty_content_text
                        val emptyContentText = ViewBindings.findChildViewById<TextView>(view, R.id.fragment_search_empty_content_text)
                        if (emptyContentText != null) {
                            missingId = R.id.fragment_search_empty_result_container
                            val emptyResultContainer = ViewBindings.findChildViewById<View>(view, R.id.fragment_search_empty_result_container)
                            if (emptyResultContainer != null) {
                                missingId = R.id.fragment_search_empty_result_icon
                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.fragment_search_empty_result_icon) != null) {
                                    missingId = R.id.fragment_search_empty_result_text
                                    val emptyResultText = ViewBindings.findChildViewById<TextView>(view, R.id.fragment_search_empty_result_text)
                                    if (emptyResultText != null) {
                                        missingId = R.id.fragment_search_filter_list
                                        val filterList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.fragment_search_filter_list)
                                        if (filterList != null) {
                                            missingId = R.id.fragment_search_loading_animation
                                            val loadingAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.fragment_search_loading_animation)
                                            if (loadingAnimation != null) {
                                                missingId = R.id.fragment_search_result_list
                                                val resultList = ViewBindings.findChildViewById<NavigationComponent>(view, R.id.fragment_search_result_list)
                                                if (resultList != null) {
                                                    missingId = R.id.fragment_search_results_text
                                                    val resultsText = ViewBindings.findChildViewById<TextView>(view, R.id.fragment_search_results_text)
                                                    if (resultsText != null) {
                                                        missingId = R.id.fragment_search_scroll
                                                        if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.fragment_search_scroll) != null) {
                                                            missingId = R.id.fragment_search_search_view
                                                            val searchView = ViewBindings.findChildViewById<SearchView>(view, R.id.fragment_search_search_view)
                                                            if (searchView != null) {
                                                                ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                                                                binding = SearchScreenBinding(view as ConstraintLayout, downloadLabel, downloadSwitch,
                                                                    emptyContentText, emptyResultContainer, emptyResultText, filterList, loadingAnimation,
                                                                    resultList, resultsText, searchView)
                                                                return
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the recorded ID is turned into its resource name for
        // the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ContentNavigationListener) navigationListener = context

        if (context is SearchFilterListener) searchCallback = context

        if (context is SearchResultListener) eventListener = context

    }

    override fun onDestroy() {
        // Cancels a queued FloatSlider so it cannot run against a destroyed fragment.
        mainHandler.removeCallbacks(filterRunnable)
        super.onDestroy()
    }

    override fun onPause() {
        // These keys must match the ones onPrepare reads, so the download flag and the cast search
        // come back when the fragment is prepared again.
        arguments = bundleOf("download" to downloadOnly, "cast_name" to castName, "cast_id" to castId)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.onSearchResumed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("FILTER_POSITION", filterPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard only when the fragment still has a view.
        view?.let { ViewUtils.hideKeyboard(it) }
    }

    /**
     * Missing keys give the Bundle defaults: false for download, null for the cast strings.
     */
    override fun onPrepare() {
        arguments?.run {
            downloadOnly = getBoolean("download")
            castName = getString("cast_name")
            castId = getString("cast_id")
        }
    }

    /**
     * When both cast values are non-empty, this puts the name in the search box with submit set,
     * searches by cast id and tracks the name. It then observes five view-model streams tied to
     * the view lifecycle, so the observers stop when the view is destroyed.
     */
    override fun observeData() = with(viewModel) {
        when {
            !castName.isNullOrEmpty() && !castId.isNullOrEmpty() -> {
                binding?.fragmentSearchSearchView?.setQuery(castName, true)
                // castId is a mutable property, so it can't be smart-cast after the check; the
                // elvis here and orEmpty below only satisfy the types.
                searchCast(castId ?: "")
                trackSearchText(castName.orEmpty())
            }
        }
        contentLiveData.observe(viewLifecycleOwner, ::populateContentList)
        queryFlow.observe(viewLifecycleOwner, ::onQueryUpdated)
        suggestions.observe(viewLifecycleOwner, ::populateSuggestions)
        loading.observe(viewLifecycleOwner, ::showLoading)
        loggedIn.observe(viewLifecycleOwner, ::populateLogin)
    }

    /**
     * The results list and the empty container always get opposite visibility, and null counts as
     * empty. Every row gets a new click handler that holds this fragment, the row and the whole
     * list, and null content is shown as an empty list.
     */
    private fun populateContentList(content: List<NavigationRowVO<NavigationContentVO>>?) {
        binding?.fragmentSearchResultList?.isVisible = !content.isNullOrEmpty()
        binding?.fragmentSearchEmptyResultContainer?.isVisible = content.isNullOrEmpty()
        content?.forEach { row -> row.listener = SearchItemClickHandler(this, row, content) }
        binding?.fragmentSearchResultList?.setRows(content.orEmpty())
    }

    private fun onQueryUpdated(query: String?) {
        // The results title is shown only while there is a non-empty query.
        binding?.fragmentSearchResultsText?.isVisible = !query.isNullOrEmpty()
    }

    private fun populateSuggestions(suggestions: List<NavigationContentVO>?) {
        // The suggestion text is shown only when there are suggestions.
        binding?.fragmentSearchEmptyResultText?.isVisible = !suggestions.isNullOrEmpty()
    }

    private fun showLoading(isLoading: Boolean) {
        binding?.fragmentSearchLoadingAnimation?.isVisible = isLoading
    }

    private fun populateLogin(loggedIn: Boolean) {
        // The download switch is shown only to logged-in users.
        binding?.fragmentSearchDownloadSwitch?.isVisible = loggedIn
    }

    /**
     * getInt returns 0 when "FILTER_POSITION" was never saved.
     */
    override fun restoreState(savedState: Bundle) {
        initUi()
        savedState?.run {
            filterPosition = getInt("FILTER_POSITION")
        }
    }

    override fun onPostSetup() {
        // The listener is registered before isChecked is set. If the switch's current state
        // differs from downloadOnly, the assignment fires it and the recordings-only filter is
        // sent to the view model again.
        binding?.fragmentSearchDownloadSwitch?.setOnCheckedChangeListener { _, isChecked ->
            downloadOnly = isChecked
            viewModel.enableRecordingsOnly(isChecked)
        }
        binding?.fragmentSearchDownloadSwitch?.isChecked = downloadOnly
        binding?.fragmentSearchSearchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting only drops focus and reports the event as handled; searching is driven by
            // text changes.
            override fun onQueryTextSubmit(query: String?): Boolean {
                binding?.fragmentSearchSearchView?.clearFocus()
                return true
            }

            // Every text change, including those made by setQuery, goes through
            // observeSearchQuery.
            override fun onQueryTextChange(newText: String?): Boolean {
                observeSearchQuery()
                return true
            }
        })
    }
}
