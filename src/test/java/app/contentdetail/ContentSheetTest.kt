package app.contentdetail

import androidx.lifecycle.ViewModelStore
import app.contentdetail.viewmodel.ContentDetailViewModel
import app.vps.DetailAction
import app.vps.Event
import com.orange.es.orangetv.presentation.view.feature.pis.model.PISItemVO
import epg.ui.EpgAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppProcess
import start.Session.collect
import start.Session.idleUntil
import start.Session.logIn

/** The content sheet's view model, as the app's Koin graph builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ContentSheetTest {
    @get:Rule
    val process = AppProcess()

    /** The view models taken from Koin, cleared after each test so none loads on after Koin stops. */
    private val store = ViewModelStore()

    @After
    fun clearViewModels() = store.clear()

    /** Opening a movie loads its details from the video catalogue into the sheet's state; the household's package includes it, so its main button plays it. */
    @Test
    fun openingAMovieLoadsItsDetails() {
        logIn()
        val sheet = GlobalContext.get().get<ContentDetailViewModel>().also { store.put("sheet", it) }

        sheet.dispatchIntent(DetailAction.LoadMovie("MOV_001", null, openRentDialog = false, isDeeplink = false))
        idleUntil { sheet.stateFlow.value.vpsVo != null && !sheet.stateFlow.value.isLoading }

        val movie = sheet.stateFlow.value.vpsVo!!
        assertEquals("El último tren", movie.title)
        assertEquals("2018", movie.year)
        assertTrue(movie.actions!!.first() is DetailAction.NavigationAction.PlayAction)
    }

    /** On an adult profile (the Wi-Fi-only preference off) the sheet's trailer is fetched and its player started. */
    @Test
    fun theTrailerStartsOnAnAdultProfile() {
        logIn()
        val sheet = GlobalContext.get().get<ContentDetailViewModel>().also { store.put("sheet", it) }
        sheet.dispatchIntent(DetailAction.LoadMovie("MOV_001", null, openRentDialog = false, isDeeplink = false))
        idleUntil { sheet.stateFlow.value.vpsVo != null && !sheet.stateFlow.value.isLoading }

        val events = collect(sheet.events)
        sheet.dispatchIntent(DetailAction.LoadTrailer)
        idleUntil { events.any { it is Event.PlayerAction.InitPlayer } }
    }

    /** Opening a programme from the search lists its broadcasts, one row per channel that airs it, each with its sheet's actions. */
    @Test
    fun openingAProgrammeListsItsBroadcasts() {
        logIn()
        val sheet = GlobalContext.get().get<ContentDetailViewModel>().also { store.put("sheet", it) }

        sheet.dispatchIntent(DetailAction.LoadProgramBroadcasts(PISItemVO("", "Informativo matinal", "", "", 1f, 0, "")))
        idleUntil { sheet.stateFlow.value.vpsVo != null }

        val rows = sheet.stateFlow.value.vpsVo!!.channelRows!!
        assertEquals(listOf("Noticias 24"), rows.map { it.title }.distinct())
        assertTrue(rows.single().broadcasts.all { it.title == "Informativo matinal" && it.actions == listOf(EpgAction.REMIND, EpgAction.RECORD) })
    }

    /** Opening a series loads it with its seasons and their episodes (an episode without a price among them). */
    @Test
    fun openingASeriesLoadsItsSeasons() {
        logIn()
        val sheet = GlobalContext.get().get<ContentDetailViewModel>().also { store.put("sheet", it) }

        sheet.dispatchIntent(DetailAction.LoadSeries("SER_001", null, isDeeplink = false))
        idleUntil { sheet.stateFlow.value.vpsVo != null }

        val series = sheet.stateFlow.value.vpsVo!!
        assertEquals("La costa", series.title)
        assertEquals("La llegada", series.seriesSeasons!!.first().episodes.first().name)
    }
}
