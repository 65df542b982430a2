package wam.scene

/**
 * Where a row's items come from: the source list, the kind of content it holds, how many items it
 * asks for and, for a service row, the service name and its recommendation rule.
 */
data class RowSource(
    val sourceType: SourceType?,
    val sourceContentType: ContentType?,
    val numElements: Int,
    val contentRow: ServiceInfo?,
) {
    enum class SourceType { MYALERTS, WATCHING, NETFLIX, RENTALS, WISH_LIST, APPS, RECORDING, MY_OTT_SERVICES_LQT }

    enum class ContentType { MOVIES, SERIES }

    data class ServiceInfo(val name: String?, val recorule: String?)
}
