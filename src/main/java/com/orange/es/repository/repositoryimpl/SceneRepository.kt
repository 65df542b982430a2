/*
 * SceneRepository turns scene and browsing responses from an ISceneRemoteDataSource into the app's
 * Wam display models and serves them through BrowsingApi, plus one extra lineups query. Every
 * method follows the same path: it makes one suspend call on the remote source, then branches on
 * the Result2 it gets back. On success it maps the payload into models; on failure it builds a new
 * Failure from the original error and details. A new Failure is needed because the success type
 * changes from the DTO to the model. The class holds no state besides the remote source, so calls
 * can come in any order and can run at the same time.
 */
package com.orange.es.repository.repositoryimpl

import app.analytics.wam2.WamCustomProperty
import app.analytics.wam2.WamFilterScene
import app.analytics.wam2.WamHomeScene
import app.analytics.wam2.WamLineupsElement
import app.analytics.wam2.WamLineupsGenre
import app.analytics.wam2.WamOtt
import app.analytics.wam2.WamParentalRating
import app.analytics.wam2.WamProduct
import app.analytics.wam2.WamRelatedImage
import app.analytics.wam2.WamUnifiedItem
import app.analytics.wam2.WamUnifiedList
import app.api2.BrowsingApi
import app.browsing.BrowsingContent
import app.browsing.WamBrowsingGrid
import app.browsing.WamBrowsingRow
import app.graphics.mapElement
import app.graphics.mapRow
import app.graphics.mapRowItem
import app.graphics.TvShowMapper
import app.mapper4.toPage
import app.mapping4.toAttachments
import app.mapping4.toExtraFields
import app.mapping4.toSecurityGroups
import app.result2.Result2
import app.shared.BaseSpec
import app.shared.WamSceneItems
import app.wam.WamElementsInfo
import app.wam.video.WamPageInfo
import com.orange.es.wasabi.refactor.data.remote.scene.ISceneRemoteDataSource
import com.orange.es.wasabi.refactor.microservice.model.BrowsingRequest
import com.orange.es.wasabi.refactor.microservice.model.ElementRequest
import com.orange.es.wasabi.refactor.microservice.model.GridRequest
import com.orange.es.wasabi.refactor.microservice.model.RowRequest
import com.orange.es.wasabi.refactor.superAggregator.model.GenreLineupsDto
import com.orange.es.wasabi.refactor.superAggregator.model.LineUpsElementDto
import com.orange.es.wasabi.refactor.superAggregator.model.OttDto
import com.orange.es.wasabi.refactor.superAggregator.model.ParentalRatingDto
import com.orange.es.wasabi.refactor.superAggregator.model.ProductDto
import com.orange.es.wasabi.refactor.superAggregator.model.RelatedImagesDto
import content.ContentId
import wam.scene.DeferredRow
import wam.scene.WamSceneRows

/**
 * The remote source passed in here is the only dependency; every method sends its request to it
 * and adds no caching or retry.
 */
