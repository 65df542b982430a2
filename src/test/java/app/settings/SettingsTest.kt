package app.settings

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.result2.Result2
import app.scene.SceneFragment
import app.settings.detail.SettingsDetailFragment
import app.settings.detail.SettingsFragment
import app.channels.ui.isFav
import com.orange.es.wasabi.repository.ChannelRepository
import channels.presentation.ChannelsViewModel
import com.orange.es.wasabi.WasABI
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingsItemVO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mapping.toSettingsFromDto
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
import start.Session.openProfileMenu
import ui.SettingsIntent

/** The settings list and its detail screens on the main screen: each item opens its detail, where a change goes
 * through its handler to the profile service. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SettingsTest {
    @get:Rule(order = 0)
    val process = AppProcess()
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.main_frame_layout)

    private fun waitForText(text: String) = idleUntil { runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess }

    /** The main screen showing the settings list, reached as a user does: the bottom navigation's profile entry
     * opens the profile menu, whose Ajustes opens the settings. */
    private fun openSettings(): MainActivity {
        logInWithProfile("11")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.screen() is SceneFragment }
        main.openProfileMenu()
        waitForText("Ajustes")
        compose.onNodeWithText("Ajustes").performClick()
        idleUntil { main.screen() is SettingsFragment }
        return main
    }

    /** The list's item of this title, clicked, and its detail screen once shown. */
    private fun MainActivity.openItem(title: String): SettingsDetailFragment {
        waitForText(title)
        compose.onNodeWithText(title).performClick()
        idleUntil { (screen() as? SettingsDetailFragment)?.arguments?.getParcelable<SettingsItemVO>("SETTINGS_ITEM")?.title == title }
        return screen() as SettingsDetailFragment
    }

    /** The list shows the stand-in's items, and each opens its own detail screen; back returns to the list. */
    @Test
    fun eachItemOfTheSettingsListOpensItsDetail() {
        val main = openSettings()
        listOf("Contenidos", "Audio y subtítulos", "Gestión de canales", "PIN y control parental", "Dispositivos", "Descargas", "Acerca de").forEach {
            main.openItem(it)
            main.onBackPressedDispatcher.onBackPressed()
            idleUntil { main.screen() is SettingsFragment }
        }
    }

    /** An audio and a subtitle language chosen on the audio and subtitles item are stored on the profile and shown chosen,
     * also when the item is opened again (from the local copy of the profile). */
    @Test
    fun audioAndSubtitlesChosenAreStoredOnTheProfile() {
        val main = openSettings()
        var detail = main.openItem("Audio y subtítulos")
        fun chosen(id: String) = detail.viewModel.getStateFlow().value.components
            ?.filterIsInstance<SettingComponentVO.DropdownComponentVO>()?.firstOrNull { it.id == id }?.options?.firstOrNull { it.isSelected }?.id
        waitForText("Versión original")
        compose.onNodeWithText("Versión original").performClick()
        compose.onNodeWithText("Subtítulos para sordos").performClick()
        val profile = process.backend.store.households.first { it.username == "demo" }.profiles.first { it.id == 11 }
        idleUntil { profile.properties["settings.audio"] == "qaa" && profile.properties["settings.subtitles"] == "qas" }
        idleUntil { chosen("audio") == "qaa" && chosen("subtitles") == "qas" }
        // Opened again, the item shows the languages chosen.
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { main.screen() is SettingsFragment }
        detail = main.openItem("Audio y subtítulos")
        idleUntil { !detail.viewModel.getStateFlow().value.components.isNullOrEmpty() }
        assertEquals("qaa" to "qas", chosen("audio") to chosen("subtitles"))
    }

    /** A team chosen in Mi equipo's picker is stored on the profile; opened again, the item names it and its picker
     * shows it chosen. */
    @Test
    fun aTeamChosenIsStoredOnTheProfileAndShownChosen() {
        val main = openSettings()
        val detail = main.openItem("Mi equipo")
        waitForText("No has elegido equipo")
        compose.onNodeWithText("No has elegido equipo").performClick()
        waitForText("Atlético Costa")
        compose.onNodeWithText("Atlético Costa").performClick()
        val profile = process.backend.store.households.first { it.username == "demo" }.profiles.first { it.id == 11 }
        idleUntil { profile.properties["settings.myTeam"] == "T1" }

        // Saved on the local profile too before the item is left (leaving it ends the picker's save).
        idleUntil { runBlocking { detail.viewModel.getSelectedProfileUseCase.executeAsync(CoroutineScope(Dispatchers.IO), Unit).await() }
            .let { (it as? Result2.Success)?.value?.let(::toSettingsFromDto)?.myTeam == "T1" } }

        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { main.screen() is SettingsFragment }
        main.openItem("Mi equipo")
        waitForText("Atlético Costa")
        compose.onNodeWithText("Atlético Costa").performClick()
        idleUntil { runCatching { compose.onNode(hasText("Atlético Costa") and isSelectable()).assertIsSelected() }.isSuccess }
    }

    /** About shows the user, the device's identifier and the app's version. */
    @Test
    fun aboutShowsTheUserTheDeviceAndTheVersion() {
        openSettings().openItem("Acerca de")
        listOf("Usuario", "Identificador del dispositivo", "Versión").forEach { waitForText(it) }
    }

    /** In channel management's favourites grid two channels marked and a favourite unmarked are the profile's favourites
     * in the stand-in, and the grid marks them so. */
    @Test
    fun favouriteChannelsMarkedAndUnmarkedInTheGridAreStored() {
        val detail = openSettings().openItem("Gestión de canales")
        val title = WasABI.getWordingString("settings.channelManagment.favoritesTitle")
        waitForText(title)
        compose.onNodeWithText(title).performClick()
        val stored = GlobalContext.get().get<ChannelRepository>()
        val favourites = process.backend.store.households.first { it.username == "demo" }.profiles.first { it.id == 11 }.favouriteChannels
        // The grid's channels show their numbers; CH_NOT24 (1) and CH_CINE (3) start as favourites.
        for ((number, expected) in listOf("2" to setOf("CH_NOT24", "CH_CINE", "CH_DEP"), "4" to setOf("CH_NOT24", "CH_CINE", "CH_DEP", "CH_DOC"), "1" to setOf("CH_CINE", "CH_DEP", "CH_DOC"))) {
            val channel = hasText(number) and hasClickAction()
            idleUntil { runCatching { compose.onNode(channel).assertExists() }.isSuccess }
            compose.onNode(channel).performClick()
            // A toggle sends the app's stored favourites with the channel flipped, then stores the flip: the next
            // click waits for both, as two toggles at once would each send a list without the other's flip.
            idleUntil { favourites.toSet() == expected && runBlocking(Dispatchers.IO) { stored.getChannelList() }.filter { it.isFav }.map { it.id }.toSet() == expected }
        }
        val grid = detail.viewModelStore.keys().firstNotNullOf { detail.viewModelStore[it] as? ChannelsViewModel }
        assertEquals(favourites.toSet(), grid.getStateFlow().value.channels.filter { it.isFav() }.mapNotNull { it.id }.toSet())
        compose.onNode(hasContentDescription(title) and hasClickAction()).performClick()
        idleUntil { runCatching { compose.onNode(isDialog()).assertDoesNotExist() }.isSuccess }
    }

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
