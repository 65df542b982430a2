/*
 * Serializable attachment whose name, value and url fields implement CommonAttachment, with every
 * field nullable and defaulted.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

/**
 * When responseElementType is missing from the input, it falls back to "Attachment".
 */
@Serializable
data class Attachment(
    val assetId: String? = "",
    val assetName: String? = "",
    override val name: String? = "",
    val responseElementType: String? = "Attachment",
    override val value: String? = "",
    override val url: String? = ""
) : CommonAttachment
