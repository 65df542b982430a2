package epg.guide

import app.result2.Result2
import calendar.days.CalendarDaysProvider
import calendar.days.ChannelProgramsUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.repository.ChannelRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppProcess
import start.Session
import java.util.Calendar

/** The programme guide, once logged in, through its view model to the stand-in's channels and guide. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class EpgGuideTest {
    @get:Rule
    val process = AppProcess()

    /** Today's guide lists the household's channels, each with the day's programmes of its schedule. */
    @Test
    fun theGuideShowsTodaysProgrammesOfAChannel() {
        Session.logIn()
        val guide = GlobalContext.get().get<EpgGuideViewModel>()
        Session.idleUntil { guide.stateFlow.value.channels?.any { !it.programs.isNullOrEmpty() } == true }

        val news = guide.stateFlow.value.channels!!.first { it.channelName == "Noticias 24" }
        assertTrue("Informativo matinal" in news.programs!!.map { it.title })
        assertTrue(news.programs!!.all { it.channelId == news.id })
    }

    /** The guide's programmes are offered for catch-up only where both the channel (flag 0x80) and the
     * programme (flag 4) allow it: on a catch-up channel all but the match whose rights leave it out,
     * on a channel without catch-up none. */
    @Test
    fun catchUpNeedsBothTheChannelAndTheProgrammeFlag() {
        Session.logIn()
        val day = GlobalContext.get().get<CalendarDaysProvider>().let { runBlocking { it.perform(CalendarDaysProvider.CalendarParams()) } }
        val today = (day as Result2.Success).value.first { it.isToday }
        val (channels, programmes) = runBlocking(Dispatchers.IO) {
            (GlobalContext.get().get<ChannelProgramsUseCase>().perform(ChannelProgramsUseCase.Params(today.startTime, today.endTime)) as Result2.Success).value
        }

        val byName = channels.associate { it.name to programmes[it.id].orEmpty() }
        assertTrue(byName.getValue("Noticias 24").isNotEmpty() && byName.getValue("Noticias 24").all { it.isCatchupEnabled })
        assertEquals(setOf("Fútbol: partido de liga"), byName.getValue("Deportes Plus").filter { !it.isCatchupEnabled }.map { it.name }.toSet())
        assertTrue(byName.getValue("Documental HD").isNotEmpty() && byName.getValue("Documental HD").none { it.isCatchupEnabled })
    }

    /** A guide interval whose download failed is not kept as loaded: the next read of it asks the guide again. */
    @Test
    fun anIntervalThatFailedToDownloadIsAskedAgain() {
        Session.logIn()
        val repository = GlobalContext.get().get<ChannelRepository>()
        val window = WasABI.wamConfig.verticalEPGService.windowMSec ?: WasABI.wamConfig.epgConfig.dayByDayRoundMSec
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis + window
        val bouquet = WasABI.wamConfig.bouquet_Eid

        val programs = runBlocking(Dispatchers.IO) {
            WasABI.wamConfig.bouquet_Eid = "NO_SUCH_BOUQUET"
            assertFalse(repository.updateEPG(start, start + window))
            WasABI.wamConfig.bouquet_Eid = bouquet
            repository.getProgramsBetween(repository.getPlatformChannelIdList(), start, start + window, null, false)
        }

        assertTrue(programs.isNotEmpty())
    }
}
