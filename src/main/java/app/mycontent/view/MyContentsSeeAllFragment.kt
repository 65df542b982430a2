/*
 * Shows the rows described by an ElementsInfoVO and lets the user toggle an edit mode over them.
 * onPrepare reads the ElementsInfoVO from the arguments, and initUi and onResumeInit use it for
 * loading and the toolbar title. observeData binds the rows and the recordings quota footer as the
 * view model's LiveData emit. onPostSetup wires the edit and cancel buttons, which swap each
 * other's visibility and set the rows' edition flag.
 */
package app.mycontent.view

import android.os.Build
import android.view.View
import app.databinding.NavigationImageBinding
import app.home.viewmodel.BaseRecordingsViewModel
import app.home.viewmodel.ElementsRowsViewModel
import app.model.ToolbarSettings
import app.navigation.setVisible
import analytics3.AnalyticsTracker
import analytics3.EventType
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.component.actions.ElementsInfoVO
import com.orange.es.wasabi.YouboraFireEvent
import org.koin.android.ext.android.inject

class MyContentsSeeAllFragment :
    BaseContentFragment<ElementsRowsViewModel, NavigationImageBinding>(
        layoutId = R.layout.fragment_my_contents_see_all,
        viewModelClass = ElementsRowsViewModel::class) {

    val analytics: AnalyticsTracker by inject()

    override fun onResumeInit() {
        sharedViewModel.setToolbarInfo(ToolbarSettings(elementsInfo?.title))
    }

    override fun initUi() {
        super.initUi()
        sharedViewModel.onScreenInitialized()
        viewModel.getElements(elementsInfo)

        elementsInfo?.apply {
            // Only a source containing "myRecordings" requests the quota, and only when the view
            // model is a BaseRecordingsViewModel. The early return skips the footer hiding below.
            if (source?.contains("myRecordings") == true) {
                (viewModel as? BaseRecordingsViewModel)?.getRemainingQuota()
                return
            }
        }
        // if it reaches here means that quota is not to be shown, if it was displayed it needs to be hidden
        requireActivity().findViewById<View>(R.id.recordings_footer_quota_layout)?.setVisible(false)
    }

    /**
     * Sends a CLICK_VER event with the title in the first map and the channel id and id as extra
     * values.
     */
    fun trackClick(title: String, channelId: String, id: String) {
        analytics.trackEvent(
            EventType.CLICK_VER,
            mutableMapOf(
                YouboraFireEvent.TITLE.value to title
            ),
            mutableMapOf(
                YouboraFireEvent.EXTRA_2.value to channelId,
                YouboraFireEvent.EXTRA_5.value to id
            )
        )
    }

    /**
     * Uses the typed getParcelable from API 33 (TIRAMISU) on and the deprecated untyped form below
     * it. Missing arguments leave elementsInfo unchanged.
     */
    override fun onPrepare() {
        arguments?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                elementsInfo = getParcelable("ELEMENTS_INFO", ElementsInfoVO::class.java)
            } else {
                @Suppress("DEPRECATION")
                elementsInfo = getParcelable("ELEMENTS_INFO")
            }
        }
    }

    override fun observeData() {
        super.observeData()
        // A null item list binds as empty rows. Clicks go to SeeAllActionListener, and
        // ItemClickListener is passed as the long-click handler.
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { itemsInfoVO ->
            binding?.navigation?.bindRows(itemsInfoVO.orEmpty(), SeeAllActionListener(this), longClickHandler = ItemClickListener(this), lifecycle = viewLifecycleOwner.lifecycle)
        }

        // Any state that is not a Pair leaves the footer untouched.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            // The quota: recorded, and recorded plus scheduled, in percent.
            (state as? Pair<*, *>)?.let { (recorded, total) ->
                requireActivity().findViewById<View>(R.id.recordings_footer_quota_layout)?.let { bindQuotaFooter(recorded as Int, it, total as Int) }
            }
        }
    }

    override fun setupViews(view: View) {
        binding = NavigationImageBinding.bind(view)
    }

    override fun onPostSetup() {
        binding?.apply {
            myContentsSeeAllEditButton.setOnClickListener(EditButtonClickListener(this, this@MyContentsSeeAllFragment))
            myContentsSeeAllCancelButton.setOnClickListener(CancelButtonClickListener(this, this@MyContentsSeeAllFragment))
        }
    }

    companion object
}
