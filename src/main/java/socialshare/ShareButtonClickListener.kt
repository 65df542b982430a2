/*
 * A share button's click handler. It fetches the share view model through the fragment and reads
 * the fragment's current shareContent at click time, not at construction. It then starts the share
 * on the IO dispatcher and records a tracking event with the prepared text.
 */
package socialshare

import org.koin.androidx.viewmodel.ext.android.getViewModel
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.callbacks.ShareDeepLinkViewModel

class ShareButtonClickListener(
    private val fragment: SocialShareFragment,
    private val shareText: String?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = fragment.getViewModel<ShareDeepLinkViewModel>()
        val shareContent = fragment.shareContent

        with(viewModel) {
            viewModelScope.launch(Dispatchers.IO) {
                share(shareContent)
            }
            // Tracking runs right after the coroutine is launched, without waiting for share to
            // finish or checking whether it worked.
            trackShareEvent(shareContent, shareText)
        }
    }
}
