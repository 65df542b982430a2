/*
 * All seven fields are nullable, and attachments is a star-projected list whose elements read as
 * Any?.
 */
package app.analytics.wam2

data class WamTvShow(
    val contentProviderName: String?,
    val prLevel: Int?,
    val seasonExternalId: String?,
    val seriesExternalId: String?,
    val seasonNumber: Int?,
    val externalId: String?,
    val attachments: List<*>?
)
