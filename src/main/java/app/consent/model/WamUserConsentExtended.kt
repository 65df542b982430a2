/*
 * Holds a consent string with purposes and partners enriched by names and descriptions, and for
 * partners their purpose ids.
 */
package app.consent.model

import content.ContentId

data class WamUserConsentExtended(
    val gdprConsent: String,
    val purposeList: List<PurposeDetails>,
    val partners: List<PartnerDetails>
) {
    /**
     * Hashes the same three properties that equals compares, so equal values hash alike.
     */
    override fun hashCode(): Int {
        var result = purposeList.hashCode()
        result = 31 * result + gdprConsent.hashCode()
        return 31 * result + partners.hashCode()
    }

    override fun toString(): String =
        "WamUserConsentExtended(purposeList=$purposeList, gdprConsent=$gdprConsent, partners=$partners)"

    data class PurposeDetails(
        val id: ContentId,
        val enabled: Boolean?,
        val name: String?,
        val description: String?
    ) {
        override fun toString(): String =
            "Purpose(id=$id, enabled=$enabled, name=$name, description=$description)"
    }

    data class PartnerDetails(
        val id: ContentId,
        val enabled: Boolean,
        val name: String?,
        val purposes: List<ContentId>
    ) {
        /**
         * Prints as Partner rather than PartnerDetails, the same label that PartnerStatus uses.
         */
        override fun toString(): String =
            "Partner(id=$id, enabled=$enabled, name=$name, purposes=$purposes)"
    }
}
