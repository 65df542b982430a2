/*
 * Holds the text, privacy link, partner ids and purpose ids needed to show a consent notice.
 */
package app.consent.model

import content.ContentId

data class WamConsentNotice(
    val partnerIdList: List<ContentId>,
    val privacyPolicyUrl: String?,
    val consentNoticeText: String?,
    val consentConfigTitle: String?,
    val consentConfigPurposesText: String?,
    val consentConfigVendorsText: String?,
    val purposeIdList: ArrayList<ContentId>
)
