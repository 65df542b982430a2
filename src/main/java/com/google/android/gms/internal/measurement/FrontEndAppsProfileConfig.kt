package com.google.android.gms.internal.measurement

/**
 * The profile part of the front-end apps configuration: the image set, the default profile name
 * and the most profiles a household may have.
 */
data class FrontEndAppsProfileConfig(
    val imagesExternalId: String,
    val defaultProfileName: String,
    val maxNumberProfiles: Int?,
)
