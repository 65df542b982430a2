package app.startup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.orange.es.orangetv.presentation.view.feature.notifications.model.DeepLink

class NotificationViewModel : BaseViewModel() {
    /**
     * Only the private mutable holders can be written; observers get the read-only LiveData views
     * exposed below.
     */
    private val _messageLiveData: MutableLiveData<String> = MutableLiveData()
    val messageData: LiveData<String> = _messageLiveData

    private val _deepLinkLiveData: MutableLiveData<DeepLink> = MutableLiveData()
    val deepLinkData: LiveData<DeepLink> = _deepLinkLiveData
}
