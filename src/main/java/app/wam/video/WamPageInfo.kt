package app.wam.video

import content.ContentId

/**
 * Both id and externalId are non-null, while the untyped attachment, extraField and securityGroups
 * lists may be null.
 */
data class WamPageInfo(
    val id: ContentId,
    val attachments: ArrayList<*>?,
    val extraField: ArrayList<*>?,
    val description: String?,
    val title: String?,
    val securityGroups: ArrayList<*>?,
    val template: String?,
    val externalId: ContentId,
    val isHeading: Boolean,
)
