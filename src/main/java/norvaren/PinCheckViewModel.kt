/*
 * Lighter LiveData version of the PIN check. checkPin fetches the user info asynchronously and
 * posts a Boolean, wrapped in Event, saying whether the pin equals norvaRen.
 */
package norvaren

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import app.navigation.Event
import app.playback.UserInfoProvider
import app.ui.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.orange.es.wasabi.model.WAMUserInfo

@StabilityInferred(parameters = 0)
class PinCheckViewModel(
    val getUserInfoPinUseCase: UserInfoProvider
) : BaseViewModel() {

    val pinResultData = MutableLiveData<Event<Boolean>>()
    /**
     * The same MutableLiveData object, exposed under a second name.
     */
    val pinResult = pinResultData

    fun checkPin(pin: String) {
        getUserInfoPinUseCase.launchAsyncWithResult(viewModelScope) {
            // A null user info makes the stored value null, so the comparison is false for any
            // pin.
            pinResultData.value = Event(pin == (it as WAMUserInfo?)?.norvaRen)
        }
    }
}
