package com.google.android.gms.internal.cast

/**
 * The DRM licence request of a video: licence server URL, DRM system, token and the definition
 * asked for.
 */
data class DrmLicenseRequest(
    val licenseUrl: String?,
    val drm: String?,
    val token: String?,
    val definition: String
)
