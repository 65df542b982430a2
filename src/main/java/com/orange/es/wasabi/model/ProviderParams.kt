/*
 * Immutable value holding five required non-null strings, with generated equality.
 */
package com.orange.es.wasabi.model

data class ProviderParams(
        val provider_channel_params: String,
        val genre: String,
        val ic: String,
        val channel_id: String,
        val channel_name: String
)
