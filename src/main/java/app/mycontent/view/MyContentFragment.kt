package app.mycontent.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import analytics3.AnalyticsTracker
import analytics3.EventType
import app.databinding.NavigationItemBinding
import app.home.viewmodel.MyTvViewModel
import app.content.model.Section
import app.model.ToolbarSettings
import app.navigation.Event
import app.navigation.ActionHandler
import app.navigation.PurchaseListener
import app.navigation.SceneListener
import app.navigation.setVisible
import app.snap.EndlessScrollListener
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.component.newnavigation.NavigationComponent
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import com.orange.es.wasabi.YouboraFireEvent
import com.orange.es.wasabi.util.notNull
import org.koin.android.ext.android.inject

/**
 * Fragment showing the sections of the user's content.
 */
class MyContentFragment : BaseContentFragment<MyTvViewModel, NavigationItemBinding>(
    R.layout.fragment_my_contents,
    MyTvViewModel::class
) {

    /**
     * This is set once initUi has started loading; nothing here reads it back.
     */
    private var contentLoaded = false

    /**
     * This is restored from the "ENTRY_POINT" argument in onPrepare and also written to saved
     * state under the same key.
     */
    var entryPoint: String? = null

    /**
     * Listener to handle actions triggered by user.
     */
    private var actionListener: SceneListener? = null

    /**
     * Listener to pass player information back to housing component.
     */
    private var infoListener: PurchaseListener? = null

    /**
     * Information to be used with player when it is needed to play any content.
     */
    private var playerInfo: InfoToPlayerVO? = null

    private var selectedIds : List<String> = emptyList()

    /**
     * Analytics tracker injected with Koin.
     */
    val analytics : AnalyticsTracker by inject()

    // region Base fragment abstract methods

    override fun onResumeInit() {
        sharedViewModel.setToolbarInfo(ToolbarSettings(title = viewModel.myTvTitle))
    }

    override fun onInitView() {
        binding?.apply {
            titleView.text = viewModel.emptyDescription
            subtitleView.text = viewModel.emptyTitle
            descriptionView.text = viewModel.emptyCellDescription
        }
    }

    override fun initUi() {
        super.initUi()

        sharedViewModel.resetSelection()
        sharedViewModel.resetSelection()

        // loadMore receives an empty source when there is no entry point.
        contentLoaded = true
        viewModel.loadMore(entryPoint.orEmpty())
    }

    // endregion

    // region Content action handling

    override fun setActionListener(listener: SceneListener?) {
        this.actionListener = listener
    }

    override fun setInfoListener(listener: PurchaseListener?) {
        this.infoListener = listener
    }

    override fun getPlayerInfo(): InfoToPlayerVO? {
        return this.playerInfo
    }

    // endregion

    // region Analytics tracking

    /**
     * Tracking an event when user clicks on a program.
     */
    fun trackClick(
        hashId: String?,
        source: String?,
        program: String?,
    ) {
        analytics.trackEvent(
            event = EventType.CLICK_VER,
            dimensions = mutableMapOf(
                YouboraFireEvent.TITLE.value to hashId.orEmpty()
            ),
            topLvlParams = mutableMapOf(
                YouboraFireEvent.EXTRA_2.value to source.orEmpty(),
                YouboraFireEvent.EXTRA_5.value to program.orEmpty()
            )
        )
    }
    // endregion

    // region Getters and Setters

    override fun setPlayerInfo(playerInfo: InfoToPlayerVO?) {
        this.playerInfo = playerInfo
    }

    override fun getActionListener(): SceneListener? {
        return this.actionListener
    }

    override fun getInfoListener(): PurchaseListener? {
        return this.infoListener
    }

    // endregion

    // region Setup and initialization methods
    override fun setupViews(view: View) {
        // Each required view is checked before the binding is built, so a missing id throws with
        // its resource name instead of failing later.
        val emptyMessageLayout: LinearLayout? = ViewBindings.findChildViewById(view, R.id.empty_message)
        if (emptyMessageLayout == null) {
            val missingId = view.resources.getResourceName(R.id.empty_message)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val emptyStatusDescription: TextView? =
            ViewBindings.findChildViewById(view, R.id.empty_status_description)
        if (emptyStatusDescription == null) {
            val missingId =
                view.resources.getResourceName(R.id.empty_status_description)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val emptyStatusTitle: TextView? = ViewBindings.findChildViewById(view, R.id.empty_status_title)
        if (emptyStatusTitle == null) {
            val missingId = view.resources.getResourceName(R.id.empty_status_title)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val forbiddenIcon: ImageView? = ViewBindings.findChildViewById(view, R.id.forbidden_icon)
        if (forbiddenIcon == null) {
            val missingId = view.resources.getResourceName(R.id.forbidden_icon)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val navigationRows = ViewBindings.findChildViewById<NavigationComponent>(view, R.id.geyper_navigation_rows)
        if (navigationRows == null) {
            val missingId =
                view.resources.getResourceName(R.id.geyper_navigation_rows)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val infoIcon: ImageView? = ViewBindings.findChildViewById(view, R.id.info_icon)
        if (infoIcon == null) {
            val missingId = view.resources.getResourceName(R.id.info_icon)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val informationMessage: TextView? =
            ViewBindings.findChildViewById(view, R.id.information_message)
        if (informationMessage == null) {
            val missingId =
                view.resources.getResourceName(R.id.information_message)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        binding = NavigationItemBinding(
            view as ConstraintLayout,
            emptyMessageLayout,
            emptyStatusDescription,
            emptyStatusTitle,
            navigationRows,
            infoIcon,
            informationMessage
        )

    }
    // endregion

    // region Lifecycle

    /**
     * Executes binding of the component to the given hosting activity.
     *
     * @param context Generic [Context] to be binded.
     */
    override fun onAttach(context: Context) {
        // The base onAttach has already assigned these through the overridden setters; they are
        // assigned again directly here.
        super.onAttach(context)

        // Handle both singular and shared activity scopes for fragment interface instantiation.
        this.hostListener = context as? ActionHandler

        this.actionListener = context as? SceneListener

        this.infoListener = context as? PurchaseListener
    }

    /**
     * Executes unbinding of the component.
     */
    override fun onDetach() {
        super.onDetach()
        // Clearing these on detach drops the references to the activity.
        this@MyContentFragment.hostListener = null
        this@MyContentFragment.actionListener = null
        this@MyContentFragment.infoListener = null
    }

    /**
     * Passes the shared state on to the view model.
     */
    override fun onResume() {
        super.onResume()
        // The shared state is copied on every resume, so the view model sees changes made while
        // the fragment was stopped.
        viewModel.state = sharedViewModel.currentState()
    }

    /**
     * Stores current state of the fragment for later restoration.
     *
     * @param outState The container used to persist the fragment object.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // The same key as the navigation argument lets onPrepare read it back either way.
        outState.putString("ENTRY_POINT", this@MyContentFragment.entryPoint)
        super.onSaveInstanceState(outState)
    }

    /**
     * Resets shared state.
     */
    override fun onStop() {
        super.onStop()
        // The shared state is reset on stop, after the view model took its copy on resume.
        sharedViewModel.resetState()
    }

    // endregion

    // region Other component interaction and event handling

    /**
     * Retrieving the navigation argument.
     */
    override fun onPrepare() {
        arguments?.notNull { bundle ->
            entryPoint = bundle.getString("ENTRY_POINT")
        }
    }

    /**
     * Observes view model's data sources.
     */
    override fun observeData() {
        super.observeData()
        viewModel.apply {
            // Item updates and row updates arrive on separate streams, and each is tied to the
            // view lifecycle.
            itemsLiveData.observe(viewLifecycleOwner, Observer(::setupRowsWithContent))
            liveData.observe(viewLifecycleOwner, Observer(::setupRows))
        }
    }
    /** Set once the view model signals that every page of rows is loaded. */
    private var allRowsLoaded = false

    /**
     * Shows the loaded rows (the next page is asked for at the end of the list); with no rows the
     * empty message shows instead.
     */
    fun setupRowsWithContent(rows: List<Section>?) {
        binding?.apply {
            navigation.bindRows(rows.orEmpty(), ActionListener(this@MyContentFragment), object : EndlessScrollListener() {
                override fun isLastPage() = allRowsLoaded
                override fun isLoading() = false
                override fun loadMore() = viewModel.loadMore(entryPoint.orEmpty())
            }, ItemClickHandler(this@MyContentFragment), viewLifecycleOwner.lifecycle)
            contentLayout.setVisible(rows.isNullOrEmpty())
        }
    }

    fun setupRows(end: Event<Boolean>) {
        allRowsLoaded = end.peekContent()
    }

    // endregion

    companion object
}
