/*
 * Shows a promotional image page. The image id comes from the PROMO_AD_ID argument. On each resume
 * the fragment either asks the view model to load that image, which ImageUrlObserver receives, or
 * reports an error with a back action when the id is missing or empty. The host activity becomes
 * the ad callback only when it implements AdController.
 */
package app.player

import android.content.Context
import android.os.Handler
import app.databinding.ImageUrlBinding
import app.navigation.AdController
import app.navigation.ErrorListener
import app.player.viewmodel.PlayerAdViewModel
import app.ui.base.BaseFragment
import app.vo.DialogAction
import app.vo.ErrorVO
import com.orange.es.orangetv.R
import com.orange.es.wasabi.util.notNull

class PromoWarningFragment : BaseFragment<ImageUrlBinding, PlayerAdViewModel>(PlayerAdViewModel::class) {

    val handler = Handler()
    /**
     * Posted through this handler; onPause removes any pending run of it.
     */
    val runnable = ResetBackRunnable(this)
    private var callbacks: AdController? = null
    private var adImageId: String? = null
    @JvmField
    var isPaused = false

    override fun initViews() {
        viewModel.adImageLiveData.observe(viewLifecycleOwner, ImageUrlObserver(this))
    }


    override fun onViewModelReady() {
            arguments?.notNull() {
            // Read once the view model is ready, so onResume can use the stored id.
            adImageId = it.getString(PROMO_AD_ID)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AdController) {
            callbacks = context
        }
    }

    override fun getLayoutId() = R.layout.fragment_promo_warning

    companion object {
        /** The argument holding the id of the image page to show. */
        const val PROMO_AD_ID = "image_url"
    }

    override fun onPause() {
        super.onPause()
        isPaused = false
        handler.removeCallbacks(runnable)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the image is requested again each time the fragment returns.
        if (!adImageId.isNullOrEmpty()) {
            viewModel.loadAdImage(adImageId!!)
        }
        else {
            (activity as? ErrorListener)?.showError(ErrorVO(action = DialogAction.BACK))
        }

    }
}
