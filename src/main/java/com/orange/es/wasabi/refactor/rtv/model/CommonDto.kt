package com.orange.es.wasabi.refactor.rtv.model

import json.JsonField

class CommonDto {

    /**
     * Maps media details to Kotlin properties; "dubbing" becomes audios, so these lists list
     * dubbed audio languages. Either list may be null when absent.
     */
    data class MediaFiles(
            @JsonField("subtitles") val subtitles: List<Media>?,
            @JsonField("dubbing") val audios: List<Media>?,
            @JsonField("definition") val definition: String?,
            @JsonField("deliveryMode") val deliveryMode: String?) {

        data class Media(
                @JsonField("language") val language: String
        )
    }

    data class Metadata(
            @JsonField("name") val name: String?,
            @JsonField("value") val value: String?) {
    }

    /**
     * The "order_options_id" object holds one id per purchase mode, each optional.
     */
    data class CatalogParams(
            @JsonField("order_options_id") val orderOptions: OrderOptions?
    ) {

        data class OrderOptions(
                @JsonField("streaming") val streamingId: String?,
                @JsonField("est") val estId: String?
        )
    }

    data class Image(
            @JsonField("name") val name: String?,
            @JsonField("value") val value: String?,
            @JsonField("url") val url: String?) {
    }

    /**
     * The "firstName" key fills the property called name.
     */
    data class Contributor(
            @JsonField("firstName") val name: String?,
            @JsonField("lastName") val lastName: String?,
            @JsonField("role") val role: String?) {
    }

    /**
     * The id is read from "externalChannelId"; position is nullable and may be missing.
     */
    data class Chapters(
            @JsonField("externalChannelId") val id: String?,
            @JsonField("name") val name: String?,
            @JsonField("position") val position: Int?
    )

    data class TvShowReference(
            @JsonField("episodeNumber") val episodeNumber: Int?,
            @JsonField("seasonExternalId") val seasonExternalId: String?,
            @JsonField("seasonName") val seasonName: String?,
            @JsonField("seasonNumber") val seasonNumber: Int?,
            @JsonField("seriesExternalId") val seriesExternalId: String?,
            @JsonField("seriesName") val seriesName: String?
    )

    data class ExtraField(
            @JsonField("name") val name: String?,
            @JsonField("value") val value: String?
    )

    /**
     * The id is the only non-null field, taken from "externalId".
     */
    data class SecurityGroups(
            @JsonField("externalId") val id: String,
            @JsonField("type") val type: String?
    )

    /**
     * The id comes from "assetId" and is required; "name" maps to name, a separate field from
     * assetName.
     */
    data class Attachment(
            @JsonField("assetId") val id: String,
            @JsonField("assetName") val assetName: String?,
            @JsonField("name") val name: String?,
            @JsonField("value") val value: String?
    )

    /**
     * Unlike the other lists here, extraFields and attachments are non-null, so JSON that omits
     * them cannot map to this class unless the mapper supplies a default.
     */
    data class UniqueVideos(
            @JsonField("externalId") val id: String?,
            @JsonField("definition") val definition: String?,
            @JsonField("extrafields") val extraFields: List<ExtraField>,
            @JsonField("pricingMatrixId") val pricingId: Long?,
            @JsonField("attachments") val attachments: List<Attachment>,
            @JsonField("securityGroups") val securityGroups: List<SecurityGroups>?
    )
}
