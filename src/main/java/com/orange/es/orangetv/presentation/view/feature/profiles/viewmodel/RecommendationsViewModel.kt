/*
 * Holds opt-in, opt-out and default-profile use cases and exposes one untyped LiveData. The
 * logout, terms and cache-release use cases are plain constructor parameters, not properties, so
 * they are reachable only during construction. Toolbar state is posted on resume.
 */
package com.orange.es.orangetv.presentation.view.feature.profiles.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.orange.es.orangetv.presentation.base.BaseViewModel
import h9.ReleaseCacheUseCase
import rf.CreateDefaultProfileUseCase
import rf.LogoutUseCase
import rf.OptInProfileUseCase
import rf.OptOutProfileUseCase
import u9.GetTCSUseCase
import xa.ToolbarInfo

class RecommendationsViewModel(
    private val optInProfileUseCase: OptInProfileUseCase,
    private val optOutProfileUseCase: OptOutProfileUseCase,
    logoutUseCase: LogoutUseCase,
    private val createDefaultProfileUseCase: CreateDefaultProfileUseCase,
    getTcsUseCase: GetTCSUseCase,
    releaseCacheUseCase: ReleaseCacheUseCase
) : BaseViewModel() {

    private val _liveData by lazy { MutableLiveData<Any?>() }
    val liveData: MutableLiveData<Any?> = _liveData

    /**
     * The annotation takes effect only when this object is added as a lifecycle observer. Each
     * resume then re-posts a visible toolbar with a close button.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun getToolbarData() {
        getToolbarInfoData().value =
            ToolbarInfo(showCloseButton = true, isVisible = true)
    }
}
