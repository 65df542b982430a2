package com.google.android.gms.internal.measurement

/**
 * A partner's device authorisation: its token and the partner bundle, empty when the service
 * sent none.
 */
data class PartnerDeviceAuthorization(
    val token: String,
    val bundle: String,
)
