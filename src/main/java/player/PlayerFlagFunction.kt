/*
 * Shows or hides controls only when the fragment is a VodPlayerFragment and ignores any other
 * fragment.
 */
package player

import androidx.fragment.app.Fragment
import app.player.VodPlayerFragment

internal class PlayerFlagFunction(private val visible: Boolean) : (Fragment) -> Unit {
    override fun invoke(it: Fragment) {
        (it as? VodPlayerFragment)?.updateControls(visible)
    }
}
