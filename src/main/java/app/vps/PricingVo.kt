/*
 * One pricing option with all fields nullable; pricingType is matched exactly by the lookups.
 */
package app.vps

data class PricingVo(val pricingId: String?,
                     val discount: Float?,
                     val discountId: String?,
                     val pricingType: String?,
                     val rentAvailable: Long?,
                     val purchaseAvailable: Long?,
                     val price: Float?
)
