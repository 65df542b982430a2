/*
 * Wraps a WasABI video order in a suspend lambda, leaving out optional ids that do not apply.
 */
package app.playback

import app.channels.AppDcsParams
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.orderVideo

fun orderVideoLambda(
    id2: String?,
    id1: String?,
    isSeries: Boolean,
    productType: String,
    prepaid: String?,
    id: Long?,
    device: AppDcsParams,
    properVersion: String
) = suspend {
    // Prepaid is sent only when productType contains "prepaid". id1 is dropped for series or when
    // empty, id2 when empty, and id when zero, so an id of 0L is sent as null.
    WasABI.orderVideo(
        properVersion,
        isSeries,
        prepaid.takeIf { productType.contains("prepaid") },
        id1?.takeIf { it.isNotEmpty() && !isSeries },
        id2?.takeIf { it.isNotEmpty() },
        id?.takeIf { it != 0L }?.toString(),
        device.modelExternalId,
        device.serialId
    )
}
