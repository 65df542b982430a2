/*
 * Turns the entries returned by the content list use case into display specs for a browse line-up.
 * The cached user profile is read once per call. Each entry is copied into a WamUnifiedItem, and
 * its title, season number, subscription, TVOD availability and horizontal image URL are derived
 * from that item. The ordinal of the parsed template then decides whether the entry becomes a
 * movie, series, category or banner spec.
 */
package app.browse

import app.action.ActionType
import app.analytics.wam2.WamFinalContentItem
import app.analytics.wam2.WamUnifiedItem
import app.async.UseCase
import app.banner.WamBanner
import app.browse.LineUpElementsMapper.Params
import app.cache.tcs.GetCachedTcsAction
import app.catalog.usecase.ContentListUseCase
import app.category.WamCategory
import app.items.Attribute
import app.items.ContentIdMapping
import app.items.Criterion
import app.metrics.PlatformImage
import app.model.ParentalRating
import app.result2.Result2
import app.shared.BaseSpec
import app.subscription.Subscription
import app.usecase2.execute
import app.wam.WamContentAction
import app.wam.movie.WamMovie
import app.wam.series.WamSeries
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMElementAction
import com.orange.es.wasabi.model.WAMElementTemplate
import com.orange.es.wasabi.rtv.model.Genre
import com.orange.es.wasabi.toplevel.Utils
import com.orange.es.wasabi.util.getValueFrom
import java.util.Locale

