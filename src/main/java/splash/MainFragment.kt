package splash

import android.content.Context
import android.provider.Settings
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.connection.ConnectionState
import app.databinding.SplashAnimationsBinding
import app.navigation.AnchorSyncEffect
import app.navigation.Event
import app.startup.SplashViewModel
import app.ui.base.BaseViewBindingFragment
import com.airbnb.lottie.LottieAnimationView
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.base.BaseActivity

/**
 * The splash screen inside SplashActivity: plays the start animation while SplashViewModel runs
 * the start chain, then hands the outcome to the activity.
 */
class MainFragment : BaseViewBindingFragment<SplashViewModel, SplashAnimationsBinding>(R.layout.fragment_splash, SplashViewModel::class) {

    override fun setupViews(view: View) {
        binding = DataBindingUtil.bind(view)
    }

    override fun onResumeInit() {}

    override fun observeData() {
        super.observeData()
        val viewModel = getViewModel()
        viewModel.connectionEvent().observe(viewLifecycleOwner, Observer<Event<ConnectionState>> { event ->
            event.getContentIfNotHandled()?.let { onConnectionState(it) }
        })
        viewModel.errorLiveData().observe(viewLifecycleOwner) { error ->
            (activity as? BaseActivity<*>)?.showError(error)
        }
    }

    override fun onInitView() {
        getViewModel().start()
    }

    /**
     * Waits for the second animation to end before leaving, unless the user turned animations off
     * (either scale set to zero), when the end runs at once.
     */
    fun onConnectionState(connectionState: ConnectionState) {
        val context: Context = requireActivity()
        val transitionScale = Settings.Global.getFloat(context.contentResolver, "transition_animation_scale", 1f)
        if (Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f) == 0f || transitionScale == 0f) {
            onAnimationEnd(connectionState)
        } else {
            val animationView: LottieAnimationView = (binding as SplashAnimationsBinding).secondAnimation
            animationView.addAnimatorListener(AnimationEndListener(this, connectionState))
            animationView.playAnimation()
        }
    }

    /** Hands the outcome of the start to the activity. */
    fun onAnimationEnd(connectionState: ConnectionState) {
        val host = activity as? AnchorSyncEffect ?: return
        when (connectionState) {
            // A stored session: home. The first install (default PIN): the PIN onboarding in the
            // login. No stored session: the login form.
            ConnectionState.CONNECT -> host.onDeepLinkFallback()
            ConnectionState.CONNECTING -> host.onConfirmExit()
            ConnectionState.DISCONNECT -> host.onRetryDeepLink()
            ConnectionState.NO_CONNECTION -> (activity as BaseActivity<*>).onCastDisconnected()
        }
    }

    companion object {
        fun newInstance(): MainFragment = MainFragment()
    }
}
