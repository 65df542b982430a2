/*
 * Sets a PrimaryButton as the content of a bare FragmentActivity and, through the modifiers on its
 * clickable node, checks the colour the button hands to its border.
 */
package ui.components.generic

import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppProcess

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PrimaryButtonTest {
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()
    @get:Rule(order = 0)
    val process = AppProcess()

    /** An outlined primary button is drawn with a border of the colour it is given. */
    @Test
    fun anOutlinedButtonDrawsItsBorderColour() {
        // The compose rule starts no activity itself, so it finds the composition this
        // Robolectric-built activity hosts.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .setContent { PrimaryButton(text = "Aceptar", borderColor = Color.Red, outlined = true) {} }
        val modifiers = compose.onNode(hasClickAction()).fetchSemanticsNode().layoutInfo.getModifierInfo()
        // The border modifier is picked out by its inspector name. If no modifier of the node
        // carries it, first throws.
        val border = modifiers.map { it.modifier }.filterIsInstance<InspectableValue>().first { it.nameFallback == "border" }
        assertEquals(Color.Red, border.valueOverride)
    }
}
