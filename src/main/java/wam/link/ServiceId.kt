/*
 * Builds service names for several service families: each ServiceId subclass normalises the name
 * it is given, and the result is read through serviceName. Most subclasses prepend their family
 * prefix unless the name already starts with it.
 */
package wam.link

sealed class ServiceId(val serviceName: String) {
    /**
     * "ABC" becomes "NIS_ABC" and "NIS_ABC" is kept; the check omits the underscore, so "NISABC"
     * is kept too.
     */
    class NisServiceId(val service: String) : ServiceId(if (service.startsWith("NIS")) service else "NIS_$service")
    class NasServiceId(val service: String) : ServiceId(if (service.startsWith("NAS")) service else "NAS_$service")
    class NksServiceId(val service: String) : ServiceId(if (service.startsWith("NKS")) service else "NKS_$service")
    class QrServiceId(service: String) : ServiceId(if (service.startsWith("QR")) service else "QR_$service")
    class NrsServiceId(val service: String) : ServiceId(if (service.startsWith("NRS")) service else "NRS_$service")
    class NrsScreenServiceId(val service: String) : ServiceId(nrsScreenName(service))
    /**
     * The name is used unchanged, with no prefix.
     */
    class GenericServiceId(serviceName: String) : ServiceId(serviceName)
}

// "NRS_NETFLIX" and "QR_OFFER..." names are kept as given; any other name gets the "NRS_" prefix
private fun nrsScreenName(service: String): String {
    var nrsService = service
    // For example "MOVIES" becomes "NRS_MOVIES".
    if (nrsService != "NRS_NETFLIX" && !nrsService.startsWith("QR_OFFER")) {
        nrsService = if (nrsService.startsWith("NRS")) nrsService else "NRS_$nrsService"
        nrsService = if (nrsService.contains("SCREEN")) nrsService else "$nrsService"
    }
    return nrsService
}
