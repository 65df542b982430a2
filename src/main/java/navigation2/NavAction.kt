package navigation2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

/**
 * Represents a View navigation action.
 * @property iconUrl the action icon resource id
 * @property title the action title
 * @property action the destination
 */
@StabilityInferred(parameters = 1)
data class NavAction(
    @DrawableRes val iconUrl: Int? = null, val title: String? = null, val action: Destination,
    val source: String? = null,
    val blockNAS: Boolean? = null
) :
    Serializable {
    /**
     * The destination under the name most row code reads it by.
     */
    val destination: Destination get() = action
}
