package com.orange.es.wasabi.rtv.model

import serialization.JsonField

/**
 * Only licenseUrl is mapped by JsonField to "license_url"; licenseUrl and drm are the only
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

    @field:JsonField("license_url")
    val licenseUrl: String?,
    val drm: String?
)
