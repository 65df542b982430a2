package app.graphics

import app.content.model.NavigationRowVO
import app.home.viewmodel.MyTvViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppProcess
import start.Session.idleUntil
import start.Session.logInWithProfile

/** Programme elements of a scene row ("program") are the cards of home's "Ahora en TV" row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SceneProgramRowTest {
    @get:Rule
    val process = AppProcess()

    /** The row lists the programme on air on each channel, loaded as the scene rows are (HomeContentLoader, toPageSection). */
    @Test
    fun homeLiveRowListsTheProgrammesOnAir() {
        logInWithProfile("11")
        val home = GlobalContext.get().get<MyTvViewModel>().apply { loadMore("Home"); idleUntil { itemsLiveData.value != null } }
        val catalogue = process.backend.store.catalogue
        val onAir = catalogue.channels.mapNotNull { catalogue.programmeAt(it, System.currentTimeMillis())?.name }
        assertEquals(onAir, home.items!!.filterIsInstance<NavigationRowVO>().first { it.id == "Home_live" }.items.map { it.name })
    }
}
