/*
 * A discount with a non-null id; its price, availability period and type are optional.
 */
package app.wam.video

import content.ContentId

data class WamDiscount(
    val id: ContentId,
    val price: Float?,
    val availability: WamPricingOption.PricingPeriod?,
    val type: String?
)
