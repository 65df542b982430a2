package app.download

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
import androidx.compose.ui.semantics.SemanticsProperties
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
import download2.AddDownloadAction
import download2.GetDownloadByIdAction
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
import start.AppProcess
import start.Session.idleUntil

/** The downloads list: the stored complete downloads of the chosen profile, a series' episodes under one entry. */
@RunWith(RobolectricTestRunner::class)
class DownloadsListTest {
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()
    @get:Rule(order = 0)
    val process = AppProcess()

    /** On the downloads screen a movie and two episodes of a series are listed as the movie and the series; the
     * series' entry opens its episodes in order, with the button that looks for more of them, and back (as the
     * hosts hand it to the screen) returns to the list. */
    @Test
    fun storedDownloadsAreListedAndASeriesOpensItsEpisodesUntilBack() {
        val store = ViewModelStore()
        val host = showScreen(store) { listOf(download("m1", "La costa", "", 0, it), download("e2", "Episodio 2", "s1", 2, it),
            download("e1", "Episodio 1", "s1", 1, it)) }
        fun shown(text: String) = runCatching { compose.onNodeWithText(text, useUnmergedTree = true).assertExists() }.isSuccess
        idleUntil { shown("La costa") && shown("Serie") }

        compose.onNodeWithText("Serie", useUnmergedTree = true).performClick()
        idleUntil { shown(WasABI.getWordingString("download.more.episodes")) }
        assertEquals(listOf("Episodio 1", "Episodio 2"), compose.onAllNodes(hasText("Episodio ", substring = true), useUnmergedTree = true)
            .fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() })
        assertFalse(shown("La costa"))

        host.get().supportFragmentManager.fragments.filterIsInstance<DownloadsFragment>().single().handleBackPress()
        idleUntil { shown("La costa") }
        host.pause().stop().destroy()
        store.clear()
    }

    /** On the downloads screen a download's delete slot asks first; confirmed, the download leaves the store and the screen. */
    @Test
    fun aDownloadDeletedOnTheScreenAfterItsConfirmationLeavesTheStore() {
        val koin = GlobalContext.get()
        // The view models taken here are cleared at the end, so the work they start ends with them.
        val store = ViewModelStore()
        val host = showScreen(store) { listOf(download("m1", "La costa", "", 0, it)) }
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

    /** A profile with no downloads stored sees, once the screen has loaded, the button that looks for content to download. */
    @Test
    fun aProfileWithoutDownloadsSeesTheButtonToFindContent() {
        val store = ViewModelStore()
        val host = showScreen(store) { emptyList() }
        idleUntil { runCatching { compose.onNodeWithText(WasABI.getWordingString("download.find.content"), useUnmergedTree = true).assertExists() }.isSuccess }
        host.pause().stop().destroy()
        store.clear()
    }

    /** The splash's start (in [store]), the profile chosen, the downloads stored for it and the downloads screen shown. */
    private fun showScreen(store: ViewModelStore, stored: (WamProfile) -> List<WamDownload>): org.robolectric.android.controller.ActivityController<FragmentActivity> {
        val koin = GlobalContext.get()
        koin.get<SplashViewModel>().also { store.put("splash", it) }.let { splash -> splash.start(); idleUntil { splash.stateLiveData.value != null } }
        val profile = WamProfile("p1", 1, null, null, "Hogar", 0, "ADULT", null, true, null, null, null)
        runBlocking(Dispatchers.IO) {
            koin.get<ProfileLocalDataSource>().saveSelectedProfile(profile)
            stored(profile).forEach { koin.get<AddDownloadAction>().execute(AddDownloadAction.AddDownloadParams(it)) }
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
