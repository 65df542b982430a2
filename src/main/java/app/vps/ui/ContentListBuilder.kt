/*
 * Fills a LazyListScope with up to three sections of a combined aggregated content result, always
 * in the order platform, third-party, downloadable. Because the class is itself a LazyListScope
 * function, an instance can be passed directly wherever lazy list content is expected. A sticky
 * header is always emitted first. Each non-empty section adds a header item, one
 * AggregatedContentItem per entry and a trailing spacer, and an empty section adds nothing.
 */
package app.vps.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.vps.CombinedAggregatedContentVo
import app.vps.NavigationItem

class ContentListBuilder(
    val sections: CombinedAggregatedContentVo,
    val large: Boolean,
    val onDismiss: () -> Unit,
    val onItemClick: (NavigationItem) -> Unit
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        scope.stickyHeader(content = AggregatedContentModalLambdas.stickyHeaderLambda)
        val platformContent = sections.platformContent
        if (platformContent.isNotEmpty()) {
            scope.item(content = AggregatedContentModalLambdas.providerSectionLambda)
            // Each row forwards its own item to onItemClick, so the caller learns which entry was
            // tapped before the row calls onDismiss.
            scope.items(platformContent) { item ->
                AggregatedContentItem(item, large, onDismiss) { onItemClick(item) }
            }
            scope.item(content = AggregatedContentModalLambdas.spacerAfterProviderLambda)
        }
        val thirdPartyContent = sections.thirdPartyContent
        if (thirdPartyContent.isNotEmpty()) {
            scope.item(content = AggregatedContentModalLambdas.ottSectionLambda)
            scope.items(thirdPartyContent) { item ->
                AggregatedContentItem(item, large, onDismiss) { onItemClick(item) }
            }
            scope.item(content = AggregatedContentModalLambdas.spacerAfterOttLambda)
        }
        val downloadableContent = sections.downloadableContent
        if (downloadableContent.isNotEmpty()) {
            scope.item(content = AggregatedContentModalLambdas.downloadSectionLambda)
            scope.items(downloadableContent) { item ->
                AggregatedContentItem(item, large, onDismiss) { onItemClick(item) }
            }
            scope.item(content = AggregatedContentModalLambdas.spacerAfterDownloadLambda)
        }
    }
}
