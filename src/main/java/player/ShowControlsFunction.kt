/*
 * Shows or hides controls only when the fragment is a LiveFragment and ignores any other fragment.
 */
package player

import androidx.fragment.app.Fragment
import app.player.LiveFragment

internal class ShowControlsFunction(private val visible: Boolean) : (Fragment) -> Unit {
    override fun invoke(it: Fragment) {
        (it as? LiveFragment)?.updateControls(visible)
    }
}
