/*
 * Holds the state of a filter screen as LiveData streams for the chosen selection, the option
 * list, loading, error and a generic result. It also keeps plain fields for the selected filter,
 * the options, a selected index, and the available and chosen filter items. Each public stream
 * field is assigned its source object, so observers watch the same MutableLiveData that gets set.
 */
package com.orange.es.orangetv.presentation.view.feature.filters

import androidx.lifecycle.MutableLiveData

import com.orange.es.orangetv.presentation.base.BaseViewModel

import recommendations.OptInRecommendationsProfileUseCase

import content.GetFilterContentUseCase

import usecase.GetUserProfileUseCase

import clientdata.GetClientDataOptinReminderUseCase
import clientdata.SetClientDataUseCase

import filtermodel.FilterItem
import filtermodel.FilterOption
import filtermodel.FilterSelection

class FiltersViewModel(private val getFilterContent: GetFilterContentUseCase, private val getUserProfileUseCase: GetUserProfileUseCase, private val optInRecommendationsProfileUseCase: OptInRecommendationsProfileUseCase, private val getClientDataOptinReminderUseCase: GetClientDataOptinReminderUseCase, private val setClientDataUseCase: SetClientDataUseCase) : BaseViewModel() {

    private val selectionSource by lazy { MutableLiveData<FilterSelection>() }
    /**
     * Reading the lazy source here initialises it during construction, so the lazy delegate does
     * not defer its creation.
     */
    val selectionLiveData = selectionSource
    private var selectedFilter: FilterSelection? = null
    private val optionsSource by lazy { MutableLiveData<List<FilterOption>>() }
    val optionsLiveData = optionsSource
    private var filterOptions: List<FilterOption>? = null
    private var selectedIndex = 0
    private val loadingSource by lazy { MutableLiveData<Boolean>() }
    val loadingLiveData = loadingSource
    val errorSource by lazy { MutableLiveData<Boolean>() }
    val errorLiveData = errorSource
    private val resultSource by lazy { MutableLiveData<Any>() }
    val resultLiveData = resultSource

    private var availableFilters: List<FilterItem>? = null
    private var selectedFilters: List<FilterItem>? = null

}
