/*
 * Price data where rentAvailable and estAvailable are required Longs; every other field may be
 * null.
 */
package app.wam.video

import content.ContentId

data class WamPriceInfo(
    val pricingId: ContentId?,
    val price: Float?,
    val type: String?,
    val rentAvailable: Long,
    val estAvailable: Long,
    val discountId: ContentId?,
    val discount: Float?
)
