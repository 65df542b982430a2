/*
 * Gson model of a wish-list answer. @SerializedName binds each JSON key to its property, so a
 * property can be renamed freely, but changing an annotation string changes which key is read. The
 * top-level "response" array becomes wishList, and each of its elements becomes a WishVideoDto.
 */
package com.orange.es.wasabi.refactor.compass.common.model

import com.google.gson.annotations.SerializedName
import com.orange.es.wasabi.compass.model.AvailabilityWish
import com.orange.es.wasabi.refactor.microservice.model.GenreDto
import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import com.orange.es.wasabi.rtv.model.Attachment

/**
 * The profile's wish list as Compass answers GetProfileWishList: movies and series (by their
 * season), newest first.
 */
data class WishLisVideoResponseDto(
    @SerializedName("response") val wishList: List<WishVideoDto>
) {
    /**
     * Every field is nullable, so a key missing from an element reads as null. contentProperties
     * and genres may also hold null elements inside the list.
     */
    data class WishVideoDto(
        @SerializedName("contentType") val contentType: String?,
        @SerializedName("externalContentId") val externalContentId: String?,
        @SerializedName("externalSeriesId") val externalSeriesId: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("seriesName") val seriesName: String?,
        @SerializedName("prLevel") val prLevel: Int?,
        @SerializedName("images") val images: List<Attachment>?,
        @SerializedName("seriesImages") val seriesImages: List<Attachment>?,
        @SerializedName("availabilities") val availabilities: List<AvailabilityWish>?,
        @SerializedName("contentProperties") val contentProperties: List<CommonDto.Metadata?>?,
        @SerializedName("genres") val genres: List<GenreDto?>?
    )
}
