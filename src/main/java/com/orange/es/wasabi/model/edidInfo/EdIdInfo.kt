package com.orange.es.wasabi.model.edidInfo

import com.google.gson.annotations.SerializedName

/**
 * Each field carries SerializedName with the key it is read and written under, so renaming a property leaves
 * its serialized name unchanged. The edidVersion key differs in case from edIdVersion and must
 * stay as is. Nested objects and the list default to empty instances, not null; vesaDescriptor is
 * non-null.
 */
data class EdIdInfo(
    @SerializedName("manufacturerId")
    var manufacturerId: String? = null,
    @SerializedName("productId")
    var productId: String? = null,
    @SerializedName("edidVersion")
    var edIdVersion: String? = null,
    @SerializedName("date")
    var date: Date? = Date(),
    @SerializedName("serialNumber")
    var serialNumber: String? = null,
    @SerializedName("unspecifiedText")
    var unspecifiedText: String? = null,
    @SerializedName("vesaDescriptor")
    var vesaDescriptor: VesaDescriptor = VesaDescriptor(),
    @SerializedName("monitorName")
    var monitorName: String? = null,
    @SerializedName("dimensions")
    var dimensions: Dimensions? = Dimensions(),
    @SerializedName("whitePointData")
    var whitePointData: String? = null,
    @SerializedName("standardTimingID")
    var standardTimingID: String? = null,
    @SerializedName("manufacturerData")
    var manufacturerData: String? = null,
    @SerializedName("resolutions")
    var resolutions: MutableList<EdIdTimingDescriptor>? = mutableListOf(),
    @SerializedName("isDigital")
    var isDigital: Boolean = false
) {
    /**
     * Week and year stay strings.
     */
    data class Date(
        val week: String? = null,
        val year: String? = null
    )

    data class Dimensions(
        val width: String? = null,
        val height: String? = null
    )

    data class VesaDescriptor(
        var rangeLimits: EdIdDescriptorRangeLimits? = null
    )

    data class EdIdTimingDescriptor(
        val clock: String? = null,
        val activePixels: String? = null
    )

    /**
     * All limits stay null until set.
     */
    data class EdIdDescriptorRangeLimits(
        val fieldRateVertical: String? = null,
        val fieldRateHorizontal: String? = null,
        val maxClock: String? = null
    )
}
