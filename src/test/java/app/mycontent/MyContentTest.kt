package app.mycontent

import app.channels.ContentType
import app.content.model.ContentHorizontalVO
import app.content.model.NavigationRowVO
import app.content.model.RecordingHorizontalVO
import app.home.viewmodel.MyTvViewModel
import app.mycontent.view.MyContentFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.snap.EndlessScrollListener
import com.orange.es.orangetv.presentation.view.component.newnavigation.NavigationComponent
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppProcess
import start.Session.idleUntil
import start.Session.logInWithProfile

/** My content: the section the menu opens, the household's rows, and an item deleted from a row in edit mode. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MyContentTest {
    @get:Rule
    val process = AppProcess()

    private fun myContent(): MyTvViewModel {
        logInWithProfile("11")
        return GlobalContext.get().get<MyTvViewModel>().apply {
            loadMore("Home_Mycontent")
            idleUntil { itemsLiveData.value != null }
        }
    }

    private fun MyTvViewModel.row(source: String) = itemsLiveData.value.orEmpty().filterIsInstance<NavigationRowVO>().firstOrNull { it.source == source }

    /** The screen shows continue watching, the household's three recordings and the profile's wish list. */
    @Test
    fun myContentListsTheRecordingsAndTheWishList() {
        val myContent = myContent()
        assertEquals(listOf("continueWatching", "myRecordings", "myWishlist"), myContent.items!!.map { (it as NavigationRowVO).source })
        assertEquals(3, myContent.row("myRecordings")!!.items.filterIsInstance<RecordingHorizontalVO>().size)
        assertEquals(listOf("La costa", "Risas en la oficina"), myContent.row("myWishlist")!!.items.map { it.name })
    }

    /** In edit mode a film deleted from continue watching leaves the stand-in's list (by its content id) and the row. */
    @Test
    fun deletingFromContinueWatchingInEditModeRemovesIt() {
        val myContent = myContent()
        myContent.updateRowFlags(true, myContent.row("continueWatching"))
        idleUntil { myContent.row("continueWatching")!!.items.all { (it as ContentHorizontalVO).editingMode } }
        myContent.deleteItem(myContent.row("continueWatching")!!.items.first { it.name == "El último tren" }, "continueWatching")
        idleUntil { myContent.row("continueWatching")?.items?.size == 1 }
        assertEquals(setOf("MOV_001"), process.backend.store.households.first { it.username == "demo" }.excludedFromWatching)
    }

    /** The menu's my content section (MY_ORANGE, entry point Home_Mycontent) opens the my-content screen. */
    @Test
    fun myContentSectionOpensTheMyContentScreen() {
        logInWithProfile("11")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navigateToSection(ContentType.MY_ORANGE, true, null, "Home_Mycontent")
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.main_frame_layout) is MyContentFragment }
    }

    /** In edit mode a deleted recording leaves the stand-in and the row. */
    @Test
    fun deletingARecordingInEditModeRemovesIt() {
        val myContent = myContent()
        myContent.updateRowFlags(true, myContent.row("myRecordings"))
        idleUntil { myContent.row("myRecordings")!!.items.filterIsInstance<RecordingHorizontalVO>().all { it.editingMode } }
        myContent.deleteItem(myContent.row("myRecordings")!!.items.first(), "myRecordings")
        idleUntil { myContent.row("myRecordings")?.items?.filterIsInstance<RecordingHorizontalVO>()?.size == 2 }
        assertEquals(2, process.backend.store.households.first { it.username == "demo" }.recordings.size)
    }

    /** My content's list hands each scroll to its endless-scroll listener once. */
    @Test
    fun eachScrollReachesTheEndlessScrollListenerOnce() {
        var checks = 0
        val rows = NavigationComponent(ApplicationProvider.getApplicationContext()).apply {
            bindRows(emptyList(), null, object : EndlessScrollListener() {
                override fun isLastPage() = true.also { checks++ }
                override fun isLoading() = false
                override fun loadMore() = Unit
            })
        }
        RecyclerView::class.java.getDeclaredMethod("dispatchOnScrolled", Int::class.java, Int::class.java)
            .apply { isAccessible = true }.invoke(rows, 0, 100)
        assertEquals(1, checks)
    }

    /** Leaving edit mode on a list bound with no rows leaves it empty. */
    @Test
    fun leavingEditModeWithNoRowsKeepsTheListEmpty() {
        val rows = NavigationComponent(ApplicationProvider.getApplicationContext()).apply { bindRows(emptyList(), null) }
        rows.setEditMode(false)
        assertEquals(0, rows.adapter!!.itemCount)
    }
}
