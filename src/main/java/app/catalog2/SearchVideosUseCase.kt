/*
 * Fetches the WasABI page for the given team name and reads the id in its relatedContent
 * attachment. It then fetches the related-content definition for that id from TeamApi. When that
 * definition is of type SearchVideos, it runs a video search built from the definition's fields.
 * It maps each hit into a WamChannelSeries, adding channel logo and subscription data fetched item
 * by item. A failure from either repository comes back with its error and details. A missing or
 * empty id, a null definition or any other content type gives an empty success list.
 */
package app.catalog2

import app.api2.SearchApi
import app.api2.TeamApi
import content.ContentId
import app.metrics.PlatformImage
import app.model.ParentalRating
import app.presentation.PresentationType
import app.result2.Result2
import app.subscription.Subscription
import app.usecase2.SuspendUseCase
import app.wam.WamContentAction
import app.wam.series.WamChannelSeries
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.getPage
import com.orange.es.wasabi.refactor.compass.search.model.SearchVideoQuery
import com.orange.es.wasabi.repository.ChannelRepository

/**
 * Use Case para buscar los vídeos del contenido relacionado de un team
 */
class SearchVideosUseCase(
    private val teamRepository: TeamApi,
    private val searchRepository: SearchApi,
    private val channelRepository: ChannelRepository
) : SuspendUseCase<List<WamChannelSeries>, SearchVideosUseCase.Params> {

    data class Params(
        val teamName:String?=null,
        val source: String?=null,
        val availableServices: List<String>?= null
    )

    override suspend fun run(params: Params): Result2<List<WamChannelSeries>> {
        val wamPage = WasABI.getPage(params.teamName)
        /**
         * Attachment names match case-insensitively, and only the first match is used; its value
         * may itself be null.
         */
        val relatedContentId = wamPage.model.page.attachments.firstOrNull {
            it.name.equals("relatedContent", ignoreCase = true)
        }?.value

        /**
         * A null id and an empty id both end run early with an empty success list, so
         * relatedTeamResult is non-null after this statement.
         */
        val relatedTeamResult = relatedContentId?.let {
            if (it.isNotEmpty()) {
                teamRepository.getRelatedContentTeam(it)
            } else {
                // This is a non-local return from run, not just from the let block.
                return Result2.Success(emptyList())
            }
        } ?: return Result2.Success(emptyList())

        when (relatedTeamResult) {
            is Result2.Success -> {
                val relatedTeam = relatedTeamResult.value
                // A null definition or a content type other than SearchVideos (in any letter case)
                // skips the search and falls through to the empty list at the end.
                if (relatedTeam != null && relatedTeam.contentType.equals("SearchVideos", ignoreCase = true)) {
                    // Every variable query field comes from the related-team definition; from and
                    // tracking stay null.
                    val searchQuery = SearchVideoQuery(
                        productType = relatedTeam.categories,
                        size = relatedTeam.imageName,
                        contentRating = relatedTeam.maxPrLevel,
                        maxAge = "999",
                        sort = relatedTeam.orderBy,
                        filter = "sd,hd",
                        from = null,
                        sortBy = relatedTeam.searchBy,
                        tracking = null
                    )
                    val searchResult = searchRepository.searchVideo(
                        request = searchQuery,
                        limit = false,
                        allChannels = false
                    )
                    when (searchResult) {
                        is Result2.Success -> {
                            // getChannelData is called once per item, in order. An item with no
                            // sourceChannelId looks up the empty string. A null channel leaves the
                            // logo and NRS id null and isSubscribed false.
                            val wamContents = searchResult.value.items.map { content ->
                                val channel = channelRepository.getChannelData(content.sourceChannelId ?: "")
                                // Only the first availability's externalId is used; no
                                // availabilities gives null.
                                val externalId = content.availabilities?.firstOrNull()?.externalId
                                // Las temporadas se abren con el id de la serie
                                val isSeason = content.type.equals("season", ignoreCase = true)
                                // The click id is seriesExternalId for seasons and the first
                                // externalId for anything else, with null becoming "". year and
                                // prLevel map null or "" to 0, so "2021" gives 2021. A non-numeric
                                // non-empty value throws NumberFormatException out of run. ottId
                                // always uses seriesExternalId, whatever the type.
                                WamChannelSeries(
                                    title = content.name,
                                    picture = content.image,
                                    onItemClick = WamContentAction(
                                        id = (if (isSeason) content.seriesExternalId else externalId) ?: "",
                                        presentationType = PresentationType.PRESENTATION_SCREEN
                                    ),
                                    channelIcon = PlatformImage(
                                        url = channel?.logo,
                                    ),
                                    year = content.year?.takeIf { it.isNotEmpty() }?.toInt() ?: 0,
                                    pr = ParentalRating(content.prLevel?.takeIf { it.isNotEmpty() }?.toInt() ?: 0),
                                    genresList = content.genres ?: emptyList(),
                                    subscription = Subscription(
                                        NRS_External_ID = channel?.NRS_External_ID,
                                        isSubscribed = channel?.isSubscribed ?: false
                                    ),
                                    ottId = ContentId(content.seriesExternalId)
                                )
                            }
                            return Result2.Success(wamContents)
                        }
                        is Result2.Failure -> return Result2.Failure(searchResult.error, searchResult.details)
                    }
                }
            }

            is Result2.Failure -> return Result2.Failure(relatedTeamResult.error, relatedTeamResult.details)
        }

        Result2.Success(Unit)
        /**
         * Reached only when the related-content result succeeded but was null or not a
         * SearchVideos definition.
         */
        return Result2.Success(emptyList())
    }
}
