package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

/**
 * Only licenseUrl is mapped by SerializedName to "license_url"; licenseUrl and drm are the only
 * nullable fields.
 */
data class VideoDownloadInfo(
    val id: Int,
    val identifier: String,
    val ip: String,
    val mediaFileDuration: Int,
    val mediaFileExternalId: String,
    val mediaFileUrl: String,
    val port: Int,
    val responseElementType: String,
    val token: String,

    @field:SerializedName("license_url")
    val licenseUrl: String?,
    val drm: String?
)
