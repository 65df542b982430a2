/*
 * Groups a channel's provider name, provider parameters and service identifiers.
 */
package com.orange.es.wasabi.model

import androidx.annotation.Keep

@Keep
data class ChannelDASContextParameters(
    val provider: String,
    val providerParams: ProviderParams,
    val bpkio_serviceid: BpkioServiceId
)
