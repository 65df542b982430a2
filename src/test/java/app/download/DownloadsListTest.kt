package app.download

import android.os.Looper
import app.download.model.WamDownload
import app.profile2.WamProfileList.WamProfile
import app.startup.SplashViewModel
import com.orange.es.repository.datasource.compass.profile.ProfileLocalDataSource
import com.orange.es.wasabi.database.DownloadState
import download.DownloadVO
import download.SeriesDownloadVO
import download2.AddDownloadAction
import downloads.ui.DownloadsIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppProcess
import start.Session.idleUntil
import toolbar.actions.DownloadsViewModel
import java.time.Duration

/** The downloads list: the stored complete downloads of the chosen profile, a series' episodes under one entry. */
@RunWith(RobolectricTestRunner::class)
class DownloadsListTest {
    @get:Rule
    val process = AppProcess()

    /** A movie and two episodes of a series are listed as the movie and the series; opening the series
     * and going back returns to the list. */
    @Test
    fun storedDownloadsAreListedAndBackFromASeriesReturnsToTheList() {
        val koin = GlobalContext.get()
        // The splash's start brings the services' addresses (TCS) the download store's clients are built on.
        koin.get<SplashViewModel>().let { splash -> splash.start(); idleUntil { splash.stateLiveData.value != null } }
        val profile = WamProfile("p1", 1, null, null, "Hogar", 0, "ADULT", null, true, null, null, null)
        runBlocking(Dispatchers.IO) {
            koin.get<ProfileLocalDataSource>().saveSelectedProfile(profile)
            val add = koin.get<AddDownloadAction>()
            add.execute(AddDownloadAction.AddDownloadParams(download("m1", "La costa", "", 0, profile)))
            add.execute(AddDownloadAction.AddDownloadParams(download("e2", "Episodio 2", "s1", 2, profile)))
            add.execute(AddDownloadAction.AddDownloadParams(download("e1", "Episodio 1", "s1", 1, profile)))
        }
        val list = koin.get<DownloadsViewModel>()

        list.dispatchIntent(DownloadsIntent.LoadDownloads(false))
        idleUntil { list.stateFlow.value.downloads.isNotEmpty() }
        val items = list.stateFlow.value.downloads.values.single()
        assertEquals(listOf("La costa"), items.filterIsInstance<DownloadVO>().map { it.title })
        val series = items.filterIsInstance<SeriesDownloadVO>().single()
        assertEquals(listOf("e1", "e2"), series.downloads.map { it.id })

        list.dispatchIntent(DownloadsIntent.OnSeriesClicked(series))
        idleUntil { list.stateFlow.value.isSeriesMode }
        list.dispatchIntent(DownloadsIntent.OnBackClicked)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(list.stateFlow.value.isSeriesMode)
    }

    private fun download(id: String, title: String, seriesId: String, episode: Int, profile: WamProfile) = WamDownload(
        id, title, DownloadState.COMPLETE, "", 3600, seriesId, if (seriesId.isEmpty()) "" else "Serie", episode, 1,
        1000L, 0, "", "", "", 0L, 0L, 100, null, null, profile
    )
}
