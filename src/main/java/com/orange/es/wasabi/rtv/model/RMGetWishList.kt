/*
 * Holds wished videos read from the "response" key, empty by default; the class is deprecated, so
 * every use draws a compiler warning.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

@Deprecated("Since RightTV 8.5 replaced by Compass Wishlist functionality")
data class RMGetWishList(
    @field:SerializedName("response")
    val videos: List<VideoWish> = emptyList()
)
