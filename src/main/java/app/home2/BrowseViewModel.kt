package app.home2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.wam2.WamFilterScene
import app.browse.GridUseCase
import app.content.model.FilterButtonVO
import app.content.model.FilterRow
import app.content.model.NavigationRowVO
import app.content.model.Section
import app.playback.ProfileStatusFetcher
import app.profile3.OptInProfileUseCase
import app.result2.Result2
import app.ui.base.BaseViewModel
import app.usecases.GetClientDataOptinReminderUseCase
import app.usecases.SetLastReminderOptinUseCase
import app.vo.ErrorVO
import com.orange.es.wasabi.WasABI

class BrowseViewModel(
    val gridUseCase: GridUseCase,
    val profileUseCase: ProfileStatusFetcher,
    private val optInRecommendationsProfileUseCase: OptInProfileUseCase,
    private val getClientDataOptinReminderUseCase: GetClientDataOptinReminderUseCase,
    private val setClientDataUseCase: SetLastReminderOptinUseCase,
) : BaseViewModel() {

    var filterRow: FilterRow? = null
    var cachedItems: ArrayList<Any>? = null
    var selectedFilter: FilterButtonVO? = null
    var selectedSort: FilterButtonVO? = null
    /** The buttons of the row's filterBy and orderBy options; one of each list is selected. */
    var contentOptions: List<FilterButtonVO>? = null
    var sortOptions: List<FilterButtonVO>? = null
    /**
     * Set from the maxItems of the latest search response, not from the number of items loaded.
     */
    var totalCount: Int = 0

    /**
     * Only the first section's items are read when appending search results.
     */
    var sections: List<Section>? = null
    var pendingItems: ArrayList<Any>? = null

    // LiveData properties
    val mutableResults by lazy { MutableLiveData<List<NavigationRowVO>>() }
    /**
     * Each public property returns the same object as its mutable twin; initialising it here
     * forces the lazy value at construction.
     */
    val results: MutableLiveData<List<NavigationRowVO>> = mutableResults
    val mutableFilters by lazy { MutableLiveData<List<FilterRow>>() }
    val filters: MutableLiveData<List<FilterRow>> = mutableFilters
    val mutableTitle by lazy { MutableLiveData<String>() }
    val title: MutableLiveData<String> = mutableTitle
    val mutableOptIn: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val optInState: MutableLiveData<Boolean> = mutableOptIn
    val mutableError by lazy { MutableLiveData<ErrorVO>() }
    val error: MutableLiveData<ErrorVO> = mutableError

    /** Whether the grid's answer (or the end of its pages) is in, so the shared loader can go. */
    val isVisible: LiveData<Boolean> = MutableLiveData()
    val emptyState = MutableLiveData<Boolean>()
    val lastPageFlag = MutableLiveData<Boolean>()
    val errorFlag = MutableLiveData<Boolean?>()
    val retryFlag = MutableLiveData<Boolean?>()

    /**
     * True once the household answered the recommendations message: it opted in, or a "remember
     * later" date is stored for it.
     */
    private var optInFlag: Boolean? = null

    init {
        getClientDataOptinReminderUseCase.execute(viewModelScope, GetClientDataOptinReminderUseCase.Params(WasABI.wamConfig.houseHoldExternalId)) {
            if (it is Result2.Success) optInFlag = it.value != null
        }
    }

    fun getOptInFlag(): Boolean? = optInFlag

    /** activate opts the profile in; otherwise the household is reminded later (the date is stored). */
    fun onRecommendationClicked(activate: Boolean) {
        optInFlag = true
        if (activate) {
            optInRecommendationsProfileUseCase.execute(viewModelScope, Unit) { if (it is Result2.Success) optInState.value = it.value }
        } else {
            setClientDataUseCase.execute(viewModelScope, SetLastReminderOptinUseCase.Params(WasABI.wamConfig.houseHoldExternalId, System.currentTimeMillis().toString()))
        }
        // Observers of the last page re-read the flag, so the message goes.
        lastPageFlag.value = lastPageFlag.value
    }

    /** A page of the grid: vertical grids show posters; the last page is the one that reaches maxItems. */
    fun handleSuccess(response: WamFilterScene, isVertical: Boolean) {
        val loaded = (sections?.firstOrNull()?.items?.size ?: 0) + response.items.items.size
        SearchResultHandler(this, isVertical)(Result2.Success(response))
        lastPageFlag.postValue(response.items.items.isEmpty() || loaded >= response.items.maxItems)
        errorFlag.postValue(false)
        (isVisible as MutableLiveData).postValue(true)
    }

    fun handleError(error: Throwable?) {
        SearchResultHandler(this, false)(Result2.Failure<WamFilterScene>(error))
        errorFlag.postValue(true)
        (isVisible as MutableLiveData).postValue(true)
    }

    companion object {
        /** Filter rows kept to restore a selection from, one per row id, for the life of the process. */
        private val filterRowCache = LinkedHashMap<String, FilterRow>()

        fun getFilterRowCache(): List<FilterRow> = filterRowCache.values.toList()

        fun saveFilterRow(row: FilterRow?) {
            row?.let { filterRowCache[it.id] = it }
        }
    }
}
