package com.orange.es.wasabi.model.edidInfo

import p6.b_2

/**
 * Each field carries b_2 with the key it is read and written under, so renaming a property leaves
 * its serialized name unchanged. The edidVersion key differs in case from edIdVersion and must
 * stay as is. Nested objects and the list default to empty instances, not null; vesaDescriptor is
 * non-null.
 */
data class EdIdInfo(
    @b_2("manufacturerId")
    var manufacturerId: String? = null,
    @b_2("productId")
    var productId: String? = null,
    @b_2("edidVersion")
    var edIdVersion: String? = null,
    @b_2("date")
    var date: Date? = Date(),
    @b_2("serialNumber")
    var serialNumber: String? = null,
    @b_2("unspecifiedText")
    var unspecifiedText: String? = null,
    @b_2("vesaDescriptor")
    var vesaDescriptor: VesaDescriptor = VesaDescriptor(),
    @b_2("monitorName")
    var monitorName: String? = null,
    @b_2("dimensions")
    var dimensions: Dimensions? = Dimensions(),
    @b_2("whitePointData")
    var whitePointData: String? = null,
    @b_2("standardTimingID")
    var standardTimingID: String? = null,
    @b_2("manufacturerData")
    var manufacturerData: String? = null,
    @b_2("resolutions")
    var resolutions: MutableList<EdIdTimingDescriptor>? = mutableListOf(),
    @b_2("isDigital")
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
