/*
 * Home and row content ids with optional type, title and source.
 */
package app.wam

import content.ContentId

data class WamElementsInfo(
	val homeId: ContentId,
	val rowId: ContentId,
	val type: String?,
	val title: String?,
	val source: String?,
)
