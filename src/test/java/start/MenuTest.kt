package start

import android.view.View
import app.scene.SceneFragment
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import epg.guide.EpgFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Session.idleUntil
import start.Session.logInWithProfile

/** The main screen's menus, from the server's TCS settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MenuTest {
    @get:Rule
    val process = AppProcess()

    /** The bottom navigation holds the server's main menu; its guide entry opens the programme guide. */
    @Test
    fun aBottomNavigationEntryOpensItsSection() {
        logInWithProfile("11")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigation = main.binding().mainBottomNavigation
        idleUntil { navigation.menuItems.isNotEmpty() }
        navigation.selectedItemId = navigation.menuItems.first { it.title == "Guía TV" }.id
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.main_frame_layout) is EpgFragment }
    }

    /** Home's toolbar holds the server's top-left menu; its first entry (Cine) opens that scene with its rows. */
    @Test
    fun aTopLeftToolbarEntryOpensItsSection() {
        logInWithProfile("11")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.binding().mainToolbar.binding!!.listView
        idleUntil { list.visibility == View.VISIBLE && (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        list.getChildAt(0).performClick()
        idleUntil {
            (main.supportFragmentManager.findFragmentById(R.id.main_frame_layout) as? SceneFragment)
                ?.viewModel?.stateFlow?.value?.rows.orEmpty().any { it.title == "Para alquilar" }
        }
    }
}
