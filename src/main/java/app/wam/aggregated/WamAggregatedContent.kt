/*
 * Groups items into platform, thirdContent and downloadable lists; downloadableContent may be
 * null.
 */
package app.wam.aggregated

data class WamAggregatedContent(
    val platformContent: List<WamAggregatedItem>,
    val thirdContent: List<WamAggregatedThirdContent>,
    val downloadableContent: List<WamAggregatedItem>?
)
