package app.startup2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.result2.Result2
import app.ui.base.BaseViewModel
import app.usecases.SendInfoChannelQrUseCase
import com.orange.es.wasabi.model.WamUserConfig

/**
 * The QR login dialog's view model: grants the device that showed the QR code (its token) access
 * with this session's user and the given password.
 */
class SendInfoChannelQrViewModel(
    private val sendInfoChannelUseCase: SendInfoChannelQrUseCase,
    private val wamUserConfig: WamUserConfig
) : BaseViewModel() {

    /** The token of each granted access. */
    val liveData = MutableLiveData<String>()

    fun accessCode(token: String, pin: String, model: String) {
        sendInfoChannelUseCase.executeDefault(viewModelScope, SendInfoChannelQrUseCase.Params(wamUserConfig.userName, pin, token)) { result ->
            if (result is Result2.Success<*>) liveData.postValue(token)
        }
    }
}
