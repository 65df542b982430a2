package start

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import app.scene.SceneFragment
import teams.TeamSelectionFragment
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import app.channels.ContentType as MenuEntry
import app.mycontent.view.MyContentFragment
import app.mycontent.view.MyContentsSeeAllFragment
import app.navigation3.NavigationRowAdapter
import app.content.model.NavigationRowVO
import app.content.model.RecordingHorizontalVO
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.GridLayoutManager
import android.view.View
import android.content.Intent
import app.snap.CustomDialog
import org.robolectric.shadows.ShadowDialog
import epg.guide.EpgFragment
import com.orange.es.orangetv.R
import app.callbacks.ShareDeepLinkViewModel
import app.model2.ContentType
import app.playback3.BrariLorFragment
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.orangetv.presentation.view.feature.player.activity.PlayerActivity
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import socialshare.SocialShareFragment
import search2.SearchCastFragment
import app.eligibility2.EligibilityFragment
import com.orange.es.wasabi.WasABI
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import org.koin.androidx.viewmodel.ext.android.getViewModel
import start.Session.idleUntil

/** What a tap on home's cards, and on the screens they open, reaches through the main screen (MainActivity.handleAction). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeRoutesTest {
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()
    @get:Rule(order = 0)
    val process = AppProcess()

    /** Home with the stored session, once the row with this title shows. */
    private fun home(row: String): ActivityController<MainActivity> {
        Session.logInWithProfile("11")
        val host = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.mainClock.autoAdvance = false
        idleUntil { compose.mainClock.advanceTimeBy(100); compose.onAllNodesWithText(row).fetchSemanticsNodes().isNotEmpty() }
        return host
    }

    private fun waitFor(condition: () -> Boolean) = idleUntil { compose.mainClock.advanceTimeBy(100); condition() }

    /** A programme card of "Ahora en TV" (its play action names its channel) opens the live player on that channel. */
    @Test
    fun aProgrammeOnAirPlaysItsChannelLive() {
        val host = home("Ahora en TV")
        val catalogue = process.backend.store.catalogue
        val onAir = catalogue.channels.firstNotNullOf { catalogue.programmeAt(it, System.currentTimeMillis()) }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        compose.onAllNodesWithContentDescription(onAir.name).onFirst().performClick()
        var player: InfoToPlayerVO? = null
        waitFor { player = app.nextStartedActivity?.takeIf { it.component?.className == PlayerActivity::class.java.name }?.getParcelableExtra("PLAYER_VO"); player != null }
        assertEquals(ContentType.LIVE to onAir.channel.externalId, player!!.type to player!!.channelId)
        host.pause().stop().destroy()
    }

    /** The share screen that the share button of a movie's sheet opens, once the movie's short link is in. */
    private fun shareScreen(host: ActivityController<MainActivity>): SocialShareFragment {
        compose.onAllNodesWithContentDescription("El último tren").onLast().performClick()
        waitFor { host.get().supportFragmentManager.fragments.filterIsInstance<BrariLorFragment>().firstOrNull()?.getViewModel()?.stateFlow?.value?.vpsVo != null }
        compose.onAllNodesWithContentDescription("Compartir").onFirst().performClick()
        var share: SocialShareFragment? = null
        waitFor { share = host.get().supportFragmentManager.fragments.filterIsInstance<SocialShareFragment>().firstOrNull(); share != null }
        waitFor { share!!.getViewModel<ShareDeepLinkViewModel>().shareUrlLiveData.value.orEmpty().startsWith(process.backend.baseUrl + "l/") }
        return share!!
    }

    /** The share button of a movie's sheet opens the share screen with the movie's short link, and WhatsApp's button shows its icon. */
    @Test
    fun theSheetsShareOpensTheShareScreenWithItsLink() {
        // The share screen offers WhatsApp with its icon: the device has it.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            installPackage(PackageInfo().apply { packageName = "com.whatsapp"; applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp" } })
            setApplicationIcon("com.whatsapp", ColorDrawable(Color.GREEN))
        }
        val host = home("Películas")
        val icon = shareScreen(host).binding!!.socialShareWhatsapp.compoundDrawables[0]
        val size = host.get().resources.getDimensionPixelOffset(R.dimen.icon_size)
        assertEquals(size to size, icon.bounds.width() to icon.bounds.height())
        host.pause().stop().destroy()
    }

    /** On a device without WhatsApp the share screen still gets its link and its share buttons. */
    @Test
    fun theShareScreenWorksWithoutWhatsApp() {
        val host = home("Películas")
        assertEquals(true, shareScreen(host).binding!!.socialShareMessage.hasOnClickListeners())
        host.pause().stop().destroy()
    }

    /** Suscribirse on the sheet of a movie whose service the household lacks opens the eligibility dialog the service's answer names. */
    @Test
    fun subscribingFromTheSheetOpensTheServicesEligibility() {
        process.backend.store.households.first { it.username == "demo" }.apply { packages -= "PKG_CINE"; services -= "SVOD_CINE" }
        val host = home("Películas")
        compose.onAllNodesWithContentDescription("El último tren").onLast().performClick()
        val subscribe = WasABI.getWordingString("common.subscribe", "Suscribirse")
        waitFor { compose.onAllNodesWithText(subscribe).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(subscribe).onFirst().performClick()
        waitFor { host.get().supportFragmentManager.fragments.any { it is EligibilityFragment } }
        host.pause().stop().destroy()
    }

    /** A member of a movie's cast & crew row opens the member's page (the cast search of that member). */
    @Test
    fun aCastMemberOfTheSheetOpensTheirPage() {
        val host = home("Películas")
        compose.onAllNodesWithContentDescription("El último tren").onLast().performClick()
        val castAndCrew = WasABI.getWordingString("vps.contributors", "Equipo y reparto")
        waitFor { compose.onAllNodesWithText(castAndCrew).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(castAndCrew).onFirst().performClick()
        waitFor { compose.onAllNodesWithContentDescription("Lucía Ramos").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription("Lucía Ramos").onFirst().performClick()
        waitFor { host.get().supportFragmentManager.fragments.any { it is SearchCastFragment } }
        host.pause().stop().destroy()
    }

    /** Home's rows go on past the first page: scrolled to its bottom, home loads the later rows (the series row among them). */
    @Test
    fun homeLoadsItsLaterRowsAtTheBottom() {
        val host = home("Películas")
        val scene = host.get().supportFragmentManager.findFragmentById(R.id.main_frame_layout) as SceneFragment
        waitFor {
            compose.onAllNodes(hasScrollToIndexAction()).onFirst().performTouchInput { swipeUp() }
            scene.viewModel.stateFlow.value.rows.any { it.id == "Home_series" }
        }
        host.pause().stop().destroy()
    }

    /** A series card (home's Series row, further down) opens its sheet as a series: its seasons and their episodes. */
    @Test
    fun aSeriesCardOpensItsSheetAsASeries() {
        val host = home("Películas")
        waitFor {
            compose.onAllNodes(hasScrollToIndexAction()).onFirst().performTouchInput { swipeUp() }
            compose.onAllNodesWithContentDescription("La costa").fetchSemanticsNodes().isNotEmpty()
        }
        // The swipes' fling ends before the tap (a tap on a moving list only stops it).
        waitFor { compose.mainClock.advanceTimeBy(2000); true }
        compose.onAllNodesWithContentDescription("La costa").onFirst().performScrollTo().performClick()
        var sheet: BrariLorFragment? = null
        waitFor { sheet = host.get().supportFragmentManager.fragments.filterIsInstance<BrariLorFragment>().firstOrNull(); sheet?.getViewModel()?.stateFlow?.value?.vpsVo != null }
        assertEquals("La llegada", sheet!!.getViewModel().stateFlow.value.vpsVo!!.seriesSeasons!!.first().episodes.first().name)
        host.pause().stop().destroy()
    }

    /** The bottom navigation's Canales opens the channels: the guide's channel list. */
    @Test
    fun theMenusChannelsOpensTheChannelList() {
        val host = home("Ahora en TV")
        val menu = host.get().binding.mainBottomNavigation
        val channels = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == "Canales" }
        menu.findViewById<View>(channels.itemId).performClick()
        waitFor { host.get().supportFragmentManager.findFragmentById(R.id.main_frame_layout) is EpgFragment }
        host.pause().stop().destroy()
    }

    /** My content, opened from home as the menu opens it. */
    private fun myContent(): ActivityController<MainActivity> {
        val host = home("Ahora en TV")
        host.get().navigateToSection(MenuEntry.MY_ORANGE, true, null, "Home_Mycontent")
        waitFor { host.get().supportFragmentManager.findFragmentById(R.id.main_frame_layout) is MyContentFragment }
        return host
    }

    /** My content's row of this source scrolled to its end, as a swipe along it does, once its last card shows. */
    private fun MainActivity.scrollToEndOf(source: String, last: String): RecyclerView {
        fun lists(v: View): List<RecyclerView> = listOfNotNull(v as? RecyclerView) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        waitFor { lists(window.decorView).any { ((it.adapter as? NavigationRowAdapter)?.config as? NavigationRowVO)?.source == source } }
        val row = lists(window.decorView).first { ((it.adapter as? NavigationRowAdapter)?.config as? NavigationRowVO)?.source == source }
        row.scrollToPosition(row.adapter!!.itemCount - 1)
        waitFor { compose.onAllNodesWithText(last).fetchSemanticsNodes().isNotEmpty() }
        return row
    }

    /** A recording of my content's Mis grabaciones (yesterday's, recorded) plays it: the player gets the recording. */
    @Test
    fun aRecordingInMyContentPlaysIt() {
        val recording = process.backend.store.households.first { it.username == "demo" }.recordings.minBy { it.programme.start }
        val host = myContent()
        val row = host.get().scrollToEndOf("myRecordings", recording.programme.name)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        // The card in the recordings' row: another row may show a series of the same name.
        val top = IntArray(2).also { row.getLocationInWindow(it) }[1]
        val card = compose.onAllNodesWithText(recording.programme.name).fetchSemanticsNodes().indexOfFirst { it.boundsInWindow.center.y.toInt() in top..top + row.height }
        compose.onAllNodesWithText(recording.programme.name)[card].performClick()
        var player: InfoToPlayerVO? = null
        waitFor { player = app.nextStartedActivity?.takeIf { it.component?.className == PlayerActivity::class.java.name }?.getParcelableExtra("PLAYER_VO"); player != null }
        assertEquals(ContentType.NPVR to recording.id.toString(), player!!.type to player!!.id)
        host.pause().stop().destroy()
    }

    /** Tomorrow's recording of Mis grabaciones: the stand-in refuses its stream, the player shows the refusal once, and its Aceptar leaves the player. */
    @Test
    fun aRecordingNotStartedShowsItsRefusal() {
        val recording = process.backend.store.households.first { it.username == "demo" }.recordings.maxBy { it.programme.start }
        val host = myContent()
        waitFor { compose.onAllNodesWithText(recording.programme.name).fetchSemanticsNodes().isNotEmpty() }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        compose.onAllNodesWithText(recording.programme.name).onFirst().performClick()
        var intent: Intent? = null
        waitFor { intent = app.nextStartedActivity?.takeIf { it.component?.className == PlayerActivity::class.java.name }; intent != null }
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        waitFor { ShadowDialog.getShownDialogs().any { it is CustomDialog } }
        val dialogs = ShadowDialog.getShownDialogs().filterIsInstance<CustomDialog>()
        assertEquals(listOf(WasABI.getWordingString("errorPlayer.generic")), dialogs.map { it.binding.description.text.toString() })
        dialogs.single().binding.okButton.performClick()
        waitFor { player.get().isFinishing }
        player.pause().stop().destroy()
        host.pause().stop().destroy()
    }

    /** The see-all at the end of my content's Mis grabaciones opens the screen of the household's three recordings. */
    @Test
    fun myContentsSeeAllOpensItsSection() {
        val host = myContent()
        host.get().scrollToEndOf("myRecordings", "Ver todo")
        compose.onAllNodesWithText("Ver todo").onFirst().performClick()
        var screen: MyContentsSeeAllFragment? = null
        waitFor { screen = host.get().supportFragmentManager.findFragmentById(R.id.main_frame_layout) as? MyContentsSeeAllFragment; screen != null }
        waitFor { screen!!.viewModel.itemsLiveData.value.orEmpty().sumOf { row -> row.items.orEmpty().count { it is RecordingHorizontalVO } } == 3 }
        host.pause().stop().destroy()
    }

    /** The scene Cine's Elige tu equipo (a selectTeam action) opens the choice of the football team, which gets the teams. */
    @Test
    fun aSelectTeamCardOpensTheTeamChoice() {
        val host = home("Ahora en TV")
        val list = host.get().binding().mainToolbar.binding!!.listView
        waitFor { list.visibility == View.VISIBLE && list.childCount > 0 }
        list.getChildAt(0).performClick()
        waitFor { compose.onAllNodesWithText("Para alquilar").fetchSemanticsNodes().isNotEmpty() }
        waitFor {
            compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Elige tu equipo"))
            compose.onAllNodesWithText("Elige tu equipo").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onAllNodesWithText("Elige tu equipo").onFirst().performClick()
        var choice: TeamSelectionFragment? = null
        waitFor { choice = host.get().supportFragmentManager.findFragmentById(R.id.main_frame_layout) as? TeamSelectionFragment; choice != null }
        // The stand-in's teams reach the screen, whose list lays them out in four columns.
        waitFor { choice!!.viewModel.teams.value?.map { it.name } == listOf("Atlético Costa", "Unión Sierra") }
        assertEquals(4, (choice!!.binding.listView.layoutManager as GridLayoutManager).spanCount)
        host.pause().stop().destroy()
    }

    /** Home's last row, Tu equipo, has no team yet: its Elige tu equipo opens the team choice, a team picked there is stored
     * on the profile, and home, asked again with the team, shows its club data in the row. */
    @Test
    fun aTeamChosenFromHomesTeamRowShowsInTheRow() {
        val host = home("Películas")
        val choose = WasABI.getWordingString("myTeam.selectTeam")
        fun scrollUntil(text: String) = waitFor {
            compose.onAllNodes(hasScrollToIndexAction()).onFirst().performTouchInput { swipeUp() }
            compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }
        scrollUntil(choose)
        waitFor { compose.mainClock.advanceTimeBy(2000); true }
        compose.onAllNodesWithText(choose).onFirst().performScrollTo().performClick()
        waitFor { compose.onAllNodesWithText("Atlético Costa").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Atlético Costa").onFirst().performClick()
        val profile = process.backend.store.households.first { it.username == "demo" }.profiles.first { it.id == 11 }
        waitFor { profile.properties["myTeam"] == "T1" }
        scrollUntil("Estadio municipal")
        host.pause().stop().destroy()
    }
}
