/*
 * Shows a no-connection screen driven by one Boolean event. onAttach keeps the host when it is a
 * ConnexionScreen. onRestored wires the exit button and posts the event from persisted values.
 * initViews observes that event for the view's lifecycle and sets the icon and the first button.
 */
package app.noconnection

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import app.databinding.DualButtonBinding
import app.navigation.Event
import app.navigation.LoadingListener
import app.ui.base.BaseFragment
import com.orange.es.orangetv.R
import com.orange.es.wasabi.persistence.Persistence
import connexion.ConnexionScreen
import viewmodel.LazyLiveDataViewModel

class NoConnexionFragment : BaseFragment<DualButtonBinding, LazyLiveDataViewModel>(LazyLiveDataViewModel::class) {
    /**
     * Null when the host context is not a ConnexionScreen, so the second button then does nothing.
     */
    private var listener: ConnexionScreen? = null

    companion object {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ConnexionScreen) {
            listener = context
        }
    }
    override fun initViews() {

        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            if(it.peekContent()){
                binding.root.findViewById<View>(R.id.no_connexion_icon).visibility = View.VISIBLE
                // A remembered user's downloads play offline: the downloads button opens them.
                binding.firstButton.visibility = View.VISIBLE
                // The click only asks the activity to show progress, and does nothing when the
                // activity is not a LoadingListener.
                binding.firstButton.setOnClickListener { (activity as? LoadingListener)?.showProgress() }
            }else{
                binding.root.findViewById<View>(R.id.no_connexion_icon).visibility = View.INVISIBLE
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.fragment_no_connexion_fragment

    override fun onRestored() {

        binding.secondButton.setOnClickListener {
            listener?.unloadAndExit()
        }

        // Emits true only when a stored parental configuration can be decrypted,
        // false when no color configuration is stored at all.
        val string = Persistence.getString("galifrey", "colorConfig", null)

        // apply returns the non-null string, so the run branch runs only when nothing is stored; a
        // stored value that fails to decrypt posts no event at all.
        string?.apply {
            val mysecret: String? = Persistence.getEncryptedString(string, "galifrey", "parentalConfig", null)
            if (mysecret != null) {
                viewModel.lazyLiveData.value.value = Event(true)
            }
        } ?: kotlin.run {
            viewModel.lazyLiveData.value.value = Event(false)
        }
    }
}
