package start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.download.model.WamDownload
import app.dispatch.SceneLandingFragment
import app.download.ui.DownloadsFragment
import app.mycontent.view.MyAccountFragment
import app.result2.Result2
import app.scene.SceneFragment
import app.subscriptions.SubscriptionsFragment
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.repository.datasource.compass.profile.ProfileLocalDataSource
import com.orange.es.wasabi.database.DownloadState
import download2.AddDownloadAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Session.idleUntil
import start.Session.logInWithProfile
import start.Session.openProfileMenu

/** The profile menu's ways to the downloads, the subscriptions and the account, opened as a user does: the bottom
 * navigation's Perfil opens the menu, whose entry opens its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProfileMenuTest {
    @get:Rule(order = 0)
    val process = AppProcess()
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.main_frame_layout)

    private fun shown(text: String) = runCatching { compose.onNodeWithText(text, useUnmergedTree = true).assertExists() }.isSuccess

    /** The main screen (the profile chosen), showing the screen the profile menu's entry of this title opens. */
    private fun openFromProfileMenu(entry: String): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.screen() is SceneFragment }
        main.openProfileMenu()
        idleUntil { shown(entry) }
        compose.onNodeWithText(entry).performClick()
        return main
    }

    /** Mis descargas opens the downloads screen with the profile's stored download. */
    @Test
    fun downloadsOpensTheStoredDownloads() {
        logInWithProfile("11")
        val koin = GlobalContext.get()
        runBlocking(Dispatchers.IO) {
            val profile = (koin.get<ProfileLocalDataSource>().getSelectedProfileWithSettings() as Result2.Success).value
            koin.get<AddDownloadAction>().execute(AddDownloadAction.AddDownloadParams(WamDownload("MOV_001", "El último tren",
                DownloadState.COMPLETE, "", 3600, "", "", 0, 0, 1000L, 0, "", "", "", 0L, 0L, 100, null, null, profile)))
        }
        val main = openFromProfileMenu("Mis descargas")
        idleUntil { main.screen() is DownloadsFragment && shown("El último tren") }
    }

    /** Mis suscripciones opens the subscriptions screen listing the household's. */
    @Test
    fun subscriptionsOpensTheHouseholdsSubscriptions() {
        logInWithProfile("11")
        val main = openFromProfileMenu("Mis suscripciones")
        var titles = emptyList<String>()
        idleUntil { titles = (main.screen() as? SubscriptionsFragment)?.binding?.subscriptionsItems?.children.orEmpty()
            .map { it.findViewById<TextView>(R.id.item_subscriptions_title).text.toString() }.toList(); titles.isNotEmpty() }
        assertEquals("Canales básicos", titles.first())
    }

    /** Mi cuenta opens the account's rows (the stand-in's scene Home_Myaccount); their card Mis contenidos opens my
     * content's scene, with its rows. */
    @Test
    fun myAccountOpensItsRowsWhoseCardsOpenWhatTheyName() {
        logInWithProfile("11")
        val main = openFromProfileMenu("Mi cuenta")
        fun texts(v: View): List<TextView> = listOfNotNull(v as? TextView) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
        var card: TextView? = null
        idleUntil { card = (main.screen() as? MyAccountFragment)?.view?.let(::texts)?.firstOrNull { it.text == "Mis contenidos" }; card != null }
        generateSequence(card as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idleUntil { (main.screen() as? SceneLandingFragment)?.arguments?.getString("ENTRY_POINT") == "Home_Mycontent" && shown("Mi lista") }
    }
}
