/*
 * Each lookup returns the first entry with pricingType "est" or "streaming", else null.
 */
package app.vps

fun List<PricingVo>.findEstPricing() = iterator().asSequence().find { it.pricingType == "est" }
fun List<PricingVo>.findStreamingPricing() = iterator().asSequence().find { it.pricingType == "streaming" }
