/*
 * Builds a horizontal pager with up to two titled pages, related content first and then cast and
 * crew. A page is left out when its list is null or empty. Each page body is a composable lambda
 * that captures its list and click callback and draws the matching row.
 */
package app.vps.ui

import androidx.compose.runtime.Composable
import app.compose.utils.isInPreview
import app.vps.CastCrewVO
import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO
import com.orange.es.wasabi.WasABI
import ui.components.generic.PageData
import ui.components.generic.GenericHorizontalPager

@Composable
fun RelatedContentPager(
    recommendations: List<NavigationContentVO>?,
    contributors: List<CastCrewVO>?,
    compact: Boolean,
    onRecommendationClick: (NavigationContentVO) -> Unit,
    onContributorClick: (CastCrewVO) -> Unit
) {
    // The list is rebuilt on every recomposition. When both lists are null or empty, the pager
    // receives an empty list.
    val pages = ArrayList<PageData>()
    // Only add a page when there is something to show in it
    if (!recommendations.isNullOrEmpty()) {
        // In a preview the literal title is shown directly and WasABI is not called. Otherwise the
        // literal is passed to WasABI together with the wording key.
        val text = if (!isInPreview()) {
            WasABI.getWordingString("", "Contenido relacionado")
        } else {
            "Contenido relacionado"
        }
        pages.add(
            PageData(
                text,
                {
                    RecommendationsRow(
                        recommendations,
                        compact,
                        onRecommendationClick
                    )
                }
            )
        )
    }
    // This check is separate from the first, so when only contributors are present their page
    // becomes the first and only page.
    if (!contributors.isNullOrEmpty()) {
        val text = if (!isInPreview()) {
            WasABI.getWordingString("vps.contributors", "Equipo y reparto")
        } else {
            "Equipo y reparto"
        }
        pages.add(
            PageData(
                text,
                {
                    ContributorsRow(
                        contributors,
                        onContributorClick
                    )
                }
            )
        )
    }
    GenericHorizontalPager(pages)
}
