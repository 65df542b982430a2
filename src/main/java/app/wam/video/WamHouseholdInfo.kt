package app.wam.video

import content.ContentId

/**
 * The id is required, and extraFields is an untyped list that may be null.
 */
data class WamHouseholdInfo(
    val id: ContentId,
    val extraFields: ArrayList<*>?,
    val prepaidBalance: Double?,
    val norvaRen: String?,
    val spendingLimit: Double?,
    val username: String?
)
