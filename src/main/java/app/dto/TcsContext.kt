/*
 * Holds one context's device, subscription and app details. Equality comes from the generated
 * data-class equals over its ten properties. The hand-written hashCode and toString also add fixed
 * app bundle, app version, OS and UI language values, which are the same for every instance.
 */
package app.dto

data class TcsContext(
    val deviceModel: String,
    val deviceCategory: String?,
    val bouquet: String,
    val servicePlanList: List<String>,
    val externalId: String,
    val serialNumber: String?,
    val osVersion: String?,
    val appBrand: String,
    val profileType: String?,
    val createdBy: String?
) {
    // The fixed app bundle, app version, OS and UI language values take part in the hash too.
    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 and adds the next value's hash, using 0
        // for a null field; e.g. with result r and a null deviceCategory, the second step gives
        // 31·r.
        var result = deviceModel.hashCode()
        result = 31 * result + (deviceCategory?.hashCode() ?: 0)
        result = 31 * result + bouquet.hashCode()
        result = 31 * result + servicePlanList.hashCode()
        result = 31 * result + externalId.hashCode()
        result = 31 * result + "sampletel".hashCode()
        result = 31 * result + "6.23.1".hashCode()
        result = 31 * result + (serialNumber?.hashCode() ?: 0)
        result = 31 * result + "android".hashCode()
        result = 31 * result + (osVersion?.hashCode() ?: 0)
        result = 31 * result + "eng".hashCode()
        result = 31 * result + appBrand.hashCode()
        result = 31 * result + (profileType?.hashCode() ?: 0)
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints under the name WamTCSContext and puts the fixed values between the real fields in the
     * same order the hash uses.
     */
    override fun toString() = "WamTCSContext(deviceModel=$deviceModel, deviceCategory=$deviceCategory, bouquet=$bouquet, servicePlanList=$servicePlanList, externalId=$externalId, appBundle=sampletel, appVersion=6.23.1, serialNumber=$serialNumber, os=android, osVersion=$osVersion, uiLanguage=eng, appBrand=$appBrand, profileType=$profileType, createdBy=$createdBy)"
}
