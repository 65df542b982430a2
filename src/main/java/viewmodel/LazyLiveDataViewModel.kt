/*
 * Exposes one MutableLiveData both through a Lazy and directly.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import app.navigation.Event
import app.ui.base.BaseViewModel

import kotlin.Lazy

class LazyLiveDataViewModel : BaseViewModel() {
    val lazyLiveData: Lazy<MutableLiveData<Event<Boolean>>> = lazy { MutableLiveData<Event<Boolean>>() }
    /**
     * Reading value here forces initialization during construction, so both properties share one
     * instance.
     */
    val liveData: MutableLiveData<Event<Boolean>> = lazyLiveData.value
}
