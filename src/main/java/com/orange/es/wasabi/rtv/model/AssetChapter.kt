/*
 * Serializable chapter record whose nullable fields default to zero or empty, with an attachment
 * list that defaults to empty.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

@Serializable
class AssetChapter(
    val id: Long? = 0,
    val name: String? = "",
    val position: Int? = 0,
    val description: String? = "",
    val attachments: List<Attachment> = listOf()
)
