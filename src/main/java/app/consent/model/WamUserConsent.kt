/*
 * Holds a user's consent string together with on or off flags for each purpose and partner id.
 */
package app.consent.model

import content.ContentId

data class WamUserConsent(
    val gdprConsent: String,
    val purposeList: List<PurposeStatus>,
    val partnerList: List<PartnerStatus>
) {
    /**
     * Computed once at construction and left out of equals and hashCode; true when purposeList is
     * empty.
     */
    val allPurposesEnabled: Boolean = purposeList.all { it.enabled }

    /**
     * Hashes the same three properties that equals compares, so equal consents hash alike.
     */
    override fun hashCode(): Int {
        var result = purposeList.hashCode()
        result = 31 * result + gdprConsent.hashCode()
        return 31 * result + partnerList.hashCode()
    }

    override fun toString(): String =
        "WamUserConsent(purposeList=$purposeList, gdprConsent=$gdprConsent, partnerList=$partnerList)"

    data class PurposeStatus(
        val id: ContentId,
        val enabled: Boolean
    )

    data class PartnerStatus(
        val id: ContentId,
        val enabled: Boolean
    ) {
        override fun toString(): String = "Partner(id=$id, enabled=$enabled)"
    }
}
