package app.player

import android.view.View
import app.model2.ContentType
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppProcess
import start.Session.idleUntil
import start.Session.logIn
import start.Session.logInWithProfile

/** The live player's football statistics, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FootballStatsTest {
    @get:Rule
    val process = AppProcess()

    /** A live competition's match (not deferred, statistics on) shows the statistics button, which loads the teams, their goals and statistic rows, and opens the overlay over the player. */
    @Test
    fun matchStatisticsOpenTheOverlay() {
        logIn()
        val live = Players.start<LiveFragment>(InfoToPlayerVO(id = "CH_FUT", type = ContentType.LIVE))
        val channel = live.liveViewModel
        idleUntil { live.views().closeButton.visibility == View.VISIBLE }

        live.views().closeButton.performClick()
        idleUntil { live.views().topCompose.visibility == View.VISIBLE }

        val stats = channel.matchStatistics.value!!
        assertEquals("Atlético Costa", stats.home.name)
        assertEquals("Rubén Costa", stats.home.goals!!.single().playerName)
        assertEquals("23", stats.home.goals!!.single().minute)
        assertEquals("1-0", stats.match.result)
        assertEquals("50%", stats.statistics.single().homeValue)
        Players.end()
    }

    /** Zapping from the match to another channel hides the statistics button. */
    @Test
    fun zappingAwayFromTheMatchHidesTheStatisticsButton() {
        logInWithProfile("11")
        val live = Players.start<LiveFragment>(InfoToPlayerVO(id = "CH_FUT", type = ContentType.LIVE))
        val channel = live.liveViewModel
        idleUntil { live.views().closeButton.visibility == View.VISIBLE }

        repeat(2) { live.onTapped() }
        idleUntil { !live.channels.isNullOrEmpty() }
        live.zapChannel(isNext = false)
        idleUntil { channel.channelInfo.value?.getChannelId().let { it != null && it != "CH_FUT" } }
        assertNotEquals(View.VISIBLE, live.views().closeButton.visibility)
        Players.end()
    }
}
