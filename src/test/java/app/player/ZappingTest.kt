package app.player

import app.channels.formatTime
import app.model2.ContentType
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppProcess
import start.Session.idleUntil
import start.Session.logInWithProfile

/** Zapping in the live player, over the stand-in's channel line-up. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ZappingTest {
    @get:Rule
    val process = AppProcess()

    /** A started channel's timeline spans its programme on air; the controls shown and hidden again load the line-up into the channel list, and zapping on plays the next channel. */
    @Test
    fun zappingPlaysTheNextChannel() {
        logInWithProfile("11")
        val live = Players.start<LiveFragment>(InfoToPlayerVO(id = "CH_NOT24", type = ContentType.LIVE))
        val channel = live.liveViewModel
        idleUntil { channel.channelInfo.value != null }
        val program = channel.channelInfo.value!!
        idleUntil { live.views().channelName.text == formatTime(program.getStartTime()) }
        assertEquals(program.getEndTime(), live.playerInfo().endDate)

        repeat(2) { live.onTapped() }
        idleUntil { !live.channels.isNullOrEmpty() }

        live.zapChannel(isNext = true)
        idleUntil { channel.channelInfo.value?.getChannelId() == "CH_DEP" }
        assertEquals("CH_DEP", live.playerInfo().id)
        Players.end()
    }
}
