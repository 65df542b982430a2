/*
 * Gson maps one set of profile content settings from snake_case JSON keys onto nullable camelCase
 * fields.
 */
package com.orange.es.repository.datasource.compass.profile.model

import com.google.gson.annotations.SerializedName

data class ProfileConfigTypeDto(
    @SerializedName("max_pr_level") val maxPrLevel: Int?,
    @SerializedName("filter_not_rated_content") val filterNotRatedContent: Boolean?,
    @SerializedName("vod_genres") val vodGenres: String?,
    @SerializedName("channel_genres") val channelGenres: String?,
    @SerializedName("filter_obviza") val filterObviZa: Boolean?
)
