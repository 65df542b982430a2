/*
 * Serializable record of a URL, content type, timeout, data type, headers and redundancy flag, all
 * nullable, under a fixed serial name.
 */
package app.wam.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.orange.es.domain.model.tcs.api.WamAPIModel")
data class WamApiModel (
    val url: String?,
    val contentType: String?,
    val timeout: Long?,
    val dataType: String?,
    val headers: String?,
    val redundancy: Boolean?
) {


}
