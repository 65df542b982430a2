/*
 * Holds one program's details as an immutable data class, with a few named string constants kept
 * in its companion object.
 */
package com.orange.es.wasabi.rtv.model.dto

import com.orange.es.wasabi.rtv.model.Extrafield
import com.orange.es.wasabi.rtv.model.Genre
import com.google.gson.annotations.SerializedName

data class ExtendedProgramDTO(
        val advisories: String,
        val prLevel: Int,
        val attachments: List<AttachmentDTO>,
        val endDate: Long,
        val contentId: String,
        val flags: Int,
        val description: String,
        val episodeId: String,
        val seriesId: String,
        val contentProvider: Int,
        val responseElementType: String,
        val price: Float,
        val genreEntityList: List<Genre>,
        val genres: List<Long>,
        val genre: Long,
        val definition: String,
        val id: Long,
        val prName: String,
        val referenceProgramId: String,
        val shortDescription: String,
        val name: String,
        val shortName: String,
        val startDate: Long,
        @field:SerializedName("extrafields")
        val extraFields: List<Extrafield>
) {

    /**
     * Each const is inlined where it is used, so changing a value needs callers recompiled.
     */
    companion object {

        const val IID_LIST = "IIDList"

        const val U7D_ASSET_ID = "U7DAssetId"

        const val FAST_FORWARD_EXTRA_KEY = "FF_enabled"

        const val DEFERRED = "deferred"
    }
}
