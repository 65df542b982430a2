/*
 * Holds ad identifiers. toString prints warningId and warningSuffix run together as one value.
 */
package app.vo

public data class AdInfo(
    val promoId: String?,
    val warningId: String?,
    val warningSuffix: String?,
    val preRollAssetName: String?
) {
    override fun toString(): String {
        return "AdInfoVO(promoId=$promoId, warningId=$warningId$warningSuffix, preRollAssetName=$preRollAssetName)"
    }
}
