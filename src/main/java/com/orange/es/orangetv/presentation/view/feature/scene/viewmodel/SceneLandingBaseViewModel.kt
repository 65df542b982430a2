/*
 * Base for scene landing view models. It holds the scene and its filter options, and reports
 * through fullRowLiveData when the row size fits a limit.
 */
package com.orange.es.orangetv.presentation.view.feature.scene.viewmodel

import androidx.lifecycle.MutableLiveData
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.orangetv.presentation.view.feature.scene.model.SceneVO
import ha.Event
import yd.FilterOption

open class SceneLandingBaseViewModel: BaseViewModel() {

    var scene: SceneVO? = null
    var items: List<FilterOption>? = null

    private val fullRowLiveDataLazy = lazy { MutableLiveData<Event<Boolean>>() }
    val fullRowLiveData: MutableLiveData<Event<Boolean>> = fullRowLiveDataLazy.value
    private val itemsLiveDataLazy = lazy { MutableLiveData<Any>() }
    val itemsLiveData: MutableLiveData<Any> = itemsLiveDataLazy.value

    /**
     * A null scene counts as row size 0. For example, rowSize 3 with maxSize 4 returns true and
     * posts Event(true), while rowSize 5 returns false and posts nothing.
     */
    fun isRowSizeAtMost(maxSize: Int): Boolean =
            ((scene?.rowSize ?: 0) <= maxSize).also {
                when(it) {
                    true -> fullRowLiveDataLazy.value.postValue(Event(true))
                }
            }
}
