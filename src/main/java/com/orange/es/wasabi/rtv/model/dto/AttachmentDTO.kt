/*
 * Five non-null strings without defaults, so callers must supply each one.
 */
package com.orange.es.wasabi.rtv.model.dto

data class AttachmentDTO(
        val assetId: String,
        val assetName: String,
        val name: String,
        val responseElementType: String,
        val value: String
)
