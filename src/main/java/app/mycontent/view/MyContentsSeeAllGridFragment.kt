/*
 * Shows content as a grid built from the view model's grid elements for the ElementsInfoVO read in
 * onPrepare. Clicks on grid items reach the hosting activity through actionListener, which
 * onAttach sets only when the context implements ActionHandler and onDetach clears.
 * GridActionListener reads it at click time.
 */
package app.mycontent.view

import android.content.Context
import android.os.Build
import android.view.View
import app.databinding.NavigationBinding
import app.home.viewmodel.ElementsGridViewModel
import app.model.ToolbarSettings
import app.navigation.ActionHandler
import app.ui.base.BaseViewBindingFragment
import analytics3.AnalyticsTracker
import analytics3.EventType
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.component.actions.ElementsInfoVO
import com.orange.es.wasabi.YouboraFireEvent
import org.koin.android.ext.android.inject

class MyContentsSeeAllGridFragment :
    BaseViewBindingFragment<ElementsGridViewModel, NavigationBinding>(
        layoutId = R.layout.fragment_my_content_see_all_grid,
        viewModelClass = ElementsGridViewModel::class
    ) {

    val analytics: AnalyticsTracker by inject()

    /**
     * Stays null until onPrepare finds ELEMENTS_INFO, then feeds getGridElements and the toolbar
     * title.
     */
    var elementsInfo: ElementsInfoVO? = null
    var actionListener: ActionHandler? = null

    val source: String = ""

    override fun onResumeInit() {
        sharedViewModel.setToolbarInfo(ToolbarSettings(elementsInfo?.title))
    }

    override fun initUi() {
        super.initUi()
        sharedViewModel.onScreenInitialized()

        viewModel.getGridElements(elementsInfo)
    }

    /**
     * Sends the same CLICK_VER event as the rows fragment's trackClick, but a null channel id or
     * id is sent as "".
     */
    fun trackEvent(title: String, channelId: String?, ID: String?) {
        analytics.trackEvent(
            EventType.CLICK_VER,
            mutableMapOf(
                YouboraFireEvent.TITLE.value to title
            ),
            mutableMapOf(
                YouboraFireEvent.EXTRA_2.value to (channelId ?: ""),
                YouboraFireEvent.EXTRA_5.value to (ID ?: "")
            )
        )
    }

    override fun setupViews(view: View) {
        binding = NavigationBinding.bind(view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not an ActionHandler leaves this null, so grid actions are dropped.
        actionListener = context as? ActionHandler
    }

    override fun onDetach() {
        super.onDetach()
        actionListener = null
    }

    /**
     * Reads ELEMENTS_INFO with the typed getParcelable from API 33 on and the deprecated form
     * below it.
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
        // The grid shows the first row's items; clicks go to the host, grid clicks to analytics.
        viewModel.liveData.observe(viewLifecycleOwner) { itemsInfoVO ->
            if (itemsInfoVO.isNotEmpty()) {
                // An empty list skips binding and leaves the grid as it was.
                binding?.navigation?.setRows(itemsInfoVO, GridActionListener(this), GridClickTracker(this), null)
            }
        }
    }

    companion object
}
