/*
 * Holds shared JSON record shapes that Gson fills into Kotlin data classes. CommonDto has no
 * members of its own and only groups these nested types. UniqueVideos combines ExtraField,
 * Attachment and SecurityGroups lists, and MediaFiles and CatalogParams nest their own smaller
 * records. Each @SerializedName ties a property to its JSON key, and the key and the property name
 * often differ.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

class CommonDto {

    /**
     * Subtitles and dubbing both arrive as lists of Media. The JSON key dubbing is read into the
     * property audios, so audio languages are found under audios.
     */
    data class MediaFiles(
            @SerializedName("subtitles") val subtitles: List<Media>?,
            @SerializedName("dubbing") val audios: List<Media>?,
            @SerializedName("definition") val definition: String?,
            @SerializedName("deliveryMode") val deliveryMode: String?) {

        data class Media(
                @SerializedName("language") val language: String
        )
    }

    data class Metadata(
            @SerializedName("name") val name: String?,
            @SerializedName("value") val value: String?) {
    }

    /**
     * The key order_options_id holds an object, not a single id. Its streaming and est keys become
     * streamingId and estId.
     */
    data class CatalogParams(
            @SerializedName("order_options_id") val orderOptions: OrderOptions?
    ) {

        data class OrderOptions(
                @SerializedName("streaming") val streamingId: String?,
                @SerializedName("est") val estId: String?
        )
    }

    data class Image(
            @SerializedName("name") val name: String?,
            @SerializedName("value") val value: String?,
            @SerializedName("url") val url: String?) {
    }

    /**
     * The key firstName is read into name, so name holds only the first name and lastName holds
     * the last.
     */
    data class Contributor(
            @SerializedName("firstName") val name: String?,
            @SerializedName("lastName") val lastName: String?,
            @SerializedName("role") val role: String?) {
    }

    /**
     * The key externalChannelId is exposed as id. Position is a nullable Int, so a chapter may
     * come without one.
     */
    data class Chapters(
            @SerializedName("externalChannelId") val id: String?,
            @SerializedName("name") val name: String?,
            @SerializedName("position") val position: Int?
    )

    data class TvShowReference(
            @SerializedName("episodeNumber") val episodeNumber: Int?,
            @SerializedName("seasonExternalId") val seasonExternalId: String?,
            @SerializedName("seasonName") val seasonName: String?,
            @SerializedName("seasonNumber") val seasonNumber: Int?,
            @SerializedName("seriesExternalId") val seriesExternalId: String?,
            @SerializedName("seriesName") val seriesName: String?
    )

    data class ExtraField(
            @SerializedName("name") val name: String?,
            @SerializedName("value") val value: String?
    )

    /**
     * The key externalId becomes id, declared as a non-null String, while type may be null.
     */
    data class SecurityGroups(
            @SerializedName("externalId") val id: String,
            @SerializedName("type") val type: String?
    )

    /**
     * The key assetId is read into id. Name and value form a pair, as in Metadata and ExtraField.
     */
    data class Attachment(
            @SerializedName("assetId") val id: String,
            @SerializedName("assetName") val assetName: String?,
            @SerializedName("name") val name: String?,
            @SerializedName("value") val value: String?
    )

    /**
     * The lowercase key extrafields feeds extraFields, and pricingMatrixId feeds pricingId as a
     * Long. SecurityGroups is nullable, while extraFields and attachments are declared non-null.
     */
    data class UniqueVideos(
            @SerializedName("externalId") val id: String?,
            @SerializedName("definition") val definition: String?,
            @SerializedName("extrafields") val extraFields: List<ExtraField>,
            @SerializedName("pricingMatrixId") val pricingId: Long?,
            @SerializedName("attachments") val attachments: List<Attachment>,
            @SerializedName("securityGroups") val securityGroups: List<SecurityGroups>?
    )
}
