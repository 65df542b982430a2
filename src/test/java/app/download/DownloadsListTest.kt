package app.download

import android.os.Looper
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import app.download.ui.DownloadsFragment
import app.download.model.WamDownload
import app.profile2.WamProfileList.WamProfile
import app.startup.SplashViewModel
import com.orange.es.repository.datasource.compass.profile.ProfileLocalDataSource
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.database.DownloadState
import com.orange.es.wasabi.util.Result
import download.DownloadVO
import download.SeriesDownloadVO
import download2.AddDownloadAction
import download2.GetDownloadByIdAction
import downloads.ui.DownloadsIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppProcess
import start.Session.idleUntil
import toolbar.actions.DownloadsViewModel
import java.time.Duration

/** The downloads list: the stored complete downloads of the chosen profile, a series' episodes under one entry. */
@RunWith(RobolectricTestRunner::class)
class DownloadsListTest {
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()
    @get:Rule(order = 0)
    val process = AppProcess()

    /** A movie and two episodes of a series are listed as the movie and the series; opening the series
     * and going back returns to the list. */
    @Test
    fun storedDownloadsAreListedAndBackFromASeriesReturnsToTheList() {
        val koin = GlobalContext.get()
        // The view models taken here are cleared at the end, so the work they start ends with them.
        val store = ViewModelStore()
        // The splash's start brings the services' addresses (TCS) the download store's clients are built on.
        koin.get<SplashViewModel>().also { store.put("splash", it) }.let { splash -> splash.start(); idleUntil { splash.stateLiveData.value != null } }
        val profile = WamProfile("p1", 1, null, null, "Hogar", 0, "ADULT", null, true, null, null, null)
        runBlocking(Dispatchers.IO) {
            koin.get<ProfileLocalDataSource>().saveSelectedProfile(profile)
            val add = koin.get<AddDownloadAction>()
            add.execute(AddDownloadAction.AddDownloadParams(download("m1", "La costa", "", 0, profile)))
            add.execute(AddDownloadAction.AddDownloadParams(download("e2", "Episodio 2", "s1", 2, profile)))
            add.execute(AddDownloadAction.AddDownloadParams(download("e1", "Episodio 1", "s1", 1, profile)))
        }
        val list = koin.get<DownloadsViewModel>().also { store.put("downloads", it) }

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
        store.clear()
    }

    /** On the downloads screen a download's delete slot asks first; confirmed, the download leaves the store and the screen. */
    @Test
    fun aDownloadDeletedOnTheScreenAfterItsConfirmationLeavesTheStore() {
        val koin = GlobalContext.get()
        // The view models taken here are cleared at the end, so the work they start ends with them.
        val store = ViewModelStore()
        val host = showScreen(store) { download("m1", "La costa", "", 0, it) }
        // The row's action slot, beside the row that shows the download.
        val slot = compose.onNode(hasClickAction() and hasAnySibling(hasAnyChild(hasClickAction() and hasAnyDescendant(hasText("La costa")))), useUnmergedTree = true)
        idleUntil { runCatching { slot.assertExists() }.isSuccess }

        // The slot lies under the row until the row is swiped aside; its click is the one accessibility services make.
        slot.performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText(WasABI.getWordingString("common.delete")).performClick()

        val byId = koin.get<GetDownloadByIdAction>()
        idleUntil { runBlocking(Dispatchers.IO) { (byId.execute(GetDownloadByIdAction.GetDownloadByIdParams("m1")) as? Result.Success)?.data } == null }
        idleUntil { runCatching { compose.onNodeWithText("La costa", useUnmergedTree = true).assertDoesNotExist() }.isSuccess }
        host.pause().stop().destroy()
        store.clear()
    }

    /** On the downloads screen a series' entry opens its episodes, with the button that looks for more of them. */
    @Test
    fun aSeriesEntryOpensItsEpisodesOnTheScreen() {
        val store = ViewModelStore()
        val host = showScreen(store) { download("e1", "Episodio 1", "s1", 1, it) }
        idleUntil { runCatching { compose.onNodeWithText("Serie", useUnmergedTree = true).assertExists() }.isSuccess }

        compose.onNodeWithText("Serie", useUnmergedTree = true).performClick()
        idleUntil { runCatching { compose.onNodeWithText(WasABI.getWordingString("download.more.episodes"), useUnmergedTree = true).assertExists() }.isSuccess }
        compose.onNodeWithText("Episodio 1", useUnmergedTree = true).assertExists()
        host.pause().stop().destroy()
        store.clear()
    }

    /** The splash's start (in [store]), the profile chosen, the download stored for it and the downloads screen shown. */
    private fun showScreen(store: ViewModelStore, stored: (WamProfile) -> WamDownload): org.robolectric.android.controller.ActivityController<FragmentActivity> {
        val koin = GlobalContext.get()
        koin.get<SplashViewModel>().also { store.put("splash", it) }.let { splash -> splash.start(); idleUntil { splash.stateLiveData.value != null } }
        val profile = WamProfile("p1", 1, null, null, "Hogar", 0, "ADULT", null, true, null, null, null)
        runBlocking(Dispatchers.IO) {
            koin.get<ProfileLocalDataSource>().saveSelectedProfile(profile)
            koin.get<AddDownloadAction>().execute(AddDownloadAction.AddDownloadParams(stored(profile)))
        }
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().also {
            it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, DownloadsFragment()).commitNow()
        }
    }

    private fun download(id: String, title: String, seriesId: String, episode: Int, profile: WamProfile) = WamDownload(
        id, title, DownloadState.COMPLETE, "", 3600, seriesId, if (seriesId.isEmpty()) "" else "Serie", episode, 1,
        1000L, 0, "", "", "", 0L, 0L, 100, null, null, profile
    )
}
