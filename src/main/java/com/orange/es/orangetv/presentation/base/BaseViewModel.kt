/*
 * Shared base for screen view models: it keeps lazily created LiveData for the toolbar, errors,
 * one-shot events and a flag. On each resume it fills the toolbar data from the menu in
 * WasABI.wamConfig, using the screen id that the subclass returns from getScreenId. setToolbarInfo
 * runs only while the instance observes a lifecycle.
 */
package com.orange.es.orangetv.presentation.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.orange.es.wasabi.WasABI
import ga.EventWrapper
import ga.ToolbarIdentityMapper
import ha.Event
import ja.ChannelErrorState
import xa.ToolbarInfo

abstract class BaseViewModel : ViewModel(), LifecycleObserver {

    companion object {
        @JvmStatic
        fun isUserLoggedIn(): Boolean = WasABI.wamConfig.isUserLogged
        @JvmStatic
        fun isCompassProfileActive(): Boolean = !WasABI.wamConfig.compassProfileSuspended
    }

    open fun getScreenId(): String? = null

    /**
     * Each lazy holder must be declared above the public property that reads it, because
     * initializers run top to bottom and reading toolbarLazy before it is assigned would throw.
     */
    private val toolbarLazy = lazy { MutableLiveData<ToolbarInfo>() }

    fun getToolbarData2(): MutableLiveData<ToolbarInfo> = toolbarLazy.value

    val toolbar: LiveData<ToolbarInfo> = Transformations.map(getToolbarData2(), ToolbarIdentityMapper())

    private val errorLazy = lazy { MutableLiveData<ChannelErrorState>() }

    fun getErrorData(): MutableLiveData<ChannelErrorState> = errorLazy.value

    val error: LiveData<Event<ChannelErrorState>> = Transformations.map(getErrorData(), EventWrapper(0))

    private val eventLazy = lazy { MutableLiveData<Event<Unit>>() }

    fun getEventData(): MutableLiveData<Event<Unit>> = eventLazy.value

    val event: MutableLiveData<Event<Unit>> = getEventData()

    private val flagLazy = lazy { MutableLiveData<Boolean>() }

    fun getFlagData(): MutableLiveData<Boolean> = flagLazy.value

    val flag: MutableLiveData<Boolean> = getFlagData()

    // Looks up the screen in the main menu and its submenus; falls back to an empty toolbar
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun setToolbarInfo() {
        val mutableData = getToolbarData2()
        // Main items are checked lazily in order, and firstOrNull stops at the first hit. A main
        // item whose own id matches wins over its submenu and shows back, while a submenu match
        // takes its title and mainMenuItemId from the child item.
        getScreenId()?.let { screenId ->
            WasABI.wamConfig.menuFrog.mainMenu?.items?.asSequence()
                ?.flatMap {
                    when (screenId) {
                        it.id -> sequenceOf(
                            ToolbarInfo(
                                title = it.text,
                                displayBack = true,
                                mainMenuItemId = it.id
                            )
                        )
                        else -> it.subMenu?.asSequence()?.filter { it.id == screenId }?.map {
                            ToolbarInfo(
                                title = it.text,
                                mainMenuItemId = it.id
                            )
                        } ?: emptySequence()
                    }
                }
                ?.firstOrNull()
        }?.let { toolbarInfo ->
            mutableData.value = toolbarInfo
        } ?: run {
            // Reached when there is no screen id, no main menu or no match, since the let branch
            // returns Unit. Setting value must happen on the main thread.
            mutableData.value = ToolbarInfo()
        }
    }
}
