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
data class NavActionVO(
    @DrawableRes val iconUrl: Int?, val title: String?, val action: Destination,
    val source: String? = null,
    val blockNAS: Boolean? = null
) :
    Serializable
