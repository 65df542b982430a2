/*
 * Hosts the scene landing screen. On prepare it asks the view model to load the scene named by the
 * ENTRY_POINT argument, with optional day and channel filters. It then renders the Compose screen
 * inside a view binding built by hand. It exposes a lazily resolved analytics tracker and
 * trackClick, which the grid click tracker created here calls back into, and it forwards
 * navigation state to the shared toolbar.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dispatch

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import analytics3.AnalyticsTracker
import analytics3.EventType
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.viewbinding.ViewBindings
import app.databinding.FragmentSceneLanding2Binding
import app.channels.fillPlaceholders
import app.model.ToolbarSettings
import app.navigation.ActionHandler
import app.theme.AppTheme
import app.ui.base.BaseViewBindingFragment
import com.orange.es.orangetv.R
import com.orange.es.wasabi.YouboraFireEvent
import org.koin.android.ext.android.getKoinScope
import scene.SceneAction
import scene.SceneViewModel

class SceneLandingFragment :
    BaseViewBindingFragment<SceneViewModel, FragmentSceneLanding2Binding>(
        R.layout.fragment_scene_landing_2,
        SceneViewModel::class,
    ) {
    /**
     * Resolved from the Koin scope on first use; the synchronized mode makes concurrent first
     * calls share one instance.
     */
    val tracker: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AnalyticsTracker>()
    }

    override fun onPrepare() {
        val entryPoint = arguments?.getString("ENTRY_POINT") ?: ""
        // A missing or empty entry point loads nothing, and the filter arguments are then never
        // read.
        if (entryPoint.isEmpty()) return

        // Each filter may be absent and is passed on as null.
        val filterByDay = arguments?.getString("FILTER_BY_DAY")
        val filterByChannelCode = arguments?.getString("FILTER_BY_CHANNEL")
        val filterByDayName = arguments?.getString("FILTER_BY_DAY_NAME")
        val filterByChannelName = arguments?.getString("FILTER_BY_CHANNEL_NAME")
        viewModel.dispatchIntent(SceneAction.LoadScene(
            entryPoint,
            filterByDay,
            filterByChannelCode,
            filterByDayName,
            filterByChannelName,
        ))
    }

    override fun onResumeInit() {}

    /**
     * Set in onAttach only when the context implements ActionHandler, otherwise null, and cleared
     * in onDetach.
     */
    internal var host: ActionHandler? = null

    /**
     * Null codes are sent as empty strings; the grid tracker passes the literal "undefined"
     * instead when it has no channel code.
     */
    fun trackClick(name: String, trackingCode: String?, trackingName: String?) {
        tracker.trackEvent(
            event = EventType.CLICK_VER,
            dimensions = mutableMapOf(YouboraFireEvent.TITLE.value to name),
            topLvlParams = mutableMapOf(
                YouboraFireEvent.EXTRA_2.value to (trackingCode ?: ""),
                YouboraFireEvent.EXTRA_5.value to (trackingName ?: ""),
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as? ActionHandler
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun setupViews(view: View) {
        binding = binding2(view)
    }

    private fun binding2(rootView: View): FragmentSceneLanding2Binding {
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        val frameLayout = rootView as FrameLayout
        // A layout without the compose view fails here with a NullPointerException that names the
        // missing id.
        val composeView = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.scene_landing_compose_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.scene_landing_compose_view)
            )
        return FragmentSceneLanding2Binding(frameLayout, composeView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If binding is still null here, no content is set and the screen stays empty.
        binding?.composeView?.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Both click callbacks receive this fragment; the grid tracker reaches the
                    // tracker, view model and activity through it.
                    scene.SceneLandingScreen(
                        viewModel = viewModel,
                        onActionClick = SceneLandingClickHandler(this@SceneLandingFragment),
                        onItemClick = GridItemClickTracker(this@SceneLandingFragment),
                        // The scene's title (filter names filled in) and channel logo go to the toolbar.
                        onNavigate = { state ->
                            sharedViewModel.setToolbarInfo(ToolbarSettings(state.backgroundTitle?.fillPlaceholders(state.filterByChannelName, state.filterByDayName), channelImage = state.channelImageUrl))
                        },
                    )
                }
            }
        }
    }
}
