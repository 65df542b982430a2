package viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel

import kotlin.Lazy

/**
 * Reading lazyLiveData.value at construction creates the LiveData immediately, so the lazy wrapper
 * never defers it.
 */
class LazyLiveDataViewModel : BaseViewModel() {
    val lazyLiveData: Lazy<MutableLiveData<*>> = lazy { MutableLiveData<Any>() }
    val liveData: MutableLiveData<*> = lazyLiveData.value
}