class LineUpElementsMapper(
	private val getLineUpsElementsBusinessLogic: ContentListUseCase,
	private val getCachedTCSBusinessLogic: GetCachedTcsAction
) : UseCase<Params, List<BaseSpec>>()
{
	/**
	 * Passed unchanged to the content list use case; this class reads none of its fields itself.
	 */
	data class Params(
		val entryPoint: String?,
		val order: String?,
		val orderBy: String?,
		val from: Int,
		val count: Int,
		val isVertical: Boolean
	)

	override suspend fun perform(param: Params): Result2<List<BaseSpec>> =
		execute(getLineUpsElementsBusinessLogic, param).chain { lineUpElementsResult ->
			val userProfile = getCachedTCSBusinessLogic.execute(Unit)
			Result2.Success(lineUpElementsResult.map { element ->
				val tvodCatalogs = userProfile?.tvodCatalogs ?: listOf()
				val tagline = element.tagline
				val ageRating = element.rating?.value
				val ageRatingRegion = element.rating?.region
				val relatedImages = element.images?.map { Attribute(it.id, it.name, it.url) }
				val vaos = element.criteria.map { Criterion(it.key, it.value) }
				val genreList = element.genres?.map { it.name.toString() }
				val contentMapping = element.services?.map { ContentIdMapping(it.serviceId, it.name) }
				val contentUnified = WamUnifiedItem(
					null,
					relatedImages,
					tagline,
					element.id,
					element.contentType,
					element.title,
					vaos,
					contentMapping,
					element.parentId,
					null,
					null,
					ageRating,
					element.contentType,
					element.summary,
					ageRatingRegion,
					null,
					null,
					null,
					null,
					genreList,
					false,
					false,
					element.position,
					element.relatedId,
					element.catalog,
					element.services
				)
				// Only a content type equal to movie, ignoring case, parses VOD_SERVICE; every
				// other type, null included, parses the series episode template.
				val type = if (contentUnified.contentType?.toLowerCase(Locale.ROOT) == "movie")
					WAMElementTemplate.parse("VOD_SERVICE") else WAMElementTemplate.parse("__SeriesEpisode__")
				// When the template parsed from null is a heading, series folder or season, the
				// title comes from the title criterion and is null if that criterion is absent.
				val title = when {
					WAMElementTemplate.parse(null) == WAMElementTemplate.Heading
							|| WAMElementTemplate.parse(null) == WAMElementTemplate.SeriesFolder
							|| WAMElementTemplate.parse(null) == WAMElementTemplate.SeriesSeason -> {
						contentUnified.criteria.find { it?.key == "title" }?.value
					}
					else -> contentUnified.title
				}
				// Folder and season templates use the season number, 0 when absent; any other
				// template takes the age rating value instead.
				val seasonNumber = when (WAMElementTemplate.parse(null)) {
					WAMElementTemplate.SeriesFolder,
					WAMElementTemplate.SeriesSeason -> contentUnified.season?.number ?: 0
					else -> contentUnified.ageRating
				}
				// Without a catalog the ?. call yields null, and toString turns it into the text
				// null, which is what gets looked up.
				val availableInTvod = tvodCatalogs.contains(contentUnified.catalog?.id.toString())
				val genres = contentUnified.genres?.map { Genre(it) }
				val serviceNames = contentUnified.serviceMappings?.map { it.serviceId.value }?.toMutableList()
				val userSubscribed = Utils.isUserSubscribed(serviceNames, WasABI.wamConfig.serviceList)
				// The ServiceName criterion value becomes the service type in the subscription of
				// movie and series specs.
				val serviceNameCriterion = contentUnified.criteria.find { it?.key == "ServiceName" }
				val serviceType = serviceNameCriterion?.value
				val tvShowImage = contentUnified.season?.images
				// Season images are used only when there is at least one; otherwise the entry's
				// own images are used.
				val contentImages = if (!tvShowImage.isNullOrEmpty()) tvShowImage else contentUnified.images
				val imageReference = WasABI.dcsInstance.imageRules.getValueFrom("horizontal")
				var imageUrl: String? = null
				// Rule names are tried in order, and the first name that matches an image supplies
				// the URL. With names a and b and only an image named b, index 0 finds nothing and
				// index 1 matches; the index is then set to 2 and incremented to 3, so the loop
				// ends. No rule or no match leaves the URL null.
				if (imageReference != null) {
					var index = 0
					while (index < imageReference.imageName.size) {
						val propertyName = imageReference.imageName[index]
						contentImages?.find { it.name == propertyName }?.let {
							imageUrl = it.url
							index = imageReference.imageName.size
						}
						index++
					}
				}
				var entryPointCriterion = contentUnified.criteria.find { it?.key == "EntryPoint_Type" }
				var entryPointType1 = entryPointCriterion?.value
				// The parsed action is not used; the item always carries VPS
				WAMElementAction.parse(
					entryPointType1, WAMElementTemplate.parse(null)
						?: WAMElementTemplate.Heading, true
				)
				val entrypoint1 = WAMElementAction.VPS
				val episodeNumber = contentUnified.episodeNumber
				val contentType = contentUnified.contentType
				val summary = contentUnified.summary
				val duration = contentUnified.duration
				val isLive = contentUnified.isLive
				WamFinalContentItem(element.id,type,entrypoint1,imageUrl,title,contentUnified.tagline,seasonNumber,summary,
				genres,episodeNumber,contentType,
						null,duration,serviceType,
						availableInTvod,userSubscribed,isLive)
				// A null template maps to -1 and so to a banner. Movie and series specs open the
				// presentation screen, while categories and banners use a browsing action.
				when (type?.ordinal ?: -1) {
					1, 2 -> {
						// A TVOD-available entry passes 1.0 in this slot, otherwise null.
						WamMovie(title, PlatformImage(imageUrl,null),
							WamContentAction(id = element.id.value, action = ActionType.PRESENTATION_SCREEN),
							null,null, listOf(), null,
							if (availableInTvod) 1.0 else null, ParentalRating(null),
							null,null, Subscription(serviceType, userSubscribed),
							null,null,null,null,null,null)
					}
					3, 4, 5 -> {
						WamSeries(title, PlatformImage(imageUrl,null),
							WamContentAction(id = element.id.value, action = ActionType.PRESENTATION_SCREEN),
						null,null,ParentalRating(null), listOf(),null,listOf(),Subscription(serviceType,userSubscribed),
						null,null,null,null,null)
					}
					6 -> {
						WamCategory(null, PlatformImage(imageUrl,null), WamContentAction(id = element.id.value, action = ActionType.BROWSING),listOf())
					}
					else -> {
						WamBanner(null, PlatformImage(imageUrl,null),
							WamContentAction(id = element.id.value, action = ActionType.BROWSING),null,listOf())
					}
				}
			})
		}
}
