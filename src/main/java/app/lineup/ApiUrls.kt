package app.lineup

/**
 * Base URLs of the backend services, filled from the TCS "APIs" list by ApiUrlsUseCase.
 */
object ApiUrls {
    /** Base of the clients whose calls carry their full URL (@Url). */
    const val BASE_URL = "https://localhost/"
    const val DEFAULT = BASE_URL

    /** Requests to the continue-watching service carry the household id. */
    const val HOUSEHOLD_URL = "/pcw/"

    var rteData = ""
    var msqrData = ""
    var compass = ""
    var searchCompass = ""
    var sessionManager = ""
    var imageRepository = ""
    var accessManager = ""
    var iby = ""
    var pcwData = ""
    var npvrData = ""
    var mscmpData = ""
    var msnData = ""
    var msfsData = ""
    var mssData = ""
    var verticalEpg = ""
    var saData = ""
    var shortIo = ""
    var getIP = ""

    // The names the readers use for the same services.
    val baseUrl get() = rteData
    val imageBaseUrl get() = imageRepository
    val imageUrl get() = imageRepository
    val coreImageMobileUrl get() = imageRepository
    @JvmName("imageBaseUrlValue")
    fun getImageBaseUrl() = imageRepository
    val subscribeUrl get() = iby
    val nrsOpenApp get() = iby
    val myIpPath get() = getIP
}
