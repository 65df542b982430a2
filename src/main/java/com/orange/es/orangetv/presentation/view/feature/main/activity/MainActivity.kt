package com.orange.es.orangetv.presentation.view.feature.main.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import analytics3.AnalyticsTracker
import app.channels.ContentType
import app.content.model.ActionItem
import app.content.model.ContentHorizontalVO
import app.content.model.RecordingHorizontalVO
import app.model2.ContentType as ContentType2
import app.vps.CastCrewVO
import viewmodel.callbacks.PlayerViewModel
import app.content.model.FilterRow
import app.content.model.Section
import app.databinding.BottomNavigationBinding
import app.home.HomeViewModel
import app.cast.CastRouteManager
import app.mainmenu.ui.ObserveCastFlowJob
import app.home.loadAdvertisingId
import app.mainmenu.ui.EpgAlertContent
import app.mainmenu.ui.DidomiNoticeListener
import app.mainmenu.ui.FcmTokenListener
import com.google.firebase.messaging.FirebaseMessaging
import com.orange.es.orangetv.presentation.view.feature.downloads.DownloadService
import io.didomi.sdk.Didomi
import app.home.loadFilteredList
import app.home.postAwaitedList
import app.menu.MenuAdapter
import app.model.ToolbarMenuItem
import app.mapping.buildMenuItems
import app.api.ItemMenuVO
import app.api.ProfileMenuParams
import analytics3.EventType
import app.profilemenu.ProfileDialog
import app.profilemenu.ProfileMenuContent
import app.theme.AppTheme
import app.navigation.SettingsNavigator
import app.navigation.ActionHandler
import app.navigation.ActionListModel
import app.navigation.ActionLongClickHandler
import app.navigation.AppDependencies
import app.navigation.BackPressListener
import app.navigation.ChannelListener
import app.navigation.NavigationCommand
import app.navigation.Event
import app.navigation.ContentNavigationListener
import app.navigation.Notifier
import app.navigation.PurchaseListener
import app.navigation.SceneListener
import app.navigation.TeamSelectionListener
import app.navigation.ViewUtils
import channels.SessionHolder
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.base.BaseActivity
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityStatus
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityVO
import com.orange.es.orangetv.presentation.view.feature.nrs.model.NrsVo
import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO
import com.orange.es.orangetv.presentation.view.feature.notifications.model.DeepLink
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WamUserConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import navigation2.Destination
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingsItemVO
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.pin.ProfileEvent
import profiles.ProfileSelectionFragment

/**
 * The main screen: toolbar, bottom navigation and drawer around main_frame_layout, where
 * AppNavigator shows home (SceneFragment), the profile choice and the other sections.
 * Started by AppNavigator with SCREEN (a DeepLinkProfile) or by a link with DEEP_LINK_URL.
 */
