package app.home2

import androidx.lifecycle.MutableLiveData
import app.browse.GridUseCase
import app.content.model.FilterButtonVO
import app.content.model.FilterRow
import app.content.model.NavigationRowVO
import app.content.model.Section
import app.playback.ProfileStatusFetcher
import app.profile3.OptInProfileUseCase
import app.ui.base.BaseViewModel
import app.usecases.GetClientDataOptinReminderUseCase
import app.usecases.SetLastReminderOptinUseCase
import app.vo.ErrorVO

class BrowseViewModel(
    private val getFilterContent: GridUseCase,
    private val getUserProfileUseCase: ProfileStatusFetcher,
    private val optInRecommendationsProfileUseCase: OptInProfileUseCase,
    private val getClientDataOptinReminderUseCase: GetClientDataOptinReminderUseCase,
    private val setClientDataUseCase: SetLastReminderOptinUseCase,
) : BaseViewModel() {

    var selectedFilter: FilterRow? = null
    var cachedItems: ArrayList<Any>? = null
    var firstFilter: FilterButtonVO? = null
    var secondFilter: FilterButtonVO? = null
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
    val optInLiveData: MutableLiveData<Boolean> = mutableOptIn
    val mutableError by lazy { MutableLiveData<ErrorVO>() }
    val error: MutableLiveData<ErrorVO> = mutableError
}
