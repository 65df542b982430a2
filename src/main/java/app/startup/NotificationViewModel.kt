package app.startup

import android.net.Uri
import android.os.Bundle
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

    /** A link the splash was opened with (or resolved from a dynamic link). */
    fun processDeepLink(url: String) {
        _messageLiveData.value = url
    }

    /** Without a link in the intent, a notification's extras may carry one under DEEP_LINK_URL. */
    fun processIntentExtras(extras: Bundle?) {
        _messageLiveData.value = extras?.getString(DeepLink.DEEP_LINK_URL).orEmpty()
    }

    /** An empty message clears the pending deep link instead of parsing it. */
    fun onMessage(url: String) {
        _deepLinkLiveData.value = if (url.isNotEmpty()) DeepLink(Uri.parse(url)) else null
    }
}
