/*
 * Serializable EPG alert of channel, program and start-date strings; @SerialName fixes its serial
 * name regardless of package.
 */
package wam.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.orange.es.domain.model.epg.WamEpgAlert")
data class WamEpgAlert(
    val channelId: String,
    val programId: String,
    val startDate: String
)
