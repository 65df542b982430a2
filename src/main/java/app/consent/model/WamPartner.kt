/*
 * Pairs a partner's optional name with the purpose ids it uses.
 */
package app.consent.model

import content.ContentId

data class WamPartner(
    val name: String?,
    val purposes: List<ContentId>
)
