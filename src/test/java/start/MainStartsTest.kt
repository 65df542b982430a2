package start

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageButton
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.channels.ContentType
import app.channels.WifiStatusMonitor
import app.download.ui.DownloadsFragment
import app.mainmenu.ui.DidomiNoticeListener
import app.mainmenu.ui.FcmTokenListener
import app.noconnection.NoConnexionFragment
import app.playback3.BrariLorFragment
import app.settings.detail.SettingsFragment
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.RemoteMessage
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.downloads.DownloadService
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.orangetv.presentation.view.feature.noconnexion.activity.NoConnexionActivity
import com.orange.es.orangetv.presentation.view.feature.notifications.model.DeepLink
import com.orange.es.orangetv.presentation.view.feature.notifications.service.PushNotificationsService
import com.orange.es.orangetv.presentation.view.feature.player.activity.PlayerActivity
import com.orange.es.orangetv.presentation.view.feature.splash.activity.SplashActivity
import io.didomi.sdk.Didomi
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.ShowNoticeEvent
import loginqr.LoginQrDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import search2.SearchFragment
import start.Session.idleUntil

/** What the main screen sets going from the app's start: links, the no-connection screen, push,
 * consent, downloads, and its settings and search entries. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MainStartsTest {
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()
    @get:Rule(order = 0)
    val process = AppProcess()

    private val app get() = RuntimeEnvironment.getApplication()

    /** A movie's link opens its sheet over home; a channel's link (opened while the app runs) its
     * player, and a QR login link the QR login dialog. */
    @Test
    fun aLinkOpensItsScreen() {
        Session.logInWithProfile("11")
        val host = Robolectric.buildActivity(MainActivity::class.java, launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://tv.provider.example/es/vps/MOV_001")))).setup()
        compose.mainClock.autoAdvance = false
        var sheet: BrariLorFragment? = null
        idleUntil { compose.mainClock.advanceTimeBy(100); sheet = host.get().supportFragmentManager.fragments.filterIsInstance<BrariLorFragment>().firstOrNull(); sheet != null }
        idleUntil { compose.mainClock.advanceTimeBy(100); sheet!!.getViewModel().stateFlow.value.let { it.vpsVo != null && !it.isLoading } }
        assertEquals("MOV_001", sheet!!.getViewModel().stateFlow.value.vpsVo!!.externalId)

        while (shadowOf(app).nextStartedActivity != null) Unit
        host.newIntent(Intent(app, MainActivity::class.java).putExtra(DeepLink.DEEP_LINK_URL, "https://tv.provider.example/es/vps/CH_FUT?extChId=CH_FUT"))
        var player: Intent? = null
        idleUntil { compose.mainClock.advanceTimeBy(100); player = shadowOf(app).nextStartedActivity; player != null }
        assertEquals(PlayerActivity::class.java.name, player!!.component!!.className)

        host.newIntent(Intent(app, MainActivity::class.java).putExtra(DeepLink.DEEP_LINK_URL, "https://tv.provider.example/es/LoginQR/eyJhbGciOiJIUzI1NiJ9.e30.c2lnbg"))
        idleUntil { compose.mainClock.advanceTimeBy(100); host.get().supportFragmentManager.fragments.any { it is LoginQrDialog } }
        host.pause().stop().destroy()
    }

    /** The QR login dialog's OK hands the device that showed the code the user's own credentials,
     * which the server takes. */
    @Test
    fun theQrLoginDialogsOkGrantsTheOtherDevice() {
        Session.logInWithProfile("11")
        val host = Robolectric.buildActivity(MainActivity::class.java, launch(Intent())).setup()
        val token = "eyJhbGciOiJIUzI1NiJ9.e30.c2lnbg"
        host.newIntent(Intent(app, MainActivity::class.java).putExtra(DeepLink.DEEP_LINK_URL, "https://tv.provider.example/es/LoginQR/$token"))
        var dialog: LoginQrDialog? = null
        idleUntil { dialog = host.get().supportFragmentManager.fragments.filterIsInstance<LoginQrDialog>().firstOrNull(); dialog?.binding != null }
        dialog!!.binding!!.loginQrDialogButtonOk.performClick()
        idleUntil { dialog!!.viewModel.liveData.value == token }
        host.pause().stop().destroy()
    }

    /** A series' link opens the series' sheet: its seasons. */
    @Test
    fun aSeriesLinkOpensItsSheet() = withLinkedSheet("https://tv.provider.example/es/vps/SER_001") { sheet ->
        idleUntil { compose.mainClock.advanceTimeBy(100); sheet.getViewModel().stateFlow.value.vpsVo != null }
        assertEquals("SER_001", sheet.getViewModel().stateFlow.value.vpsVo!!.externalId)
        assertEquals(2, sheet.getViewModel().stateFlow.value.vpsVo!!.seriesSeasons!!.size)
    }

    /** A series' link with a season and an episode opens where the resolver leads: the episode it finds (the season's
     * list, the episode of that number) handed to the series' sheet (DeepLinkHandler: an episode is a numbered destination). */
    @Test
    fun aSeriesLinkWithSeasonAndEpisodeOpensTheEpisodeOnTheSeriesSheet() = withLinkedSheet("https://tv.provider.example/es/vps/SER_001?ssn=1&sen=2") { sheet ->
        assertEquals("EP_001_1_2", sheet.requireArguments().getString("VPS_ID"))
        assertEquals(true, sheet.requireArguments().getBoolean("IS_SERIES"))
    }

    /** Starts the app with this link and checks the content sheet it opens over home. */
    private fun withLinkedSheet(link: String, check: (BrariLorFragment) -> Unit) {
        Session.logInWithProfile("11")
        val host = Robolectric.buildActivity(MainActivity::class.java, launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)))).setup()
        compose.mainClock.autoAdvance = false
        var sheet: BrariLorFragment? = null
        idleUntil { compose.mainClock.advanceTimeBy(100); sheet = host.get().supportFragmentManager.fragments.filterIsInstance<BrariLorFragment>().firstOrNull(); sheet != null }
        check(sheet!!)
        host.pause().stop().destroy()
    }

    /** Started with no network, a remembered user's splash opens the no-connection screen, whose
     * downloads button opens the stored downloads. */
    @Test
    fun withNoNetworkTheNoConnectionScreenOpensTheDownloads() {
        Session.logIn()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val host = Robolectric.buildActivity(NoConnexionActivity::class.java, launch(Intent(app, SplashActivity::class.java))).setup()
        val screen = host.get()
        var fragment: NoConnexionFragment? = null
        idleUntil { fragment = screen.supportFragmentManager.findFragmentById(R.id.no_connexion_frame_layout) as? NoConnexionFragment; fragment?.binding?.firstButton?.visibility == View.VISIBLE }
        fragment!!.binding!!.firstButton.performClick()
        idleUntil { screen.supportFragmentManager.findFragmentById(R.id.no_connexion_frame_layout) is DownloadsFragment }
        assertEquals(true, screen.supportFragmentManager.findFragmentById(R.id.no_connexion_frame_layout)!!.requireArguments().getBoolean("no_internet"))
        host.pause().stop().destroy()
    }

    /** The main screen's start: the push token it is given reaches the backend, its consent-notice
     * listener is registered with the consent SDK, and the download service runs and follows Wi-Fi. */
    @Test
    fun theMainScreenRegistersItsPushTokenAndConsentListenerAndStartsTheDownloadService() {
        Session.logInWithProfile("11")
        while (shadowOf(app).nextStartedService != null) Unit
        val host = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = host.get()
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.main_frame_layout) != null }
        FcmTokenListener(main).onComplete(Tasks.forResult("fcm-token-1"))
        val demo = process.backend.store.households.first { it.username == "demo" }
        idleUntil { demo.pushTokens[app.packageName] == "fcm-token-1" }

        val notice = Didomi.getInstance().eventListeners.filterIsInstance<DidomiNoticeListener>().last()
        notice.showNotice(ShowNoticeEvent())
        notice.noticeClickAgree(NoticeClickAgreeEvent())

        val service = shadowOf(app).nextStartedService
        assertEquals(DownloadService::class.java.name, service.component!!.className)
        Robolectric.buildService(DownloadService::class.java, service).create().startCommand(0, 1)
        assert(GlobalContext.get().get<WifiStatusMonitor>().listener != null)
        host.pause().stop().destroy()
    }

    /** A push message with a notification posts it, on a channel the app created. */
    @Test
    fun aPushMessagePostsItsNotification() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(PushNotificationsService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("google.message_id", "m-1"); putString("gcm.n.e", "1")
            putString("gcm.n.title", "Fútbol en directo"); putString("gcm.n.body", "Empieza el partido")
        }))
        val manager = app.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications
        assertEquals(listOf("Fútbol en directo"), posted.map { it.extras.getString("android.title") })
        // From Android 8 a notification shows only on a channel the app created.
        assertNotNull(manager.getNotificationChannel(posted[0].channelId))
    }

    /** The profile menu's settings entry opens the settings list; the toolbar's search entry the search. */
    @Test
    fun theSettingsAndSearchEntriesOpenTheirScreens() {
        Session.logInWithProfile("11")
        val host = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val main = host.get()
        compose.mainClock.autoAdvance = false
        idleUntil { compose.mainClock.advanceTimeBy(100); main.profile != null }
        main.navigateToSection(ContentType.PROFILE, true)
        idleUntil { compose.mainClock.advanceTimeBy(100); compose.onAllNodesWithText("Ajustes").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Ajustes").performClick()
        idleUntil { compose.mainClock.advanceTimeBy(100); main.supportFragmentManager.findFragmentById(R.id.main_frame_layout) is SettingsFragment }

        val search = main.findViewById<ImageButton>(R.id.item_toolbar_search)
        assertEquals("Buscar", search.contentDescription)
        search.performClick()
        idleUntil { compose.mainClock.advanceTimeBy(100); main.supportFragmentManager.findFragmentById(R.id.main_frame_layout) is SearchFragment }
        host.pause().stop().destroy()
    }

    /** Launches the splash with this intent (notifications allowed, animations off) and returns the
     * activity it opens. */
    private fun launch(intent: Intent): Intent {
        while (shadowOf(app).nextStartedActivity != null) Unit
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Settings.Global.putFloat(app.contentResolver, "animator_duration_scale", 0f)
        Robolectric.buildActivity(SplashActivity::class.java, intent.setClass(app, SplashActivity::class.java)).setup()
        var next: Intent? = null
        idleUntil { next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }
}
