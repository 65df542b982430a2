package app.subscriptions

import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import com.orange.es.orangetv.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.Host
import start.Session.idleUntil
import start.Session.logIn

/** The subscriptions screen lists the household's subscriptions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SubscriptionsTest {
    /**
     * Runs when the test instance is built, before setUp; JUnit builds a new instance for each
     * test, so each test starts its own.
     */
    private val backend = BackendStandIn.start()

    @Before
    fun setUp() = Host.prepare(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theScreenListsTheHouseholdsSubscriptions() {
        logIn()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = SubscriptionsFragment()
        // commitNow runs the transaction at once, so the screen's binding can be read on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        val list = screen.binding!!.subscriptionsItems
        idleUntil { list.childCount > 0 }
        val titles = list.children.map { it.findViewById<TextView>(R.id.item_subscriptions_title).text.toString() }.toList()
        // Both of the household's packages, then its services and its plan, each row as tall as its text.
        assertEquals(listOf("Canales básicos", "Cine y series"), titles.take(2))
        assertEquals("Fibra y TV", titles.last())
        assertFalse(screen.binding!!.subscriptionsEmptyText.isShown)
    }
}
