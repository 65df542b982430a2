/*
 * Groups a list of WamPricingOption values into one value object.
 */
package app.wam.video

import java.util.ArrayList

data class WamPricingOptions(
        val pricingOptions: List<WamPricingOption>
)
