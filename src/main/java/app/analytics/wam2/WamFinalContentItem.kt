/*
 * Carries one content entry's display and catalogue details as immutable data, where every field
 * except the id and the three Boolean flags may be null.
 */
package app.analytics.wam2

import content.ContentId
import com.orange.es.wasabi.model.WAMElementAction
import com.orange.es.wasabi.model.WAMElementTemplate

/**
 * genreEntityList is a star-projected ArrayList, so its elements read as Any? and need a cast
 * before use.
 */
data class WamFinalContentItem(
    val id: ContentId,
    val template: WAMElementTemplate?,
    val action: WAMElementAction?,
    val image: String?,
    val name: String?,
    val description: String?,
    val prLevel: Int?,
    val definition: String?,
    val genreEntityList: ArrayList<*>?,
    val year: Int?,
    val responseElementType: String?,
    val seasonNumber: Int?,
    val duration: Long?,
    val serviceIBY: String?,
    val hasPrice: Boolean,
    val subscribed: Boolean,
    val isHeading: Boolean
)
