/*
 * Picks one of three argument-only transforms by id: a navigation controller helper, wrapping an
 * ErrorVO in an Event, or setting a profile selection state to Select mode.
 */
package androidx.navigation.internal

import androidx.navigation.NavDestination
import app.navigation.Event
import profile.ProfileSelectionMode
import profile.pin.ProfileSelectionUiState
import app.vo.ErrorVO

/** Several single-argument lambdas in one class; [`$id`] picks which one runs. */
public class MappingLambda(
    public val `$id`: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (`$id`) {
        0 -> NavControllerImpl.k(p0 as NavDestination)
        1 -> Event(p0 as ErrorVO)
        else -> (p0 as ProfileSelectionUiState).copy(mode = ProfileSelectionMode.Select)
    }
}
