package app.player

import android.view.MotionEvent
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

/** Zapping in the live player and its channel list, over the stand-in's channel line-up. */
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

    /** With the line-up loaded, the tool bar's guide entry opens the channel list, and the channel chosen there is the
     * one the player opens: its stream session is in the stand-in. */
    @Test
    fun aChannelChosenInTheListOpenedFromTheToolBarPlays() {
        logInWithProfile("11")
        val live = Players.start<LiveFragment>(InfoToPlayerVO(id = "CH_NOT24", type = ContentType.LIVE))
        val screen = live.views().root
        val guide = live.commonLayout.toolbar.controlBarNextButton
        fun tap() = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, screen.width / 2f, screen.height / 2f, 0)) }
        idleUntil { live.liveViewModel.channelInfo.value != null }
        // The controls shown and hidden again: hiding them loads the line-up. The tool bar shows with the controls.
        tap()
        tap()
        idleUntil { !live.channels.isNullOrEmpty() }
        if (!guide.isShown) tap()
        idleUntil { guide.isShown }
        guide.performClick()

        val list = live.views().episodeList
        val chosen = live.channels!!.indexOfFirst { it.entryPoint == "CH_DOC" }
        idleUntil { list.isShown && list.findViewHolderForAdapterPosition(chosen) != null }
        list.findViewHolderForAdapterPosition(chosen)!!.itemView.performClick()
        val household = process.backend.store.households.first { it.username == "demo" }
        idleUntil { live.playerInfo().id == "CH_DOC" && household.streamSessions.any { it.contentId == "CH_DOC" } }
        Players.end()
    }
}