class SceneRepository(
    private val remote: ISceneRemoteDataSource
) : BrowsingApi {

    /**
     * A "rows" payload becomes a WamBrowsingRow and a "grid" payload becomes a WamBrowsingGrid.
     * For any other type value the result is Success(null), not a Failure, so callers must handle
     * null content on the success path.
     */
    override suspend fun browsing(
        request: BrowsingRequest
    ): Result2<BrowsingContent?> {

        return when (val result = remote.browsing(request)) {

            is Result2.Success -> {

                // The fields read below may be null; each count or offset that is null becomes 0,
                // and the grid's view becomes an empty string.
                val data = result.value

                // The match is exact and case-sensitive, so "Rows" or "GRID" falls to the else
                // branch and yields null content.
                val content = when (data.type) {

                    "rows" -> WamBrowsingRow(
                        type = data.type,
                        title = data.title,
                        description = data.description,
                        image = data.image,
                        offset = data.offset ?: 0,
                        numRows = data.numRows ?: 0,
                        rows = data.rows
                            ?.mapTo(ArrayList()) { it?.let { row -> mapRow(
                                row, null
                            ) } }
                    )

                    "grid" -> WamBrowsingGrid(
                        type = data.type,
                        title = data.title,
                        description = data.description,
                        image = data.image,
                        offset = data.offset ?: 0,
                        view = data.view.orEmpty(),
                        numElements = data.numElements ?: 0,
                        elements = data.elements
                            ?.mapTo(ArrayList()) { it?.let { element -> mapRowItem(
                                element, null
                            ) } }
                    )

                    else -> null
                }

                // Success is returned even when content is null, so an unknown type still reports
                // success.
                Result2.Success(content)
            }

            is Result2.Failure -> {
                // The remote error and details are passed through unchanged; only the result's
                // type parameter differs.
                Result2.Failure(
                    error = result.error,
                    details = result.details
                )
            }
        }
    }

    /**
     * Lists that are null in the DTO (relatedImages, genres, products) stay null here, not empty.
     * customProperties is mapped without a null check, so it must be non-null in the DTO.
     */
    suspend fun getLineupsElements(
        entryPoint: String,
        resolution: String,
        offset: Int?,
        limit: Int?,
        imageKeys:String
    ): Result2<List<WamLineupsElement>> =
        when (val result = remote.getLineupsElements(
            entryPoint,
            resolution,
            offset,
            limit,
            imageKeys
        )) {
            is Result2.Success -> {
                // Each DTO becomes one WamLineupsElement. Every raw id string, including the
                // nested image, rating, genre and product ids, is wrapped in ContentId, and the
                // same image mapping is used for the element's images and for its OTT images. For
                // example, a DTO with no ott and two genres gives ott = null and a genres list of
                // two WamLineupsGenre entries.
                val wamLineupsElements =
                    result.value.map { lineupsElementDto: LineUpsElementDto ->
                        WamLineupsElement(
                            id = ContentId(lineupsElementDto.id),
                            name = lineupsElementDto.name,
                            universalId = ContentId(lineupsElementDto.universalId),
                            contentType = lineupsElementDto.contentType,
                            resolution = lineupsElementDto.resolution,
                            shortDescription = lineupsElementDto.shortDescription,
                            relatedImages = lineupsElementDto.relatedImages?.mapTo(ArrayList()) { relatedImageDto: RelatedImagesDto ->
                                WamRelatedImage(
                                    id = ContentId(relatedImageDto.id),
                                    key = relatedImageDto.key,
                                    name = relatedImageDto.name,
                                    uri = relatedImageDto.uri
                                )
                            },
                            ott = lineupsElementDto.ott?.let { ottDto: OttDto ->
                                WamOtt(
                                    name = ottDto.name,
                                    relatedImages = ottDto.relatedImages?.mapTo(ArrayList()) { relatedImageDto: RelatedImagesDto ->
                                        WamRelatedImage(
                                            id = ContentId(relatedImageDto.id),
                                            key = relatedImageDto.key,
                                            name = relatedImageDto.name,
                                            uri = relatedImageDto.uri
                                        )
                                    }
                                )
                            },
                            customProperties = lineupsElementDto.customProperties.mapTo(ArrayList()) { customPropertyDto ->
                                WamCustomProperty(
                                    key = customPropertyDto.key,
                                    value = customPropertyDto.value
                                )
                            },
                            parentalRating = lineupsElementDto.parentalRating?.let { parentalRatingDto: ParentalRatingDto ->
                                WamParentalRating(
                                    id = ContentId(parentalRatingDto.id),
                                    name = parentalRatingDto.name,
                                    level = parentalRatingDto.level
                                )
                            },
                            genres = lineupsElementDto.genres?.mapTo(ArrayList()) { genreDto: GenreLineupsDto ->
                                WamLineupsGenre(
                                    id = ContentId(genreDto.id),
                                    name = genreDto.name
                                )
                            },
                            displayOrder = lineupsElementDto.displayOrder,
                            products = lineupsElementDto.products?.mapTo(ArrayList()) { productDto: ProductDto ->
                                WamProduct(
                                    businessModelName = productDto.businessModelName,
                                    id = ContentId(productDto.id)
                                )
                            },
                            vodContentId = ContentId(lineupsElementDto.vodContentId),
                            tvSeriesId = ContentId(lineupsElementDto.tvSeriesId),
                            numberOfSeasons = lineupsElementDto.numberOfSeasons
                        )
                    }
                // The result keeps the remote order and the same number of elements; displayOrder
                // is kept but the list is not sorted by it.
                Result2.Success(wamLineupsElements)
            }

            is Result2.Failure -> {
                // Uses positional arguments, so error comes before details, the same as the named
                // form in the other methods.
                Result2.Failure(result.error, result.details)
            }
        }

    /**
     * The page DTO is converted by the toPage extension; this method only unwraps the result and
     * rewraps it.
     */
    override suspend fun getPage(
        entryPoint: String?
    ): Result2<WamPageInfo> {
        // A null entryPoint is passed to the remote source as it is.
        return when (val result = remote.getPage(entryPoint)) {
            is Result2.Success -> {
                Result2.Success(result.value.toPage())
            }
            is Result2.Failure -> {
                Result2.Failure(
                    error = result.error,
                    details = result.details
                )
            }
        }
    }

    /**
     * All filter, paging and ordering arguments are optional and go to the remote source
     * unchanged; this method does no paging of its own.
     */
    override suspend fun getUnifiedList(
        externalCategoryId: String?,
        definitions: String?,
        filterEmptyCategories: Boolean?,
        from: Int?,
        count: Int?,
        status: String?,
        order: String?,
        orderBy: String?
    ): Result2<WamUnifiedList> {
        // The argument order here must match the remote method's parameters, since they are
        // positional and several share the same types.
        return when (val result = remote.getUnifiedList(
            externalCategoryId,
            definitions,
            filterEmptyCategories,
            from,
            count,
            status,
            order,
            orderBy
        )) {
            is Result2.Success -> {
                // fullLength comes from the response metadata and defaults to 0 when missing. For
                // example, a missing count with three items in the response gives fullLength 0 and
                // a response list of size 3, so callers must not treat fullLength as the list
                // size.
                Result2.Success(WamUnifiedList(
                    fullLength = result.value.metadata.fullLength ?: 0,
                    response = result.value.response.map {
                        // Nested lambdas reuse the name it: inside the tvShowReference,
                        // tvShowSeries and genreEntityList lambdas, it means that nested value,
                        // not the response item. isHeading and isMembers come from an exact,
                        // case-sensitive match on template. description, displayOrder, ott,
                        // products and vodContentId are always null for unified items.
                        WamUnifiedItem(
                            template = it.template,
                            attachments = it.attachments?.toAttachments(),
                            externalId =  ContentId(it.externalId),
                            responseElementType =  it.responseElementType,
                            name = it.name,
                            extraFields = it.extraFields?.toExtraFields(),
                            securityGroups = it.securityGroups?.toSecurityGroups(),
                            id = ContentId(it.id.toString()),
                            assetId = ContentId(it.assetId.toString()),
                            tvShowReference = it.tvShowReference?.let { TvShowMapper.toTvShowModel(it) },
                            prLevel = it.prLevel,
                            type = it.type,
                            definition = it.definition,
                            prName = it.prName,
                            duration = it.duration,
                            year = it.year,
                            tvShowSeries = it.tvShowSeries?.let { TvShowMapper.toTvShowModel(it) },
                            seriesName = it.seriesName,
                            genreEntityList = it.genreEntityList?.map { it.name.toString() },
                            isHeading = it.template == "Heading",
                            isMembers = it.template == "Members",
                            description = null,
                            displayOrder = null,
                            ott = null,
                            products = null,
                            vodContentId = null
                        )
                    }
                ))
            }
            is Result2.Failure -> {
                Result2.Failure(
                    error = result.error,
                    details = result.details
                )
            }
        }
    }

    /**
     * Five fields from info are copied onto the remote row before mapping, so the row mapper sees
     * the caller's home id, row id, source, title and type, not what the server sent.
     */
    override suspend fun requestElements(
        request: ElementRequest,
        info: WamElementsInfo
    ): Result2<DeferredRow?> {
        // Only the request goes to the remote source; info is used after a successful response.
        return when (val result = remote.requestElements(request)) {
            is Result2.Success -> {
                // copy leaves every other field of the response as it is. The result may still be
                // null, as the DeferredRow? return type allows.
                Result2.Success(result.value
                    .copy(
                        elementsHomeId = info.homeId.id,
                        elementsRowId = info.rowId.id,
                        source = info.source,
                        title = info.title,
                        type = info.type
                    )
                    .let { mapRow(it, null) }
                )
            }
            is Result2.Failure -> {
                Result2.Failure(
                    error = result.error,
                    details = result.details
                )
            }
        }
    }

    /**
     * url is sent to the remote source with params and is also used as the scene's entryPoint.
     */
    override suspend fun requestGrids(
        params: GridRequest,
        url: String
    ): Result2<WamFilterScene> {
        // A Failure from the grid request is passed through, so no partial scene is ever built.
        return when (val result = remote.requestGrids(params, url)) {
            is Result2.Success -> {
                // maxItems is set from the server's numElements as given, not from the size of the
                // list after filtering.
                Result2.Success(result.value.let {
                    // mapNotNull drops each element that mapElement turns into null, so the items
                    // list can be shorter than maxItems. For example, with numElements 10 and one
                    // element mapped to null, maxItems is 10 but items holds 9.
                    WamFilterScene(
                        entryPoint = url,
                        items = WamSceneItems(
                            maxItems = it.numElements,
                            items = it.elements.mapNotNull { element -> mapElement(element, null) },
                        ), source = it.source
                    )
                })
            }

            is Result2.Failure -> {
                Result2.Failure(
                    error = result.error,
                    details = result.details
                )
            }
        }
    }

    /**
     * The home scene takes its entryPoint from rowRequest.id, and that same id is passed to mapRow
     * for each row.
     */
    override suspend fun requestHomeScene(
        rowRequest: RowRequest
    ): Result2<WamHomeScene> {
        // The home scene is built from the rows endpoint; remote.requestRows is the only call
        // made.
        return when (val result = remote.requestRows(rowRequest)) {
            is Result2.Success -> {
                // A missing numRows becomes 0 and a missing rows list becomes an empty list, so a
                // home scene is always built on success.
                Result2.Success(result.value.let {
                    // Unlike browsing, which keeps null entries in its rows list, this removes
                    // both null rows and rows that mapRow maps to null. value can therefore be
                    // shorter than the server's list.
                    WamHomeScene(
                        entryPoint = rowRequest.id,
                        rows = WamSceneRows(
                            title = it.name,
                            maxRows = it.numRows ?: 0,
                            value = it.rows?.mapNotNull { row -> row?.let { mapRow(it, rowRequest.id) } } ?: listOf()
                        )
                    )
                })
            }
            is Result2.Failure -> {
                // The error and details from requestRows are kept, so callers cannot tell a
                // home-scene failure apart from the raw rows failure.
                Result2.Failure(
                    error = result.error,
                    details = result.details
                )
            }
        }
    }
}
