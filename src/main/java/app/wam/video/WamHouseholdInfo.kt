/*
 * A household record with a required id plus optional criteria, prepaid balance, spending limit,
 * username and norvaRen.
 */
package app.wam.video

import content.ContentId
import domain.Criterion

data class WamHouseholdInfo(
    val id: ContentId,
    val extraFields: List<Criterion>?,
    val prepaidBalance: Double?,
    val norvaRen: String?,
    val spendingLimit: Double?,
    val username: String?
)
