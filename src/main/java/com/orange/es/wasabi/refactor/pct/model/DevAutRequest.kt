/*
 * Body of the GetDevAut POST, with PartnerParam nesting the esn and the intents list.
 */
package com.orange.es.wasabi.refactor.pct.model

data class DevAutRequest(
    val partnerId: Int,
    val partnerAutRequest: Boolean,
    val getPartnerBundleStatus: Boolean,
    val partnerParam: PartnerParam
) {

    data class PartnerParam(
        val esn: String,
        val intents: List<String>
    )
}
