/*
 * Serializable version rule: a minimum version string, message type, retry count and new-feature
 * list, all nullable.
 */
package wam.version

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.orange.es.domain.model.tcs.version.WamVersion")
data class WamVersion(val minVersion: String?, val messageType: String?, val retries: Int?, val newFeatures : List<String>?)
