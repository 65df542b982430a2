package screens

import android.widget.Button
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.content.model.ActionItem
import app.content.model.FilterRow
import app.content.model.FilterRow.FilterActionParametersVO
import app.dispatch.SceneLandingFragment
import app.home2.FiltersFragment
import com.orange.es.orangetv.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppProcess
import start.Session.idleUntil
import start.Session.logIn

/** The screens a home row opens, once logged in: the filters grid and a scene's landing page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ScreensTest {
    /**
     * The compose rule runs inside AppProcess (order 0), so Koin is stopped even when the compose
     * rule fails.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()
    @get:Rule(order = 0)
    val process = AppProcess()

    /** The filter button moves the grid to the next option (rentals only), the sort button to the next order (by name). */
    @Test
    fun filtersScreenAppliesTheChosenFilterAndSortToItsGrid() {
        logIn()
        // The escaped placeholders stay literal text rather than Kotlin templates. The two orders
        // are popularity and name, and the two filters carry "true" and "false".
        val options = FilterActionParametersVO(
            "msn", "v2", "getGrid",
            FilterActionParametersVO.ParametersVO("movies", null, "\${order_by.options.order_by}", null, "\${filter_by.options.subscription}",
                null, null, "\${from}", "\${count}", null, null, "grid"),
            FilterActionParametersVO.OrderByVO("Ordenar", arrayListOf(
                FilterActionParametersVO.OrderByVO.OptionsVO("Destacadas", "popularity", null),
                FilterActionParametersVO.OrderByVO.OptionsVO("A-Z", "name", null))),
            FilterActionParametersVO.FilterByVO("Ver", arrayListOf(
                FilterActionParametersVO.FilterByVO.OptionsVO("Todas", null, "true", null, null),
                FilterActionParametersVO.FilterByVO.OptionsVO("Alquiler", null, "false", null, null))),
        )
        val fragment = show(FiltersFragment().apply {
            arguments = bundleOf("FILTER" to FilterRow("Cine_filters", "Películas", null, null, arrayListOf(), moreAction = null, filterActionParameters = options))
        })
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.filters_rows)
        // Reads the adapter's current list only if it is a ListAdapter, and is empty otherwise.
        // This lets the waits poll before the adapter is set.
        fun titles() = (grid.adapter as? androidx.recyclerview.widget.ListAdapter<*, *>)?.currentList.orEmpty().map { (it as ActionItem).name }
        idleUntil { titles().size == 6 }

        fragment.requireView().findViewById<Button>(R.id.filters_fragment_filter_content_button).performClick()
        // With Alquiler chosen, the six titles shrink to three.
        idleUntil { titles().size == 3 }
        assertEquals(listOf("Persecución nocturna", "Océanos", "Verano en la sierra"), titles())

        fragment.requireView().findViewById<Button>(R.id.filters_fragment_filter_sort_button).performClick()
        // The count stays at three, so the wait is on the order changing. A-Z puts Océanos first,
        // ahead of Persecución nocturna.
        idleUntil { titles() != listOf("Persecución nocturna", "Océanos", "Verano en la sierra") }
        assertEquals(listOf("Océanos", "Persecución nocturna", "Verano en la sierra"), titles())
    }

    /** A scene's landing page lists the rows the scene service gives for its entry point. */
    @Test
    fun sceneLandingShowsTheScenesRows() {
        logIn()
        // The entry point names the scene whose rows are asked for.
        show(SceneLandingFragment().apply { arguments = bundleOf("ENTRY_POINT" to "Cine") })
        // A row's title shows first, then a title inside that row.
        idleUntil { compose.onAllNodesWithText("Para alquilar").fetchSemanticsNodes().isNotEmpty() }
        idleUntil { compose.onAllNodesWithText("Persecución nocturna").fetchSemanticsNodes().isNotEmpty() }
    }

    private fun <F : Fragment> show(fragment: F): F {
        // setup() takes the activity through creation to resumed, so it can take a fragment at
        // once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, so its view exists when this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }
}
