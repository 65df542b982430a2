package com.orange.es.wasabi.rtv.model

/**
 * This class represents a discount.
 *
 * @property attachments The attachments that can be associated to a discount.
 * @property description The discount description.
 * @property discountType The discount type.
 * @property externalId The discount external ID.
 * @property name The discount name.
 * @property percentageDiscountedOptions The percentage discounted options of the discount.
 * @property pricingOptions The pricing options of the discount.
 * @property responseElementType The class type of the object.
 * @property validityTimePeriods The validity time periods of the discount.
 */
data class Discount(
        val attachments: List<Attachment> = emptyList(),
        val description: String? = "",
        val discountType: String? = "",
        val externalId: String? = "",
        val name: String? = "",
        val percentageDiscountedOptions: List<PercentageDiscountedOption> = emptyList(),
        val pricingOptions: List<PricingOption> = emptyList(),
        val responseElementType: String? = "Discount",
        val validityTimePeriods: List<TimeWindow> = emptyList()
)
