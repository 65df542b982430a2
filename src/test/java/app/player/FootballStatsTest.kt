package app.player

import androidx.lifecycle.ViewModelStore
import app.channels.AppState
import app.home.HomeViewModel
import app.model2.ProgramItem
import app.player.viewmodel.ChannelViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppProcess
import start.Session.idleUntil
import start.Session.logIn

/** The live channel's football statistics, as the app's Koin graph builds the view model, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FootballStatsTest {
    @get:Rule
    val process = AppProcess()

    /** Asking for the stats of a match on a competition's channel loads the teams, their goals and statistic rows. */
    @Test
    fun matchStatisticsReachTheViewModel() {
        logIn()
        // The view models are cleared at the end, as their screens would, so the work they started ends with them.
        val store = ViewModelStore()
        GlobalContext.get().get<HomeViewModel>().also { store.put("home", it) }.loadDcsConfig()
        idleUntil { AppState.preferenceStore != null }
        val channel = GlobalContext.get().get<ChannelViewModel>().also { store.put("channel", it) }
        channel.channelInfo.value = ProgramItem("P1", 5400, "Liga", 0, 5_400_000, true, "C1", false, false, "", false, false, 0, "", "")

        channel.trackFootballStats()
        idleUntil { channel.matchStatistics.value != null }

        val stats = channel.matchStatistics.value!!
        assertEquals("Atlético Costa", stats.home.name)
        assertEquals("Rubén Costa", stats.home.goals!!.single().playerName)
        assertEquals("23", stats.home.goals!!.single().minute)
        assertEquals("1-0", stats.match.result)
        assertEquals("50%", stats.statistics.single().homeValue)
        store.clear()
    }
}
