package search3

import app.navigation.compose.SearchCastScreen
import app.playback.SearchExplorer
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.children
import app.navigation2.NavigationRowAdapter
import com.orange.es.orangetv.R
import org.robolectric.Robolectric
import search2.SearchFragment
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
import state.BackEventHandlers

/** The search screen's and the cast sheet's searches, through the app's use cases to the stand-in's search engine,
 * once logged in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SearchTest {
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()
    @get:Rule(order = 0)
    val process = AppProcess()

    /** A cast member's sheet lists the titles they appear in: one row of movies, one of series, under its header's wording (not its key). */
    @Test
    fun castSheetListsTheTitlesOfTheCastMember() {
        logIn()
        val koin = GlobalContext.get()
        val sheet = StartupViewModel(SearchExplorer(koin.get(), koin.get(), koin.get(), koin.get()))

        sheet.dispatchIntent(BackEventHandlers.LoadCast("Sara León"))
        idleUntil { !sheet.uiState.value.isLoading }

        val titles = sheet.uiState.value.rows!!.flatMap { row -> row.items.map { it.title } }
        assertEquals(setOf("Persecución nocturna", "La costa"), titles.toSet())
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent { SearchCastScreen(sheet) }
        compose.onNodeWithText("Resultados").assertExists()
    }

    /** A query typed in the search screen lists, in its result rows, the titles whose name holds it. */
    @Test
    fun aQueryListsTheTitlesWhoseNameHoldsIt() {
        logIn()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = SearchFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        screen.binding!!.fragmentSearchSearchView.setQuery("costa", false)
        idleUntil { screen.viewModel.loading.value == false }

        val rows = screen.binding!!.fragmentSearchResultList.findViewById<RecyclerView>(R.id.component_navigation_row_list)
        val titles = rows.children.flatMap { row ->
            (row.findViewById<RecyclerView>(R.id.item_navigation_row_list).adapter as NavigationRowAdapter<*>).row.items.map { it.title }
        }
        assertEquals(setOf("La costa"), titles.toSet())
    }
}
