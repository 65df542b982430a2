package app.player

import androidx.lifecycle.ViewModelStore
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

/** The live channel's own flags, which the record and start-over buttons read, as the app's Koin graph builds the view model. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LiveChannelFlagsTest {
    @get:Rule
    val process = AppProcess()

    /** Loading a channel's programme brings its recording and start-over flags: a catch-up channel has both, another only recordings. */
    @Test
    fun channelFlagsComeWithTheProgramme() {
        logIn()
        // The view model is cleared at the end, as its screen would, so the work it started ends with it.
        val store = ViewModelStore()
        val channel = GlobalContext.get().get<ChannelViewModel>().also { store.put("channel", it) }

        channel.loadCurrentProgram("CH_NOT24", false)
        idleUntil { channel.statsInfo.value?.id == "CH_NOT24" }
        assertEquals(true to true, channel.statsInfo.value!!.npvrEnabled to channel.statsInfo.value!!.stovEnabled)

        channel.loadCurrentProgram("CH_DOC", false)
        idleUntil { channel.statsInfo.value?.id == "CH_DOC" }
        assertEquals(true to false, channel.statsInfo.value!!.npvrEnabled to channel.statsInfo.value!!.stovEnabled)
        store.clear()
    }
}
