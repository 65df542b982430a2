/*
 * Builds price info from a pricing option; an explicit rental period overrides the option's own
 * rental, while the purchase duration always comes from the option.
 */
package app.mapping4

import app.wam.video.WamPriceInfo
import app.wam.video.WamPricingOption
import content.ContentId

fun WamPricingOption.toItem ( otherPrice: Float?  , clear: ContentId?, rentalPeriod: WamPricingOption.PricingPeriod?): WamPriceInfo {
    val id = this.id
    val periodInMs = (rentalPeriod ?: this.availableRental).durationMillis
    val periodInPurchase = this.availablePurchase.durationMillis
    val price = this.price
    val type = this.type

    return WamPriceInfo(id, price, type, periodInMs, periodInPurchase, clear, otherPrice)
}
