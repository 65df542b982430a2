/*
 * Turns the user's wish list into row items, mixing series and movie entries in one List<Any>. The
 * list is fetched once with the given count and model id. Movies without availabilities are
 * dropped, and each remaining item is marked subscribed or not against params.services. Non-movie
 * entries become WamWishListSeries that point at their series id, and movies become WishListMovie
 * that point at their video id.
 */
package app.catalog.usecase

import app.api2.CatalogApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.WamContentAction
import app.action.ActionType
import app.metrics.PlatformImage
import app.model.ParentalRating
import app.wam.movie.WishListMovie
import app.wam.series.WamWishListSeries
import app.wam.subscription.Subscription
import app.wam.video.WamWishVideo
import com.orange.es.wasabi.toplevel.Utils

class WishRowMapper(
    private val repository: CatalogApi
): SuspendUseCase<List<Any>, WishRowMapper.Params> {

    data class Params(
        val count: Int,
        val services: ArrayList<String>,
        val modelExternalId: String
    )

    override suspend fun run(params: Params): Result2<List<Any>> {
        val requestWishList = repository.getWishList(params.count, params.modelExternalId)

        /**
         * Only a Success is mapped. Any other result becomes an empty list that is still returned
         * as Success, so the fetch error is not passed on.
         */
        val wishList = if (requestWishList is Result2.Success) {
            val videosList = requestWishList.value as List<WamWishVideo>
            // A movie needs a non-null, non-empty availabilities list to stay, while every
            // non-movie item passes. The kept items stay in their original order.
            val list = videosList.filter {
                (it.contentType == "Movie"
                        && !it.availabilities.isNullOrEmpty())
                        || (it.contentType != "Movie")
            }.map { mediaItem ->
                val isServiceSubscribed = if (mediaItem.serviceId.id.startsWith("2424VIDEO") || mediaItem.serviceId.id.startsWith("PROMOS")) {
                    // A service id starting with either prefix counts as subscribed without
                    // checking params.services.
                    true
                } else {
                    // A missing seriesId is checked as an empty string against the subscribed
                    // services.
                    Utils.isUserSubscribed(listOf((mediaItem.serviceId.seriesId()?: "")), params.services)
                }

                if (mediaItem.contentType != "Movie") {
                    // Series entries use imageMain and open the presentation screen for
                    // externalSeriesId. Their sellingMap is always empty.
                    WamWishListSeries(
                        name = mediaItem.name,
                        background = PlatformImage(mediaItem.imageMain),
                        action = WamContentAction(
                            id = mediaItem.externalSeriesId.id,
                            action = ActionType.PRESENTATION_SCREEN,
                            null,
                            null
                        ),
                        duration = null,
                        wamGenreList = mediaItem.genres?: listOf(),
                        wamWatchProgressState = null,
                        parentalRating = ParentalRating(mediaItem.prLevel),
                        displayDateText = null,
                        subscription = Subscription(
                            sellingMap = "",
                            isSubscribed = isServiceSubscribed
                        ),
                        isAdult = null,
                        licenseUrl = null,
                        licenseId = null,
                         contentType = null
                    )
                } else {
                    // Movies use imageBack and open the presentation screen for their videoId.
                    // Duration is 0.0 only for the "2424VIDEO" prefix and null otherwise.
                    WishListMovie(
                        name = mediaItem.name,
                        background = PlatformImage(mediaItem.imageBack),
                        action = WamContentAction(
                            id = mediaItem.videoId.id,
                            action = ActionType.PRESENTATION_SCREEN,
                            null,
                            null
                        ),
                        price = null,
                        displayDateText = null,
                        wamGenreList = mediaItem.genres?: listOf(),
                        parentalRating = ParentalRating(mediaItem.prLevel),
                        wamWatchProgressState = null,
                        subscription = Subscription(
                            sellingMap = "",
                            isSubscribed = isServiceSubscribed
                        ),
                        season = null,
                        episode = null,
                        duration = if(mediaItem.serviceId.id.startsWith("2424VIDEO")) 0.0 else null,
                        universalId = mediaItem.universalId,
                        contentType = null
                    )
                }
            }

            list

        } else {
            listOf()
        }

        return Result2.Success(wishList)
    }
}
