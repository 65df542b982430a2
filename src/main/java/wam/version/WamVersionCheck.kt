/*
 * An enabled flag plus the WamVersion entries to check, serialized under a fixed serial name.
 */
package wam.version

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.orange.es.domain.model.tcs.version.WamVersionCheck")
data class WamVersionCheck(val enabled: Boolean, val versions : List<WamVersion>)
