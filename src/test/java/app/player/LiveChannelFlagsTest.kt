package app.player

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
import start.Session.logIn

/** The live player started on a channel as the app starts it: its programme and the channel's own flags, which the record and start-over buttons read. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LiveChannelFlagsTest {
    @get:Rule
    val process = AppProcess()

    /** A started channel brings its programme on air and its recording and start-over flags: a catch-up channel has both, another only recordings. */
    @Test
    fun channelFlagsComeWithTheProgramme() {
        logIn()

        val news = Players.start<LiveFragment>(InfoToPlayerVO(id = "CH_NOT24", type = ContentType.LIVE)).liveViewModel
        idleUntil { news.statsInfo.value != null && news.channelInfo.value != null }
        assertEquals("CH_NOT24", news.channelInfo.value!!.getChannelId())
        assertEquals(true to true, news.statsInfo.value!!.npvrEnabled to news.statsInfo.value!!.stovEnabled)

        val documentaries = Players.start<LiveFragment>(InfoToPlayerVO(id = "CH_DOC", type = ContentType.LIVE)).liveViewModel
        idleUntil { documentaries.statsInfo.value != null }
        assertEquals(true to false, documentaries.statsInfo.value!!.npvrEnabled to documentaries.statsInfo.value!!.stovEnabled)
        Players.end()
    }
}
