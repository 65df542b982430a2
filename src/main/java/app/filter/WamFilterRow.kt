/*
 * Models a DeferredRow of action callbacks with optional filter request settings: API, version,
 * method, query parameters, and labelled order-by and filter-by option lists, all held in nullable
 * data-class fields that compare by value.
 */
package app.filter

import app.callbacks2.ActionCallback
import content.ContentId
import wam.scene.DeferredRow
import wam.scene.WamRowTitle

/**
 * Only id and items are non-null, so a row with no filterActionParameters still meets the
 * DeferredRow contract.
 */
data class WamFilterRow(
    override val id: ContentId,
    val title: WamRowTitle?,
    override val items: List<ActionCallback>,
    val filterActionParameters: FilterActionParameters?
) : DeferredRow {
    /**
     * The orderBy field here is a menu type, separate from the plain string Parameters.orderBy.
     */
    data class FilterActionParameters(
        val api: String?,
        val version: String?,
        val method: String?,
        val parameters: Parameters?,
        val orderBy: OrderBy?,
        val filterBy: FilterBy?
    ) {
        data class Parameters(
            val content: String?,
            val genres: String?,
            val orderBy: String?,
            val services: String?,
            val subscription: String?,
            val pricingOption: String?,
            val pricingOptionCompass: String?,
            val from: String?,
            val count: String?,
            val deviceType: String?,
            val resolution: String?,
            val view: String?

        )

        /**
         * Options is a mutable ArrayList, so changing it after construction changes equals and
         * hashCode here.
         */
        data class OrderBy(
            val label: String?,
            val options: ArrayList<Options>?

        ) {
            data class Options(
                val label: String?,
                val orderBy: String?,
                val profileId: String?
            )
        }

        data class FilterBy(
            val label: String?,
            val options: ArrayList<Options>?
        ) {
            /**
             * This is a separate type from OrderBy.Options despite the shared name, and its fields
             * reuse names from Parameters.
             */
            data class Options(
                val label: String?,
                val services: String?,
                val subscription: String?,
                val pricingOption: String?,
                val pricingOptionCompass: String?
            )
        }
    }
}
