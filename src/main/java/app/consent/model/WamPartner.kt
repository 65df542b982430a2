package app.consent.model

import app.consent.ids.ContentId

/**
 * A partner and the ids of the purposes it uses.
 */
data class WamPartner(
    val name: String?,
    val purposes: List<ContentId>
)
