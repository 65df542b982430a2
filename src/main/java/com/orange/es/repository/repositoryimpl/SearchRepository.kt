/*
 * Implements SearchApi video search by calling the remote search data source and reshaping its
 * response into WamSearchVideos. A success is rebuilt field by field into WamSearchVideoItem
 * values, and the total count, genres and image are derived along the way. A failure is passed on
 * with its error and details unchanged. The two boolean flags only decide which image set is read
 * and which image is picked from it.
 */
package com.orange.es.repository.repositoryimpl

import app.api2.SearchApi
import app.metrics.PlatformImage
import app.items.Item
import app.result2.Result2
import app.wam.search.WamSearchVideos
import app.wam.search.WamSearchVideos.WamSearchVideoItem
import com.orange.es.wasabi.model.frogHorizontal
import com.orange.es.wasabi.model.frogVertical
import com.orange.es.wasabi.refactor.compass.search.model.SearchVideoQuery
import com.orange.es.wasabi.refactor.data.remote.search.ISearchRemoteDataSource
import com.orange.es.wasabi.toplevel.Utils

class SearchRepository(
    private val remote: ISearchRemoteDataSource
) : SearchApi {

    /**
     * The two flags together choose the image. With withVerticalImages true, images is read with
     * frogVertical and mainImage is kept, and useParentImages is then ignored. With it false and
     * useParentImages true, parentImages is read with frogHorizontal and backImage is kept. With
     * both false, images is read with frogHorizontal and backImage is kept.
     */
    suspend override fun searchVideo(
        params: SearchVideoQuery,
        withVerticalImages: Boolean,
        useParentImages: Boolean
    ): Result2<WamSearchVideos> {
        // The remote call is awaited once. Only the Success branch maps data; a Failure is rebuilt
        // with the same error and details so it fits the WamSearchVideos result type.
        return when (val result = remote.searchVideo(params)) {
            is Result2.Success -> {
                val successData = result.value
                // The total falls back to 0 when metadata or its fullLength is null. A null
                // response list becomes an empty list through orEmpty, so a success with no hits
                // yields a count of 0 and no items instead of a failure. Each genre keeps only its
                // name, wrapped in Item, and a null genre list stays null.
                Result2.Success(
                    WamSearchVideos(
                        successData.metadata?.fullLength ?: 0,
                        successData.response?.map { response ->
                            WamSearchVideoItem(
                                availabilities = response.availabilities,
                                categories = response.categories,
                                contentSeq = response.contentSeq,
                                contentType = response.contentType,
                                entityType = response.entityType,
                                externalId = response.externalId,
                                genres = response.genres?.mapTo(ArrayList()) { genre -> Item(genre.name) },
                                id = response.id,
                                // Parent images are only taken for horizontal layouts
                                image = if (withVerticalImages.not() && useParentImages) {
                                    response.parentImages
                                } else {
                                    response.images
                                }?.let { allImages ->
                                    Utils.getImageRule(
                                        if (withVerticalImages) {
                                            frogVertical
                                        } else frogHorizontal,
                                        allImages
                                    ).run {
                                        // Vertical layouts take the rule's mainImage and
                                        // horizontal layouts take its backImage. The chosen image
                                        // always goes into the first PlatformImage slot.
                                        val mainImage = if (withVerticalImages) {
                                            mainImage
                                        } else backImage
                                        // The second PlatformImage slot is always null here. When the
                                        // chosen image set is null, the item gets PlatformImage(null,
                                        // null) rather than no image.
                                        PlatformImage(mainImage, null)
                                    }
                                } ?: PlatformImage(null, null),
                                name = response.name,
                                prLevel = response.prLevel,
                                seasonName = response.seasonName,
                                seriesExternalId = response.seriesExternalId,
                                seriesName = response.seriesName,
                                ratersCount = response.ratersCount,
                                rating = response.rating,
                                sourceChannelId = response.sourceChannelId,
                                year = response.year
                            )
                        }.orEmpty()
                    )
                )
            }
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }

    }
}
