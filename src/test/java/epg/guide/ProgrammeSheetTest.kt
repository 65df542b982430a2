package epg.guide

import android.content.Intent
import app.channels.formatTime
import app.model2.ContentType
import app.navigation.NavigationCommand
import app.viewmodel.DayItemVo
import app.viewmodel.EpgEvent
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.orangetv.presentation.view.feature.player.activity.PlayerActivity
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import com.orange.es.wasabi.WasABI
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppProcess
import start.Session

/** The guide's programme sheet, in a host activity against the stand-in's guide and recordings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProgrammeSheetTest {
    @get:Rule(order = 0)
    val process = AppProcess()
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /** A programme clicked in the guide opens its sheet with its details and actions; its record
     * action, once confirmed, orders the recording from the stand-in; then the sheet, and the sheet
     * opened again, offer the recording's removal, which deletes it there. */
    @Test
    fun aProgrammeClickedInTheGuideOpensItsSheetWhoseRecordActionRecordsItAndRemovesIt() {
        Session.logIn()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val guide = EpgFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, guide).commitNow()
        val state = guide.getViewModel().stateFlow
        Session.idleUntil { state.value.channels?.any { !it.programs.isNullOrEmpty() } == true }
        val onAir = state.value.channels!!.first { it.channelName == "Noticias 24" }.programs!!.first { it.isOnAir }

        compose.onAllNodesWithText(onAir.title).onFirst().performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText(onAir.description).fetchSemanticsNodes().isNotEmpty() }
        val record = WasABI.getWordingString("epg.option.record")
        for (action in listOf("vps.play", "epg.option.record", "vps.share")) {
            assertTrue(action, compose.onAllNodesWithText(WasABI.getWordingString(action)).fetchSemanticsNodes().isNotEmpty())
        }

        compose.onAllNodesWithText(record).onFirst().performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText(record).fetchSemanticsNodes().size > 1 }
        compose.onAllNodes(hasText(record) and hasAnyAncestor(isDialog())).onLast().performClick()
        val household = process.backend.store.households.first { it.username == "demo" }
        val recorded = { household.recordings.any { it.programme.name == onAir.title && it.programme.channel.name == "Noticias 24" } }
        Session.idleUntil { recorded() }
        // Once ordered, the sheet's removal asks to cancel the recording (kept here); opened again, the sheet removes it.
        removeRecording(WasABI.getWordingString("common.cancel"))
        compose.onNodeWithContentDescription("Cerrar").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText(onAir.description).fetchSemanticsNodes().isEmpty() }
        compose.onAllNodesWithText(onAir.title).onFirst().performClick()
        removeRecording(WasABI.getWordingString("epg.option.removeRecord"))
        Session.idleUntil { !recorded() }
    }

    /** The programme on air shows in its guide row, beside its title, the time it ends. */
    @Test
    fun theProgrammeOnAirShowsWhenItEnds() {
        Session.logIn()
        val guide = guideOn(FragmentActivity::class.java)
        val onAir = newsOn(guide) { days -> days.first { it.isToday } }.first { it.isOnAir }
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(onAir.title) and hasText(formatTime(onAir.endTime))).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Play on the programme on air opens the player on its channel live; Catch-up on one of
     * yesterday's opens it in catch-up (the sheet's play actions, through the guide's host). */
    @Test
    fun theSheetsPlayAndCatchUpOpenThePlayer() {
        Session.logIn()
        // On the main screen, whose navigator opens the player.
        val guide = guideOn(MainActivity::class.java)
        val onAir = newsOn(guide) { days -> days.first { it.isToday } }.first { it.isOnAir }
        // The live player plays the channel in id (and zaps on from it).
        assertEquals(Triple(ContentType.LIVE, onAir.channelId, onAir.channelId), played(guide, onAir, "vps.play").let { Triple(it.type, it.channelId, it.id) })

        val past = newsOn(guide) { days -> days.last { it.endTime < onAir.startTime } }.first()
        assertEquals(ContentType.CATCHUP to past.id, played(guide, past, "common.continue").let { it.type to it.programId })
    }

    /** A reminder set in the sheet of the programme next on Noticias 24 is stored in the profile's settings
     * (the stand-in's); the main screen started then shows its notice once the programme starts, and the
     * sheet's removal takes the reminder out again. */
    @Test
    fun aReminderFromTheSheetIsStoredInTheProfileAndNoticedWhenItsProgrammeStarts() {
        Session.logInWithProfile("11")
        val guide = guideOn(FragmentActivity::class.java)
        val now = System.currentTimeMillis()
        val next = newsOn(guide) { days -> days.first { it.endTime > now + 7_200_000 } }.first { it.startTime > now }
        val alerts = { process.backend.store.households.first().profile("11")!!.properties["settings.epgAlerts"].orEmpty() }
        guide.getViewModel().dispatchIntent(EpgEvent.OnProgramClick(next))
        confirm("alerts.add")
        Session.idleUntil { next.id in alerts() }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        Session.idleUntil { main.get().mainViewModel.currentProgram.value.value?.startTime == next.startTime }
        val notice = { compose.onAllNodesWithText(WasABI.getWordingString("alerts.watch")).fetchSemanticsNodes().isNotEmpty() }
        assertFalse(notice())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(next.startTime - System.currentTimeMillis()))
        compose.waitUntil(30_000) { notice() }
        confirm("alerts.remove")
        Session.idleUntil { next.id !in alerts() }
        main.destroy()
    }

    /** The guide on a new screen of this activity, once its channels have their programmes. */
    private fun guideOn(activity: Class<out FragmentActivity>): EpgFragment {
        val guide = EpgFragment().also { Robolectric.buildActivity(activity).setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        Session.idleUntil { guide.getViewModel().stateFlow.value.channels?.any { !it.programs.isNullOrEmpty() } == true }
        return guide
    }

    /** Shows the guide's day [pick] chooses and answers Noticias 24's programmes of it. */
    private fun newsOn(guide: EpgFragment, pick: (List<DayItemVo>) -> DayItemVo): List<EpgProgramVO> {
        val state = guide.getViewModel().stateFlow
        val day = pick(state.value.days!!)
        guide.getViewModel().dispatchIntent(EpgEvent.LoadEpgByChannel(day = day))
        Session.idleUntil { state.value.channels?.any { it.programs.orEmpty().any { p -> p.startTime in day.startTime..day.endTime } } == true }
        return state.value.channels!!.first { it.channelName == "Noticias 24" }.programs!!.filter { it.startTime in day.startTime..day.endTime }
    }

    /** Opens the programme's sheet in the guide, taps its action and returns what the player was opened with. */
    private fun played(guide: EpgFragment, programme: EpgProgramVO, action: String): InfoToPlayerVO {
        guide.getViewModel().dispatchIntent(EpgEvent.OnProgramClick(programme))
        compose.waitUntil(30_000) { compose.onAllNodesWithText(programme.description).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(WasABI.getWordingString(action)).onFirst().performClick()
        var opened: Intent? = null
        Session.idleUntil { opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; opened?.component?.className == PlayerActivity::class.java.name }
        guide.getViewModel().dispatchIntent(EpgEvent.ProgramAction.Dismiss)
        compose.waitUntil(30_000) { compose.onAllNodesWithText(programme.description).fetchSemanticsNodes().isEmpty() }
        return (opened!!.getSerializableExtra("SCREEN") as NavigationCommand.ResumePlayer).infoToPlayer
    }

    /** Taps the sheet's action of this wording, then the button of the same wording in its confirmation. */
    private fun confirm(action: String) {
        val text = WasABI.getWordingString(action)
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(text).onFirst().performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().size > 1 }
        compose.onAllNodesWithText(text)[1].performClick()
    }

    /** Taps the sheet's removal of the recording and, once its confirmation offers to cancel the recording, [button] there. */
    private fun removeRecording(button: String) {
        val remove = WasABI.getWordingString("common.record.remove")
        compose.waitUntil(30_000) { compose.onAllNodesWithText(remove).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(remove).onFirst().performClick()
        val cancelRecording = hasText(WasABI.getWordingString("epg.option.removeRecord")) and hasAnyAncestor(isDialog())
        compose.waitUntil(30_000) { compose.onAllNodes(cancelRecording).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(button) and hasAnyAncestor(isDialog())).onLast().performClick()
    }
}
