/*
 * Holds a wish entry around a Video, plus status codes and timestamps; every field has a default,
 * allowing construction with no arguments.
 */
package com.orange.es.wasabi.rtv.model

data class VideoWish(
        val creationDate: Long? = 0,
        val currentStatus: Int? = 0,
        val item: Video = Video(),
        val name: String? = "",
        val originalStatus: Int? = 0,
        val responseElementType: String? = "VideoWish",
        val source: String? = "",
        val statusChangeDate: Long? = 0,
        val type: Int? = 0
)
