package app.settings

import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingsItemVO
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
import ui.SettingsIntent

/** The settings detail screen: a switch changed there goes through its handler to the profile service. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SettingsTest {
    @get:Rule
    val process = AppProcess()

    /** Turning auto play over in the contents settings is what the item shows when it is opened again. */
    @Test
    fun autoPlayChangedInTheContentsSettingsIsKept() {
        logInWithProfile("11")
        val contents = SettingsItemVO("contents", 0, "Contenidos")
        fun open() = GlobalContext.get().get<SettingsViewModel>().also { it.dispatchIntent(SettingsIntent.LoadSettingsItem(contents)) }
        fun SettingsViewModel.autoPlay() = getStateFlow().value.components
            ?.filterIsInstance<SettingComponentVO.SwitchComponentVO>()?.firstOrNull { it.id == "auto_play" }?.value

        val settings = open()
        idleUntil { settings.autoPlay() != null }
        val before = settings.autoPlay()!!
        settings.dispatchIntent(SettingsIntent.OnSettingsItemValueChanged("contents", "auto_play", !before))

        // Opened again until the change has gone through (each opening loads the item once).
        var reopened = open()
        idleUntil { reopened.autoPlay() == !before || run { if (reopened.autoPlay() != null) reopened = open(); false } }
        assertEquals(!before, reopened.autoPlay())
    }
}
