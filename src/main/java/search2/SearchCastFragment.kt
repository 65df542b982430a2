/*
 * Hosts a Compose cast screen in a fragment. inflateBinding builds the binding from the layout,
 * setupViews asks the StartupViewModel to load the cast named by the "cast_id" argument, and
 * onViewCreated sets the themed Compose content. The composable observes the view model's events:
 * every event dismisses, and an item click first reaches the listener captured in onAttach and
 * cleared in onDetach.
 */
package search2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBindings
import androidx.compose.runtime.Composable
import app.navigation.compose.SearchCastScreen
import app.ui.components.ObserveAsEvents
import state.BackEventHandlers
import app.databinding.SearchCastBinding
import app.navigation.ContentNavigationListener
import search3.StartupViewModel
import app.theme.AppTheme
import app.ui.base.ScreenHost
import com.orange.es.orangetv.R

internal class SearchCastFragment :
    ScreenHost<SearchCastBinding, StartupViewModel>(StartupViewModel::class) {
    var listener: ContentNavigationListener? = null

    companion object {}

    /**
     * The listener is set only when the host activity implements ContentNavigationListener, so it stays
     * null otherwise.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ContentNavigationListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the host after detaching.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.composeView?.apply {
            setContent {
                AppTheme {
                    ContentRowScreen()
                }
            }
        }
    }

    /**
     * The cast screen; a close or a picked item dismisses the sheet, and a picked item is first
     * handed to the host's ContentNavigationListener.
     */
    @Composable
    fun ContentRowScreen() {
        val viewModel = getViewModel()
        ObserveAsEvents(viewModel.events) { event ->
            if (event is BackEventHandlers.ItemClick) listener?.onContentSelected(event.item)
            dismiss()
        }
        SearchCastScreen(viewModel)
    }

    override fun setupViews() {
        // Without a cast_id argument no load is dispatched.
        arguments?.getString("cast_id")?.let { castId ->
            (getViewModel() as StartupViewModel).dispatchIntent(BackEventHandlers.LoadCast(castId))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SearchCastBinding {
        val view = inflater.inflate(R.layout.fragment_search_cast, container, false)
        // Throws a NullPointerException naming the view's resource when the layout lacks the
        // compose view.
        val composeView =
            ViewBindings.findChildViewById<ComposeView>(view, R.id.fragment_search_cast_compose_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.fragment_search_cast_compose_view
                        )
                    )
                )
        // The cast needs the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException.
        return SearchCastBinding(view as FrameLayout, composeView)
    }
}
