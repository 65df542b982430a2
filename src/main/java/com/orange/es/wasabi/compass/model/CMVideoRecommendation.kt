/*
 * Turns one recommendation record into either a search-row item or a video recommendation. Both
 * mappings convert images, choose a display name and identifier, and collect the non-empty
 * availability video ids as services. The video mapping first classifies the record as program,
 * series or plain video, and that choice sets its id, name, images and template.
 */
package com.orange.es.wasabi.compass.model

import com.orange.es.wasabi.model.WAMElementTemplate
import com.orange.es.wasabi.model.WAMSearchRowItem
import com.orange.es.wasabi.model.WAMVideoRecommendation
import com.orange.es.wasabi.util.notNull

data class CMVideoRecommendation(
    val contentProperties: List<CustomProperty> = emptyList(),
    val availabilities: List<Availabilities>? = emptyList(),
    val contentSeq: Int = 0,
    val contentType: String = "",
    val externalContentId: String = "",
    val externalSeriesId: String? = "",
    val genres: List<Genre>,
    val id: Int = 0,
    val images: List<CastImage> = emptyList(),
    val name: String = "",
    val prLevel: Int = 0,
    val prName: String = "",
    val ratersCount: Int = 0,
    val rating: Float = 0F,
    val recommendationReasons: List<RecommendationReason> = emptyList(),
    val seriesImages: List<CastImage> = emptyList(),
    val seriesName: String = "",
    val seriesRatersCount: Int = 0,
    val seriesRating: Float = 0F,
    val sourceChannelId: String,
    val type: String = "",
    val programId: String?,
    val startDate: Long? = 0,
    val endDate: Long? = 0,
    val seasonName: String? = "",
    val channelId: String? = ""
) {

    /**
     * Copies each CastImage, turning a null name or value into an empty string; url is always left
     * blank.
     */
    fun List<CastImage>.imagesMap(): List<Image> = map {
        Image(
            name = it.name ?: "",
            url = "",
            value = it.value ?: ""
        )
    }

    /**
     * param is the first non-empty availability videoId, or externalContentId when availabilities
     * is null or every id is empty; series images win whenever any exist, whatever the template.
     */
    fun recommendationMap(serviceColors: Map<String, String>?, template: WAMElementTemplate): WAMSearchRowItem {
        return WAMSearchRowItem(
            images = if (seriesImages.isNotEmpty()) seriesImages.imagesMap() else images.imagesMap(),
            name = if (template == WAMElementTemplate.SeriesFolder) seriesName
            else name,
            param = availabilities?.map { avail -> avail.videoId  }?.firstOrNull { !it.isEmpty() } ?: externalContentId,
            services = availabilities?.map { avail -> avail.videoId  }?.filter { !it.isEmpty() } ?: emptyList(),
            template = template,
            seriesExternalId = externalSeriesId,
            serviceColors = serviceColors
        )
    }

    fun videoRecommendationMap(categoryFilteringExternalId: List<String>): WAMVideoRecommendation {

        // A non-empty externalSeriesId alone is enough, so contentType "Episode" with
        // externalSeriesId "S1" counts as a series.
        val isSeries = contentType.contains("Season") || !externalSeriesId.isNullOrEmpty()

        // Both conditions are needed: contentType "Program" with a null or empty programId is not
        // a program.
        val isProgram = contentType.contains("Program") && !programId.isNullOrEmpty()

        // Falls back to the content id when no better identifier is available
        var idRecommendation = externalContentId
        // A record that is both series and program takes the program branch and its programId; a
        // plain video takes the first availability's videoId, keeping externalContentId when the
        // list is empty.
        when {
            (isSeries && !isProgram) -> idRecommendation = externalSeriesId ?: ""
            isProgram -> if (programId != null) {
                idRecommendation = programId
            } else {
                availabilities?.let { idRecommendation = it.first()?.videoId ?: "" }
            }
            else -> availabilities.notNull { idRecommendation = it.firstOrNull()?.videoId ?: idRecommendation }
        }

        return WAMVideoRecommendation(
            name = if (isSeries && !isProgram) seriesName
                else name,
            id = idRecommendation,
            services = if( !availabilities.isNullOrEmpty()){
                // Empty video ids are dropped, so services can be empty even when availabilities
                // is not.
                availabilities.map { avail -> avail.videoId }.filter { it.isNotEmpty() }
            }else{
                emptyList()
            },
            images = if (isSeries && seriesImages.isNotEmpty()) seriesImages.imagesMap() else images.imagesMap(),
            template = when {
                // Program is checked before series, matching the id choice above.
                isProgram -> WAMElementTemplate.Program
                isSeries -> WAMElementTemplate.SeriesFolder
                else -> WAMElementTemplate.VOD_SERVICE
            },
            extension = if (isProgram) "SEARCH" else null,
            seriesName = seriesName,
            startDate = startDate,
            endDate = endDate,
            seasonName = seasonName,
            channelId = channelId,
            programId = programId,
            type = type,
            is4K = availabilities?.firstOrNull()?.categories?.any {
                // Only the first availability's categories are checked; null availabilities or
                // categories give false.
                categoryFilteringExternalId.contains(it.categoryId)
            } ?: false
        )
    }
}
