/*
 * Hosts the program-guide scene as Compose content inside a view-binding layout, driven by
 * ProgramGuideViewModel. The host context is taken as ActionHandler and ChannelListener on attach
 * and dropped on detach. onPrepare sets viewModel.searchQuery. onResumeInit uses that query to
 * choose toolbar settings. initUi loads the first page of rows, and loadNextPage, called from the
 * Compose screen, loads later ones. With an empty query, neither loading path dispatches anything.
 */
package app.scene

import analytics3.EventType
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.channels.getHomeSectionName
import app.databinding.ComposeFrameContentBinding
import app.mapping2.toDownloadItems
import app.model.ToolbarSettings
import app.scene.ProgramAction.GetSceneRows
import app.theme.AppTheme.ThemedContent
import app.ui.base.BaseViewBindingFragment
import app.navigation.ActionHandler
import app.navigation.ChannelListener
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent

class SceneFragment :
    BaseViewBindingFragment<ProgramGuideViewModel, ComposeFrameContentBinding>(
        R.layout.fragment_scene_2,
        ProgramGuideViewModel::class,
    ) {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe casts leave a field null when the host does not implement the interface. Every
        // later use goes through ?., so such a host just gets no callbacks.
        actionHandler = context as? ActionHandler
        channelListener = context as? ChannelListener
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing both fields means the fragment no longer holds a reference to the context it
        // was attached to.
        actionHandler = null
        channelListener = null
    }

    override fun setupViews(view: View) {
        binding = ComposeFrameContentBinding.bind(view)
    }

    override fun onPrepare() {
        val entryPoint = arguments?.getString("ENTRY_POINT").orEmpty()
        // fromEntryPoint is true exactly when ENTRY_POINT was missing or empty.
        fromEntryPoint = entryPoint.isEmpty()
        // Without an entry point argument the home section is used
        viewModel.searchQuery =
            entryPoint.ifEmpty {
                // If the config or its home section name is absent, the query ends up empty, and
                // initUi and loadNextPage then request nothing.
                sharedViewModel.getDcsConfig()?.getHomeSectionName().orEmpty()
            }
    }

    override fun onResumeInit() {
        // The entry list is built from the top-left menu item ids, then the home section name,
        // then the fixed "Home_Inicio" id. That id is added only if not already present. With menu
        // ids [A, B] and home name "Home_Inicio", the list is [A, B, Home_Inicio].
        val entryPoints =
            mutableListOf<String>().apply {
                sharedViewModel.getDcsConfig()?.mobileMenuGuiaTV?.topLeftMenu?.let { menu ->
                    addAll(
                        menu.items.toDownloadItems().map {
                            it.id
                        },
                    )
                }
                add(sharedViewModel.getDcsConfig()?.getHomeSectionName().orEmpty())
                if (!contains("Home_Inicio")) add("Home_Inicio")
            }
        // A query matching a top-level entry gets ToolbarSettings(null, true) (home's, with the top-left menu); any
        // other query gets the default ToolbarSettings().
        if (entryPoints.contains(viewModel.searchQuery)) {
            sharedViewModel.setToolbarInfo(ToolbarSettings(null, true))
        } else {
            sharedViewModel.setToolbarInfo(ToolbarSettings())
        }
    }

    override fun initUi() {
        super.initUi()
        // Rows load only when there is a query and the state has none yet, so returning to a
        // populated scene keeps its rows and page. The page counter and selected title are reset
        // first. Only the first half of each default pair is passed.
        if (viewModel.searchQuery.isNotEmpty() && viewModel.stateFlow.value.rows.isEmpty()) {
            viewModel.currentPage = 0
            viewModel.selectedTitle = null
            val context = viewModel.defaultDay
            val season = viewModel.defaultChannel
            viewModel.dispatchIntent(GetSceneRows(viewModel.searchQuery, context?.first, season?.first, true))
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.composeFrameContent?.apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContent {
                    // The callbacks are remembered per fragment instance, so they never capture a
                    // stale fragment.
                    val fragment = this@SceneFragment
                    // onEvent reacts only to FilterUpdated, and every other ProgramEvent is
                    // ignored here. If channelListener is null, the filter is not passed on.
                    SceneScreen(
                        viewModel,
                        remember(fragment) { SceneActionHandler(fragment) },
                        remember(fragment) { ItemClickTracker(fragment) },
                        remember(fragment) { { fragment.loadNextPage() } },
                        // A chosen filter chip opens the filters screen with its row.
                        onEvent = { if (it is ProgramEvent.FilterUpdated) channelListener?.onChannelFilter(it.filter) },
                    )
                }
            }
        }
    }

    /**
     * Asks for the next rows while the scene has more and none are loading; the day and channel
     * filters pass on their ids only.
     */
    fun loadNextPage() {
        val state = viewModel.stateFlow.value
        // The isLoading check stops repeated triggers from sending a second request while one page
        // is still in flight.
        if (viewModel.searchQuery.isNotEmpty() && !state.allRowsHasBeenLoaded && !state.isLoading) {
            viewModel.dispatchIntent(GetSceneRows(viewModel.searchQuery, viewModel.defaultDay?.first, viewModel.defaultChannel?.first, false))
        }
    }

    /**
     * Set in onAttach and cleared in onDetach. SceneActionHandler reads actionHandler when it
     * forwards destinations.
     */
    var actionHandler: ActionHandler? = null
    var channelListener: ChannelListener? = null

    /**
     * Written in onPrepare.
     */
    var fromEntryPoint = false

    companion object {
        fun trackClick(
            channelName: String,
            isEpgProgram: String?,
            locationExtra5: String?,
        ) {
            // Null extras are sent as empty strings, so both EXTRA_2 and EXTRA_5 keys are always
            // present. channelName is sent under TITLE.
            WasABI.eventsHandler.trackEvent(
                EventType.CLICK_VER,
                mutableMapOf(YouboraFireEvent.TITLE.value to channelName),
                mutableMapOf(
                        YouboraFireEvent.EXTRA_2.value to (isEpgProgram ?: ""),
                        YouboraFireEvent.EXTRA_5.value to (locationExtra5 ?: ""),
                    ),
            )
        }
    }
}
