/*
 * Holds the LiveData that BaseFragment observes, each backed by a lazily created MutableLiveData
 * source. toolbarInfo passes values through unchanged, contentState wraps each ErrorVO in an
 * Event, and dialogEvents and loggedIn are the very objects of their sources.
 */
package app.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.model.ToolbarSettings
import app.navigation.Event
import app.vo.ErrorVO
import com.orange.es.wasabi.WasABI

abstract class BaseViewModel : ViewModel(), LifecycleObserver {
    val toolbarInfoSource by lazy {
        MutableLiveData<ToolbarSettings>()
    }

    /**
     * This function shares a JVM signature with the property's generated getter, so JvmName
     * renames it; the same holds for the three below.
     */
    @JvmName("toolbarInfoSourceLiveData")
    fun getToolbarInfoSource(): MutableLiveData<ToolbarSettings> = toolbarInfoSource

    /**
     * Declared after its lazy source, whose delegate must already exist when this initializer
     * runs.
     */
    val toolbarInfo: LiveData<ToolbarSettings> = getToolbarInfoSource().map {
        it
    }

    val contentSource by lazy { MutableLiveData<ErrorVO>() }
    @JvmName("contentSourceLiveData")
    fun getContentSource(): MutableLiveData<ErrorVO> = contentSource

    val contentState: LiveData<Event<ErrorVO>> = getContentSource().map {
        Event(it)
    }

    val dialogEventsSource by lazy { MutableLiveData<Event<Unit>>() }
    @JvmName("dialogEventsSourceLiveData")
    fun getDialogEventsSource(): MutableLiveData<Event<Unit>> = dialogEventsSource
    val dialogEvents: MutableLiveData<Event<Unit>> = getDialogEventsSource()

    val loggedInSource by lazy { MutableLiveData<Boolean>() }
    @JvmName("loggedInSourceLiveData")
    fun getLoggedInSource(): MutableLiveData<Boolean> = loggedInSource
    val loggedIn: MutableLiveData<Boolean> = getLoggedInSource()

    /**
     * Called only while the instance is registered on a lifecycle, as BaseFragment does.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun setToolbarInfo() {
        // Each resume resets the toolbar to a default ToolbarSettings unless a subclass overrides this.
        getToolbarInfoSource().value = ToolbarSettings()
    }

    companion object {
        /**
         * Reads the current value on each call; nothing is cached here.
         */
        @JvmStatic
        fun isUserLogged2(): Boolean {
            return WasABI.wamConfig.isUserLogged
        }
    }
}