class MainActivity : BaseActivity<BottomNavigationBinding>(), ActionHandler, ChannelListener, SceneListener,
    PurchaseListener, Notifier, ActionLongClickHandler, TeamSelectionListener, ContentNavigationListener, BackPressListener, ActionListModel,
    app.navigation.DownloadsListener, SettingsNavigator, app.navigation.DismissListener {

    val mainViewModel: HomeViewModel by viewModel()
    /** Asks a service's eligibility answer (the screen to show for it). */
    val eligibilityViewModel: PlayerViewModel by viewModel()
    val wamUserConfig: WamUserConfig by inject()
    val analytics: AnalyticsTracker by inject()

    /** The app navigator (AppNavigator), under the names its callers use. */
    val navigator: AppDependencies get() = errorHandler
    val appDependencies: AppDependencies get() = errorHandler

    var profile: ProfileVO? = null
    var eligibilityStatus: EligibilityStatus? = null
    var currentPage: String? = null
    var currentTitle: String? = null
    var initialTitle: String? = null
    var selectedMenuId: String? = null
    var navigationParams: Map<String, Any?>? = null
    var navigationContent: NavigationContentVO? = null
    var pendingNavigationContent: NavigationContentVO? = null
    var infoToPlayer: InfoToPlayerVO? = null
    var pendingPlayerInfo: InfoToPlayerVO? = null

    /** The profile menu: a drawer on phones, a dialog container on large screens. */
    val drawerOpenState: MutableState<Boolean> = mutableStateOf(false)
    var drawerLayout: DrawerLayout? = null
    var drawerContent: ComposeView? = null
    var bottomSheetView: ComposeView? = null
    /** The reminder whose programme has begun, shown as its notice (EpgAlertContent) until closed. */
    val epgAlert: MutableState<EpgProgramVO?> = mutableStateOf(null)
    var epgAlertJob: Job? = null
    private var didomiNoticeListener: DidomiNoticeListener? = null

    override val layoutId: Int
        get() = R.layout.activity_main

    fun mainViewModel() = mainViewModel

    fun wamUserConfig() = wamUserConfig

    fun analytics() = analytics

    fun navigator() = navigator

    fun router() = router

    fun binding() = binding

    override fun init() {
        binding.setViewModel(mainViewModel)
        SessionHolder.session = SessionHolder.Session(this)
        router.attachMainActivity(this)
        CastRouteManager.watchRoutes(this)
        lifecycleScope.launch { ObserveCastFlowJob(this@MainActivity).observe() }
        lifecycleScope.launch { loadAdvertisingId(this@MainActivity) }
        // The server's main menu in the bottom navigation, built again for each profile (its picture on the profile entry).
        mainViewModel._activeProfilesSelectedProfileState.observe(this) {
            profile = it
            mainViewModel.loadMenu(it, buildMenuItems(mainViewModel.getDcsConfig()?.mobileMenuGuiaTV?.mainMenu?.items.orEmpty(), true, false), binding.mainBottomNavigation.itemIconSize)
        }
        mainViewModel.sessionHolder.observe(this) { setupBottomNavigation(it) }
        mainViewModel.navigationLiveData.observe(this) { (it as Event<*>).getContentIfNotHandled()?.let { screen -> errorHandler.navigate(screen as NavigationCommand, this) } }
        // Home takes its section from the configuration: the first screen is shown once it is loaded, and the
        // server's top-left menu is loaded from it.
        mainViewModel.globalConfig.observe(this) {
            if (supportFragmentManager.findFragmentById(R.id.main_frame_layout) == null) showScreen(intent)
            lifecycleScope.launch { postAwaitedList(async { loadFilteredList(mainViewModel) }, mainViewModel) }
            setupTopRightMenu()
        }
        // The screens' toolbar settings (home's shows the top-left menu) and the top-left menu.
        mainViewModel.toolbarInfo.observe(this) { binding.mainToolbar.bind(it, this) }
        mainViewModel.navHolder.observe(this) { onItemsLoaded(it) }
        mainViewModel.loadDcsConfig()
        // The profile's nearest reminder (HomeViewModel.currentProgram) shows its notice when its programme starts.
        mainViewModel.currentProgram.value.observe(this) { program ->
            epgAlertJob?.cancel()
            epgAlertJob = program?.let { lifecycleScope.launch { delay(it.startTime - System.currentTimeMillis()); epgAlert.value = it } }
        }
        // A service's eligibility answer opens the screen of its style; an automatic one runs its first action.
        eligibilityViewModel.eligibilityResultLiveData.observe(this) { it.getContentIfNotHandled()?.let { vo -> showEligibility(vo) } }
        eligibilityViewModel.nrsResultLiveData.observe(this) { (it.getContentIfNotHandled() as NrsVo?)?.let { nrs -> errorHandler.navigate(NavigationCommand.OpenNrs(null, nrs), this) } }
        // A service's status: an active one opens its app's link, any other asks the service's eligibility answer.
        eligibilityViewModel.contentResultLiveData.observe(this) {
            val status = it.getContentIfNotHandled() ?: return@observe
            eligibilityStatus = status
            if (status is EligibilityStatus.Active) eligibilityViewModel.fetchPlayerInfo(status, true) else eligibilityViewModel.checkEligibility(status, ViewUtils.isTablet(this))
        }
        addContentView(ComposeView(this).apply { setContent { AppTheme.ThemedContent { epgAlert.value?.let { EpgAlertContent(it, this@MainActivity)({ epgAlert.value = null }) } } } }, ViewGroup.LayoutParams(0, 0))
        startServices()
    }

    override fun restoreState(savedInstanceState: Bundle) {
        errorHandler.restoreCurrentScreen(this)
    }

    /** A link opened while the app runs comes back here (CLEAR_TOP and SINGLE_TOP). */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        showScreen(intent)
    }

    /**
     * The screen AppNavigator handed on, else home. Home of a user with no profile chosen yet
     * (no profile in the screen and none stored from an earlier session) is the profile choice,
     * which goes on to home with the chosen profile.
     */
    fun showScreen(intent: Intent) {
        val link = intent.getStringExtra(DeepLink.DEEP_LINK_URL)
        val screen = intent.getSerializableExtra("SCREEN") as? NavigationCommand.DeepLinkProfile
            ?: intent.getParcelableExtra<DeepLink>(DeepLink.DEEP_LINK)?.let { NavigationCommand.DeepLinkProfile(it) }
            ?: link?.let { NavigationCommand.DeepLinkProfile(DeepLink(android.net.Uri.parse(it))) }
            ?: NavigationCommand.DeepLinkProfile()
        screen.profile?.let { profile = it }
        if (screen.profile == null && profile == null && WasABI.wamConfig.lastProfileId == null) {
            errorHandler.navigate(NavigationCommand.SelectProfile(null, false), this)
        } else {
            errorHandler.navigate(screen, this)
        }
    }

    fun clearPendingInfo() {
        pendingPlayerInfo = null
    }

    /** Plays what waited for the PIN or the parental check, once it was given. */
    fun resumePlayback() {
        pendingPlayerInfo?.let { startPlayback(it) }
        clearPendingInfo()
    }

    fun startPlayback(infoToPlayer: InfoToPlayerVO) {
        this.infoToPlayer = infoToPlayer
        errorHandler.navigate(NavigationCommand.OpenPlayer(infoToPlayer), this)
    }

    fun playContent(id: String, service: String, label: String?) {
        errorHandler.navigate(NavigationCommand.OpenAsset(id, label), this)
    }

    fun openContentDetail(id: String) {
        errorHandler.navigate(NavigationCommand.OpenAsset(id), this)
    }

    fun openSeriesDetail(id: String) {
        errorHandler.navigate(NavigationCommand.OpenAsset(id, isSeries = true), this)
    }

    /** The parental PIN before a restricted content (the pending one plays once it is given). */
    fun showFloatingContent() {
        errorHandler.navigate(NavigationCommand.DismissDialog(), this)
    }

    override fun onRestrictedRating() = showFloatingContent()

    /** The PIN dialog took the right PIN: the screens that asked for it go on. */
    override fun onPinSuccess() = supportFragmentManager.fragments.forEach { (it as? BackPressListener)?.onPinSuccess() }

    /** Back stays the activity's own (BackPressListener's is for screens). */
    override fun onBackPressed() = super<BaseActivity>.onBackPressed()

    fun onItemsLoaded(items: List<ToolbarMenuItem>) {
        setupToolbarMenu(items)
    }

    fun setupToolbarMenu(items: List<ToolbarMenuItem>) {
        initialTitle = items.firstOrNull()?.title
        // A chosen entry opens its section, keeps its title and reports the navigation.
        binding.mainToolbar.binding?.listView?.adapter = MenuAdapter(items) { item, _ ->
            errorHandler.navigate(NavigationCommand.OpenLauncher(item.id), this, false, true)
            initialTitle = item.title.toString()
            analytics.trackNavigation(EventType.PAGE, item.id)
        }
    }

    fun setupBottomNavigation(items: List<ItemMenuVO>) {
        binding.mainBottomNavigation.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        if (items.isEmpty()) return
        binding.mainBottomNavigation.setItems(items)
        // An entry opens its section; the cast entry only opens the route dialog (in the view).
        binding.mainBottomNavigation.setOnBottomNavigationItemSelectedListener { item ->
            if (item.deepLink != ContentType.CAST) {
                openSection(this, item.deepLink, true, null, item.entryPoint, 4)
                selectedMenuId = item.id.toString()
            }
        }
    }

    /** Back to the section on top of the stack, dropping the fragments above it. */
    fun resetTopFragment() {
        errorHandler.restoreCurrentScreen(this)
    }

    override fun handleAction(action: Destination, navigate: Boolean, displayItem: ActionItem?, deepLink: Boolean) {
        val screen = when (action) {
            // A scene's rows (a getRows action) open on the scene landing.
            is Destination.QueryDestination -> return notifySelection(action.id, null, null, null)
            // A content's presentation screen (a movie's or a series' card) is its sheet.
            is Destination.InfoDestination -> return if ((displayItem as? ContentHorizontalVO)?.isSeries == true) openSeriesDetail(action.id) else openContentDetail(action.id)
            // A movie (a link's, a downloadable's) and a series or an episode (a link's, where to watch it).
            is Destination.LoginDestination -> return openContentDetail(action.id)
            is Destination.NumberedDestination -> return openSeriesDetail(action.id)
            // A recording (my content hands it without its card) plays as my content plays recordings;
            // a programme's play action names its channel, which plays live.
            is Destination.DetailDestination -> return startPlayback(
                if (displayItem == null || displayItem is RecordingHorizontalVO) InfoToPlayerVO(id = action.id, type = ContentType2.NPVR, service = "RECORDS", title = displayItem?.name.orEmpty())
                else InfoToPlayerVO(id = action.id, type = ContentType2.LIVE, channelId = action.id, title = displayItem.name.orEmpty())
            )
            // A channel: the live player on it.
            is Destination.LabeledDestination -> return startPlayback(InfoToPlayerVO(id = action.id, type = ContentType2.LIVE, channelId = action.id, title = action.label.orEmpty()))
            // A content's share: the share screen with its link.
            is Destination.TitledRowDestination -> NavigationCommand.OpenPreference(action)
            // A member of a cast & crew row: the member's page; another favourite is a programme: its sheet.
            is Destination.FavoritesDestination ->
                if (displayItem is CastCrewVO) NavigationCommand.OpenChannel(action.id) else NavigationCommand.OpenPis(action.id, null, null, false, null, false)
            is Destination.JwtDestination -> NavigationCommand.OpenJwt(action.id)
            is Destination.ShelfDestination -> NavigationCommand.OpenOther()
            is Destination.GuideDestination -> NavigationCommand.OpenSection(action.id)
            // A line-up's see-all (all channels, the favourite ones): the channels, as the menu's Canales opens them.
            is Destination.SeeAllChannels -> NavigationCommand.OpenSection("")
            is Destination.ElementsDestination.SeeAll -> NavigationCommand.OpenElementsRow(action.elementsInfo, action.selectedRow, action.recordParamsVO)
            is Destination.ElementsDestination.Alerts -> NavigationCommand.OpenElementsList(action.elementsInfo)
            is Destination.ElementsDestination.Corners -> NavigationCommand.OpenElementsList(action.elementsInfo)
            is Destination.ElementsDestination.Purchases -> NavigationCommand.OpenElementsList(action.elementsInfo)
            is Destination.ElementsDestination.Recordings -> NavigationCommand.OpenElementsList(action.elementsInfo)
            is Destination.ElementsDestination.Rentals -> NavigationCommand.OpenElementsList(action.elementsInfo)
            is Destination.ElementsDestination.Watching -> NavigationCommand.OpenElementsList(action.elementsInfo)
            is Destination.ElementsDestination.ScheduleRecordings -> NavigationCommand.OpenElementsList(action.elementsInfo)
            is Destination.ElementsDestination.WishList -> NavigationCommand.OpenElementsList(action.elementsInfo)
            is Destination.ElementsDestination.MoreContents -> NavigationCommand.OpenLink(action.title)
            // Subscribing to a service (a card's, the sheet's answer for a service to subscribe to):
            // its eligibility screen, from the service's answer.
            is Destination.TitledDestination, is Destination.TagDestination -> {
                eligibilityStatus = EligibilityStatus.Subscription(action.id, action.id, (action as? Destination.TitledDestination)?.title.orEmpty())
                return eligibilityViewModel.checkEligibility(eligibilityStatus!!, false)
            }
            // A content of a service (the sheet's answer for a service the household has or lacks): the service's status.
            is Destination.DeepLinkDestination -> return eligibilityViewModel.checkServiceStatus(action.deepLink, action.service, null)
            else -> NavigationCommand.OpenLink(action.toString())
        }
        errorHandler.navigate(screen, this)
    }

    /** The screen of an eligibility answer, by its style (the NRS screen for the others). */
    fun showEligibility(vo: EligibilityVO) {
        if (vo is EligibilityVO.Style1Zone1ButtonAutoExecutionVO || vo is EligibilityVO.StyleNISVO) {
            return handleAction(vo.actions[0].action, false, null, false)
        }
        val page = currentPage.orEmpty()
        val title = currentTitle.orEmpty()
        val screen = when (vo) {
            is EligibilityVO.Style1ZoneNoButtonsVO -> NavigationCommand.EligibilityPurchase(eligibilityStatus, vo, page, title)
            is EligibilityVO.Style1Zone1ButtonVO -> NavigationCommand.EligibilityDialog(eligibilityStatus, vo, page, title)
            is EligibilityVO.Style1Zone2ButtonsVO -> NavigationCommand.EligibilityRent(eligibilityStatus, vo, page, title)
            is EligibilityVO.Style3ZonesNoButtonsVO -> NavigationCommand.EligibilityNotice(eligibilityStatus, vo, page, title)
            is EligibilityVO.Style3Zones1ButtonVO -> NavigationCommand.EligibilityOffer(eligibilityStatus, vo, page, title)
            is EligibilityVO.Style3Zones2ButtonsVO -> NavigationCommand.EligibilityUpsell(eligibilityStatus, vo, page, title)
            is EligibilityVO.StyleNRSOldVO -> NavigationCommand.OpenNrs(vo.entryPoint, null)
            else -> NavigationCommand.OpenNrs(null, null)
        }
        errorHandler.navigate(screen, this)
    }

    override fun onChannelFilter(filter: FilterRow) {
        errorHandler.navigate(NavigationCommand.ApplyFilters(filter), this)
    }

    override fun onPlayContent(infoToPlayer: InfoToPlayerVO) {
        startPlayback(infoToPlayer)
    }

    /** The content sheet hands over a content it may play (an open ticket, a verified Play, a trailer). */
    override fun onPlayerInfo(infoToPlayer: InfoToPlayerVO) = startPlayback(infoToPlayer)

    override fun startPurchase(infoToPlayer: InfoToPlayerVO) {
        startPlayback(infoToPlayer)
    }

    override fun trackContentClick(eventName: String, title: String, assetId: String?, recommendationType: String?) {
        analytics.trackScreenLoad(eventName)
    }

    override fun notifySelection(id: String?, title: String?, subtitle: String?, imageUrl: String?) {
        errorHandler.navigate(NavigationCommand.OpenContentInfo(id.orEmpty(), title, subtitle, imageUrl, null), this)
    }

    override fun onItemClick(item: ActionItem, section: Section?, row: Int?, column: Int?) {
        handleAction(item.action.destination, displayItem = item)
    }

    /**
     * Binds the menu views of this activity, assigns the menu icons and renders the profile menu
     * (items: the server menu built by buildMenuItems).
     */
    fun initProfileMenu(items: List<ItemMenuVO>) {
        val activity = this
        // Set up the drawer content ComposeView.
        val drawer = activity.findViewById<ComposeView>(R.id.compose_drawer)
        // Each call looks up the views again and overwrites the activity's references.
        activity.drawerContent = drawer

        // Grab the actual DrawerLayout container.
        activity.drawerLayout = activity.findViewById<DrawerLayout>(R.id.drawer_layout)

        // Find the additional dialog container view.
        activity.bottomSheetView =
            activity.findViewById<ComposeView>(R.id.compose_dialog_container)

        // The profile may be null and is passed to the menu params as it is.
        val profile: ProfileVO? = activity.profile

        // Icons are chosen by the item's deep link type.
        items.forEach { item ->
            when (item.deepLink) {
                ContentType.MY_ORANGE -> item.imageRes = R.drawable.ic_menu_myorange
                ContentType.MY_ACCOUNT -> item.imageRes = R.drawable.ic_user
                ContentType.SETTINGS -> item.imageRes = R.drawable.ic_menu_settings
                ContentType.CLOSE_SESSION -> item.imageRes = R.drawable.ic_exit
                ContentType.CHANGE_PROFILE -> item.imageRes = R.drawable.ic_profiles

                else -> {
                    /* no-op */
                }
            }
        }

        // Every menu item navigates; four of them also report a screen view, three under a name
        // that differs from the id.
        val onProfileClick = { item: ItemMenuVO ->
            MainActivity.openDestination(activity, item.deepLink, false, null, item.entryPoint, 6)
            when (item.entryPoint) {
                "Home_Mycontent" -> activity.analytics().trackNavigation(EventType.PAGE, "Home_Mycontent")
                "changeProfile" -> activity.analytics().trackNavigation(EventType.PAGE, "Perfiles")
                "ajustes" -> activity.analytics().trackNavigation(EventType.PAGE, "topConfig")
                "MyOrange" -> activity.analytics().trackNavigation(EventType.PAGE, "MyOrange")
            }
        }
        // Tablets have no drawer to close, so the drawer state is reset and the bottom sheet
        // hidden instead.
        val onDismiss: () -> Unit = {
            if (ViewUtils.isTablet(activity)) {
                activity.drawerOpenState.value = false
                activity.bottomSheetView?.visibility = View.GONE
            } else {
                activity.drawerLayout?.closeDrawer(Gravity.START)
            }
        }

        val params = ProfileMenuParams(
            currentProfile = profile,
            menuItems = items,
            onOptionClick = onProfileClick,
            onDismiss = onDismiss
        )

        // Large screens show the menu in the dialog container made visible here; other screens
        // show it in the drawer.
        if (ViewUtils.isLargeScreen(activity)) {
            // Show the dialog container and set its content.
            activity.bottomSheetView?.apply {
                this.setVisibility(View.VISIBLE)
                // The dialog shows while the drawer state is open (ProfileMenuHost and
                // ProfileDialogContent in compiled form).
                this.setContent {
                    AppTheme.ThemedContent { if (activity.drawerOpenState.value) ProfileDialog(params) }
                }
            }
        } else {
            // Otherwise render the menu inside the drawer (ProfileMenuWrapper and ProfileMenuSection
            // in compiled form).
            activity.drawerContent?.setContent {
                AppTheme.ThemedContent { ProfileMenuContent(params) }
            }
        }
    }

    /** The server's profiles menu, opened in the drawer (the dialog container on tablets). */
    fun openProfileMenu() {
        // This is the profile's own menu: its settings entry (PROFILE under profile personalization,
        // which makes the main menu's settings entry the profile's) opens the settings.
        initProfileMenu(buildMenuItems(mainViewModel.getDcsConfig()?.profilesMenu?.items.orEmpty(), true, false)
            .map { if (it.deepLink == ContentType.PROFILE) ItemMenuVO(it.id, it.entryPoint, it.title, ContentType.SETTINGS, it.showAnonymous, it.showLogged) else it })
        if (ViewUtils.isTablet(this)) drawerOpenState.value = true else drawerLayout?.openDrawer(Gravity.START)
    }

    /**
     * Opens the section of a menu entry or a link: home and scenes in main_frame_layout, the
     * other sections on their own screens.
     */
    fun navigateToSection(type: ContentType, fromMenu: Boolean = false, content: NavigationContentVO? = null, entryPoint: String? = null) {
        currentTitle = entryPoint
        navigationContent = content
        val screen = when (type) {
            ContentType.SEARCH -> NavigationCommand.SetVisible(true)
            // The channels are the guide's (its channel list, with the favourites among its filters).
            ContentType.GUIDE, ContentType.LIVE_CHANNELS -> NavigationCommand.OpenSection(entryPoint.orEmpty())
            ContentType.DOWNLOADS -> NavigationCommand.SetEnabled(false)
            ContentType.SETTINGS -> NavigationCommand.ExitScreen()
            ContentType.SUBSCRIPTIONS -> NavigationCommand.ExitApp()
            ContentType.MY_ORANGE -> NavigationCommand.OpenContent(entryPoint)
            ContentType.MY_ACCOUNT -> NavigationCommand.OpenMyOrangeEntry(entryPoint.orEmpty())
            ContentType.CHANGE_PROFILE -> NavigationCommand.SelectProfile(profile, true)
            ContentType.PROFILE -> return openProfileMenu()
            ContentType.CLOSE_SESSION -> return mainViewModel.logoutUser()
            else -> NavigationCommand.OpenLauncher(entryPoint.orEmpty())
        }
        errorHandler.navigate(screen, this, fromMenu)
    }

    companion object {
        /**
         * The compiled default-argument forms of [navigateToSection] its callers use: bit 1 of
         * mask leaves fromMenu, bit 2 content and bit 3 entryPoint at their defaults.
         */
        @JvmStatic
        fun navigateToSectionDefault(activity: MainActivity, type: ContentType, fromMenu: Boolean, content: NavigationContentVO?, entryPoint: String?, mask: Int) =
            activity.navigateToSection(
                type,
                if (mask and 2 != 0) false else fromMenu,
                if (mask and 4 != 0) null else content,
                if (mask and 8 != 0) null else entryPoint
            )

        @JvmStatic
        fun openSection(activity: MainActivity, type: ContentType, fromMenu: Boolean, content: NavigationContentVO?, entryPoint: String?, mask: Int) =
            navigateToSectionDefault(activity, type, fromMenu, content, entryPoint, mask)

        @JvmStatic
        fun openDestination(activity: MainActivity, type: ContentType, fromMenu: Boolean, content: NavigationContentVO?, entryPoint: String?, mask: Int) =
            navigateToSectionDefault(activity, type, fromMenu, content, entryPoint, mask)
    }

    /**
     * What the main screen sets going when it starts: the push token's registration, the consent
     * notice's listener, the download service, and the screens the app's links open.
     */
    fun startServices() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener(this))
        didomiNoticeListener = DidomiNoticeListener(this).also { Didomi.getInstance().addEventListener(it) }
        startService(Intent(this, DownloadService::class.java))
        mainViewModel.deepLinkNavigationLiveData.observe(this) { (it as Event<*>).getContentIfNotHandled()?.let { destination -> openDeepLink(destination as Destination) } }
    }

    override fun onDestroy() {
        didomiNoticeListener?.let { Didomi.getInstance().removeEventListener(it) }
        didomiNoticeListener = null
        super.onDestroy()
    }

    /** A link's destination (HomeViewModel.openDeepLink): a settings link opens the settings; a content, a channel or the QR login opens as the screens' destinations do. */
    fun openDeepLink(destination: Destination) {
        if (destination is Destination.KeyDestination) navigateToSection(ContentType.SETTINGS) else handleAction(destination, true, null, true)
    }

    /** The server's top-right menu in the toolbar: its search entry opens the search. */
    fun setupTopRightMenu() {
        binding.mainToolbar.bindTopRightMenu(buildMenuItems(mainViewModel.getDcsConfig()?.mobileMenuGuiaTV?.topRightMenu?.items.orEmpty(), true, false)) { item ->
            openSection(this, item.deepLink, true, null, item.entryPoint, 4)
        }
    }

    // The downloads screen's host (DownloadsListener), as on the no-connection screen: a download plays offline.
    override fun showDownload(downloadVO: download.DownloadVO) =
        errorHandler.navigate(NavigationCommand.ResumePlayer(app.ads.toInfoToPlayerVo(downloadVO)), this)

    override fun onSeriesSelected(seriesId: String) = openSeriesDetail(seriesId)

    override fun setupToolbar(toolbar: app.model.ToolbarSettings) = binding.mainToolbar.bind(toolbar, this)

    // SettingsNavigator: the settings list and detail screens open an item, a link's notice and go back here.
    override fun show(settingsItem: SettingsItemVO) = errorHandler.navigate(NavigationCommand.OpenSettingsItem(settingsItem), this)

    override fun showInfoWebLink(link: String) = errorHandler.navigate(NavigationCommand.OpenNrs(link, null), this)

    override fun goBack() = onBackPressedDispatcher.onBackPressed()

    /** DismissListener: a profile dialog closed (the edition after a change); the profile choice shown reloads its profiles. */
    override fun onDismiss() {
        supportFragmentManager.fragments.forEach { (it as? ProfileSelectionFragment)?.viewModel?.dispatchIntent(ProfileEvent.RefreshProfiles) }
    }
}
