/*
 * Carries a transaction's rent flag, title and pricing; every field has a default.
 */
package app.vps

data class TransactionVO(
    val isRent: Boolean = false,
    val movieTitle: String? = null,
    val pricingInfo: PricingVo? = null
)
