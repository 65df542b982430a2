/*
 * Pairs a ContentId with an optional name and does not implement WamAggregatedItem.
 */
package app.wam.aggregated

import content.ContentId

data class WamEntityAvailabilitiesProduct(val id: ContentId, val name: String?)
