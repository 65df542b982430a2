package com.orange.es.orangetv.presentation.view.feature.main.activity

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import analytics3.AnalyticsTracker
import app.databinding.BottomNavigationBinding
import app.home.HomeViewModel
import app.home.loadAdvertisingId
import app.model.ToolbarMenuItem
import app.model2.MenuItem
import app.model2.MenuType
import app.navigation.ActionHandler
import app.navigation.ActionLongClickHandler
import app.navigation.ChannelListener
import app.navigation.Navigation2
import app.navigation.NavigationListener2
import app.navigation.Notifier
import app.navigation.PurchaseListener
import app.navigation.SceneListener
import app.navigation.TeamSelectionListener
import app.vo.InfoToPlayerVO
import androidx.lifecycle.lifecycleScope
import channels.SessionHolder
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.base.BaseActivity
import com.orange.es.wasabi.model.WamUserConfig
import kotlinx.coroutines.launch
import navigation2.Destination
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The main screen: toolbar, bottom navigation and drawer from the server menus around
 * main_frame_layout, where AppNavigator shows home (SceneFragment) and the other sections.
 * Started by AppNavigator with SCREEN (a DeepLinkProfile) or by a deep link with DEEP_LINK_URL.
 */
class MainActivity : BaseActivity<BottomNavigationBinding>(), ActionHandler, ChannelListener, SceneListener,
    PurchaseListener, Notifier, ActionLongClickHandler, TeamSelectionListener, NavigationListener2 {

    val mainViewModel: HomeViewModel by viewModel()
    val wamUserConfig: WamUserConfig by inject()
    val analytics: AnalyticsTracker by inject()
    val router get() = getRouter()

    var initialTitle: String? = null
    var selectedMenuId: String? = null
    var currentTitle: String? = null
    var navigationParams: Any? = null
    var infoToPlayer: InfoToPlayerVO? = null
    var pendingPlayerInfo: InfoToPlayerVO? = null
    val drawerOpenState: MutableState<Boolean> = mutableStateOf(false)

    override val layoutId: Int
        get() = R.layout.activity_main

    fun mainViewModel() = mainViewModel

    fun analytics() = analytics

    override fun init() {
        binding.lifecycleOwner = this
        (binding as app.databinding.ActivityMainBinding).viewModel = mainViewModel
        SessionHolder.session = SessionHolder.Session(this)
        router.attachMainActivity(this)
        lifecycleScope.launch { loadAdvertisingId(this@MainActivity) }
        showScreen(intent)
    }

    override fun restoreState(savedInstanceState: Bundle) {
        errorHandler.restoreCurrentScreen(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        showScreen(intent)
    }

    /** The screen AppNavigator handed on, else home. */
    fun showScreen(intent: Intent) {
        val screen = intent.getSerializableExtra("SCREEN") as? Navigation2 ?: Navigation2.DeepLinkProfile()
        errorHandler.navigate(screen, this)
    }

    fun clearPendingInfo() {
        pendingPlayerInfo = null
    }

    fun resumePlayback() {
        pendingPlayerInfo?.let { onPlayContent(it) }
        clearPendingInfo()
    }

    fun onItemsLoaded(items: List<ToolbarMenuItem>) {
        setupToolbarMenu(items)
    }

    fun setupToolbarMenu(items: List<ToolbarMenuItem>) {
        binding.bottomNavigation.reset()
    }

    fun setupBottomNavigation(items: List<MenuItem>) {
        items.firstOrNull()?.let { openSection(this, it.type, false, null, it.title, 4) }
    }

    override fun handleAction(action: Destination, navigate: Boolean, displayItem: app.model.ActionItem?, deepLink: Boolean) {
        errorHandler.navigate(Navigation2.OpenLink(action.toString()), this)
    }

    override fun onChannelFilter(filter: app.model.FilterRow) {
        errorHandler.navigate(Navigation2.ApplyFilters(filter), this)
    }

    override fun onPlayContent(infoToPlayer: InfoToPlayerVO) {
        this.infoToPlayer = infoToPlayer
        errorHandler.navigate(Navigation2.OpenPlayer(infoToPlayer), this)
    }

    override fun onPlayerInfo(infoToPlayer: InfoToPlayerVO) {
        pendingPlayerInfo = infoToPlayer
    }

    override fun startPurchase(infoToPlayer: InfoToPlayerVO) {
        onPlayContent(infoToPlayer)
    }

    override fun trackContentClick(eventName: String, title: String, assetId: String?, recommendationType: String?) {
        analytics.trackContentClick(eventName, title, assetId, recommendationType)
    }

    override fun notifySelection(id: String?, title: String?, subtitle: String?, imageUrl: String?) {
        errorHandler.navigate(Navigation2.OpenContentInfo(id.orEmpty(), title, subtitle, imageUrl, null), this)
    }

    override fun onItemClick(item: app.model.ActionItem, section: app.model.Section?, row: Int?, column: Int?) {
        handleAction(item.destination)
    }

    companion object {
        /** Opens the section of a menu entry; mask is the compiled default-argument mask. */
        @JvmStatic
        fun openSection(activity: MainActivity, type: MenuType, fromMenu: Boolean, params: Any?, title: String?, mask: Int) {
            activity.currentTitle = title
            activity.errorHandler.navigate(Navigation2.OpenLauncher(type.name), activity)
        }

        @JvmStatic
        fun openDestination(activity: MainActivity, destination: Destination, fromMenu: Boolean, params: Any?, title: String?, mask: Int) {
            activity.currentTitle = title
            activity.handleAction(destination)
        }

        @JvmStatic
        fun navigateToSectionDefault(activity: MainActivity, sectionId: String?, fromMenu: Boolean, params: Any?, title: String?, mask: Int) {
            activity.currentTitle = title
            activity.errorHandler.navigate(Navigation2.OpenLauncher(sectionId.orEmpty()), activity)
        }
    }
}
