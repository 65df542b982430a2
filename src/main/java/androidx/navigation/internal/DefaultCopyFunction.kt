/*
 * Picks one of three argument-only transforms by id: a navigation graph helper, or one of two
 * copy-based state updates.
 */
package androidx.navigation.internal

import androidx.navigation.NavDestination
import com.orange.es.wasabi.WasABI
import app.pin.PinConfigUiState
import app.vps.VpsUiState

/** Several single-argument lambdas in one class; [`$id`] picks which one runs. */
public class DefaultCopyFunction(
    public val `$id`: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (`$id`) {
        0 -> NavGraphImpl.a(p0 as NavDestination)
        1 -> (p0 as VpsUiState).copy(selectedProfile = null)
        else -> (p0 as PinConfigUiState).copy(successMessage = WasABI.getWordingString("pin.confirm"))
    }
}
