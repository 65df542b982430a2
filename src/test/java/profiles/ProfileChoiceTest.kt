package profiles

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.semantics.SemanticsNode
import app.channels.ContentType
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.WasABI
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppProcess
import start.Session.idleUntil
import start.Session.logInWithProfile

/** The profile choice on the main screen (its menu's change of profile), with the edition and creation screens it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProfileChoiceTest {
    @get:Rule(order = 0)
    val process = AppProcess()
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val pictures = hasClickAction() and hasContentDescription("profileImage")

    /** A profile renamed in the edition the choice's edit mode opens is listed under its new name once the edition closes. */
    @Test
    fun anEditedProfileShowsInTheChoiceAtOnce() {
        openChoice()
        editProfile("Peques")
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("Pequeños")
        click(WasABI.getWordingString("profile.saveChanges"))
        idleUntil { shown("Pequeños") && !shown("Peques") && !shown(WasABI.getWordingString("profile.saveChanges")) }
    }

    /** A profile deleted in the edition (its delete button, then the confirmation's) leaves the choice once the edition closes. */
    @Test
    fun aDeletedProfileLeavesTheChoiceAtOnce() {
        openChoice()
        editProfile("Peques")
        val delete = WasABI.getWordingString("profile.delete")
        click(delete)
        idleUntil { compose.onAllNodesWithText(delete).fetchSemanticsNodes().size == 2 }
        compose.onAllNodesWithText(delete)[1].performClick()
        idleUntil { !shown("Peques") && !shown(delete) && shown("Hogar") }
    }

    /** The choice's add entry opens the creation screen; the profile created there (an avatar and a name) is listed at once. */
    @Test
    fun theAddEntryCreatesAProfile() {
        openChoice()
        clickPicture(WasABI.getWordingString("profile.add.name"))
        idleUntil { shown(WasABI.getWordingString("profile.create")) }
        val choiceOnes = compose.onAllNodes(pictures).fetchSemanticsNodes().map { it.id }
        compose.onNode(hasContentDescription("Editar imagen")).performClick()
        idleUntil { compose.onAllNodes(pictures).fetchSemanticsNodes().any { it.id !in choiceOnes } }
        click(compose.onAllNodes(pictures).fetchSemanticsNodes().first { it.id !in choiceOnes })
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("Abuelos")
        click(WasABI.getWordingString("profile.create"))
        idleUntil { shown("Abuelos") && !shown(WasABI.getWordingString("profile.create")) }
    }

    /** The main screen's profile choice, once it lists the household's profiles and its add entry. */
    private fun openChoice() {
        logInWithProfile("11")
        Robolectric.buildActivity(MainActivity::class.java).setup().get().navigateToSection(ContentType.CHANGE_PROFILE, true)
        idleUntil { shown("Peques") && shown(WasABI.getWordingString("profile.add.name")) }
    }

    /** The choice's edit mode, then the edition of this profile, once it shows the profile's name. */
    private fun editProfile(name: String) {
        click(WasABI.getWordingString("profile.edit"))
        clickPicture(name)
        idleUntil { compose.onAllNodes(hasSetTextAction() and hasText(name)).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun click(text: String) {
        idleUntil { shown(text) }
        compose.onAllNodesWithText(text).onFirst().performClick()
    }

    private fun click(node: SemanticsNode) = compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick()

    /** Clicks the picture above the profile's name (the name itself takes no click). */
    private fun clickPicture(name: String) {
        idleUntil { shown(name) }
        val label = compose.onAllNodesWithText(name).onFirst().fetchSemanticsNode().boundsInRoot
        val above = Offset(label.center.x, label.top)
        click(compose.onAllNodes(pictures).fetchSemanticsNodes()
            .filter { it.boundsInRoot.left <= above.x && above.x <= it.boundsInRoot.right && it.boundsInRoot.bottom <= above.y }
            .maxBy { it.boundsInRoot.bottom })
    }
}
