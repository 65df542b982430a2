/*
 * Turns a search result row into a navigation row of content items. Each item picks an image rule
 * by its template and resolves a platform image URL. It derives a content type from the template,
 * and that type then decides its entry point id and its channel id. The row keeps its label and
 * color and is typed SEARCH.
 */
package app.search.mapper

import app.channels.ContentType
import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.ImageModel
import com.orange.es.wasabi.model.WAMElementTemplate
import com.orange.es.wasabi.model.WAMSearchRow
import com.orange.es.wasabi.model.frogCast
import com.orange.es.wasabi.model.frogHorizontal
import com.orange.es.wasabi.model.frogVertical
import com.orange.es.wasabi.toplevel.Utils
import navigation.NavigationRowVO
import navigation.NavigationType

fun WAMSearchRow.mapSearchRow(): NavigationRowVO<NavigationContentVO> {
    val items = items.map {
        // SVOD and VOD services use the vertical image rule and cast uses the cast rule. Any other
        // template, including null, uses the horizontal one.
        val frog: String = when (it.template) {
            WAMElementTemplate.SVOD_SERVICE -> frogVertical
            WAMElementTemplate.VOD_SERVICE -> frogVertical
            WAMElementTemplate.__Cast__ -> frogCast
            else -> frogHorizontal
        }
        val imageRule: ImageModel =
            Utils.getImageRule(frog, it.images)
        // A missing main image yields an empty URL rather than null.
        var image: String? = if (imageRule.mainImage != null) {
            WasABI.getPlatformImageUrl(imageRule.mainImage!!)
        } else {
            ""
        }
        // SVOD_SERVICE has no case here, so it becomes UNDEFINED even though it shares the
        // vertical image rule with VOD_SERVICE.
        val contentType = when (it.template) {
            // Items without a template are treated as programs.
            null -> ContentType.PROGRAM
            WAMElementTemplate.VOD_SERVICE -> ContentType.VPS
            WAMElementTemplate.SeriesFolder -> ContentType.SERIES
            WAMElementTemplate.__SeriesEpisode__ -> ContentType.EPISODE
            WAMElementTemplate.__Cast__ -> ContentType.CAST
            else -> ContentType.UNDEFINED
        }
        // Series and episodes open by their series external id; everything else opens by param.
        val id = when (contentType) {
            ContentType.SERIES, ContentType.EPISODE -> it.seriesExternalId.toString()
            else -> it.param
        }
        val externalChannelId = if (contentType == ContentType.PROGRAM) it.externalChannelID else "-"
        NavigationContentVO(
            entryPoint = id,
            title = it.name,
            imageUrl = image.orEmpty(),
            aspectRatio = imageRule.mainAspectRatio,
            color = it.color,
            deepLinkType = contentType,
            channelId = externalChannelId,
            securityGroups = null,
            showCurrency = false,
            service = it.services.firstOrNull()
        )
    }
    return NavigationRowVO(
        title = label,
        titleColor = color,
        items = ArrayList(items),
        type = NavigationType.SEARCH
    )
}
