/*
 * Defines the data-source contract over the content service, with each call's outcome wrapped in
 * Result2 instead of a Retrofit Response.
 */
package com.orange.es.wasabi.refactor.compass.common.datasource.presentationscreen

import com.orange.es.wasabi.refactor.compass.common.model.ContentListDto
import com.orange.es.wasabi.refactor.compass.common.model.ContributorsResponseDto
import com.orange.es.wasabi.refactor.compass.common.model.RecommendationsResponseDto
import com.orange.es.wasabi.refactor.compass.common.model.WishLisVideoResponseDto
import app.result2.Result2

interface IPSCompassDataSource {

    /**
     * This takes a list, while the endpoint takes one string, so an implementation has to join the
     * ids.
     */
    suspend fun getContentList(idList: List<String>): Result2<ContentListDto>

    suspend fun getProfileWishList(count: Int?, modelExternalId: String?): Result2<WishLisVideoResponseDto>

    /**
     * prLevel is an Int here, while the endpoint's max_pr_level is a String.
     */
    suspend fun getVideoRecommendationList(
        config: String,
        externalId: String?,
        prLevel: Int?,
        genres: String?,
        filterObviZa: Boolean?,
        services: String?
    ): Result2<RecommendationsResponseDto>

    suspend fun searchCast(name: String): Result2<ContributorsResponseDto>

}
