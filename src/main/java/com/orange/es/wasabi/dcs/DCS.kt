/*
 * Builds the app's remote configuration by calling a chain of services and collecting their
 * results in the WAMDCS object obtained from Koin. getDCS fetches a resources index first, and
 * every later URL (basic, recorules, Netflix rules, CRM links) is read from that index, so nothing
 * else can load until it succeeds. Wording is kept across runs in Persistence under DCS_FILE:
 * newly downloaded keys are merged over the stored map, and the stored map is the fallback when a
 * download fails. The process* methods then copy the fetched models into a WAMConfig, so they are
 * only meaningful after getDCS has filled wamDCS.basic and the rule models.
 */
package com.orange.es.wasabi.dcs

import android.graphics.Color
import com.orange.es.wasabi.WasABIBasicResponse
import com.orange.es.wasabi.dcs.model.DMBasic
import com.orange.es.wasabi.dcs.model.DMBasicStatusCode
import com.orange.es.wasabi.dcs.model.DMCRMLinks
import com.orange.es.wasabi.dcs.model.DMCRMLinksStatusCode
import com.orange.es.wasabi.dcs.model.DMRecorules
import com.orange.es.wasabi.dcs.model.DMRecorulesStatusCode
import com.orange.es.wasabi.dcs.model.DMResourcesIndex
import com.orange.es.wasabi.dcs.model.DMResourcesIndexStatusCode
import com.orange.es.wasabi.dcs.model.DMWording
import com.orange.es.wasabi.dcs.model.DMWordingStatusCode
import com.orange.es.wasabi.dcs.service.DCSBasic
import com.orange.es.wasabi.dcs.service.DCSCRMLinks
import com.orange.es.wasabi.dcs.service.DCSNetflixRecorules
import com.orange.es.wasabi.dcs.service.DCSRecorules
import com.orange.es.wasabi.dcs.service.DCSResourcesIndex
import com.orange.es.wasabi.dcs.service.DCSWording
import com.orange.es.wasabi.model.NetflixRecorulesStatusCode
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.model.WAMDCS
import com.orange.es.wasabi.model.WAMDCSStatusCode
import com.orange.es.wasabi.model.WAMDcsNetflixRecorules
import com.orange.es.wasabi.model.WAMElementAction
import com.orange.es.wasabi.persistence.Persistence
import com.orange.es.wasabi.repository.DcsRepository
import com.orange.es.wasabi.toplevel.getColorFromService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.myJson
import com.orange.es.wasabi.util.notNull
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import analytics3.AnalyticsTracker

/**
 * Every fetched model is written into wamDCS, and the getters and process* methods read from
 * there. A second instance that gets the same WAMDCS from Koin sees those writes.
 */
class DCS(val dcsParams: DCSParams, val dcsUsername: String? = null) : KoinComponent {

    // DATA
    private val wamDCS: WAMDCS by inject()

    val eventsHandler: AnalyticsTracker by inject()
    /**
     * Used only for the Netflix recorules request; the other services are built from a URL alone.
     */
    private val dcsRepository: DcsRepository by inject()

    companion object {
        // Persistence file name that holds the stored wording map and its version;
        // cleanPersistence removes this whole file.
        const val DCS_FILE = "dcsfile" //SharedPref DCS filename
        const val DCS_WORDING_KEY = "dcs_wording" //Stored wording key
        const val DCS_WORDING_VERSION = "dcs_wording_version" //Stored wording version key
        fun cleanPersistence(){Persistence.remove(DCS_FILE)}
    }

    /**
     * No age check for DCS Wording
     * Pre-condition: None
     * Post-condition: Loads and stores dcsParams default Wording (fallback mechanism)
     */
    init {
        // The Wording is initiated with the Wording provided by the operator
        initWording(DCS_FILE, DCS_WORDING_KEY)
        //Get stored wording
        getStoredWording()?.let { wording ->
            wamDCS.wording = DMWording(wording)
            //Retrieve stored version and update it if necessary
            var version: Int = Persistence.getInt(DCS_FILE, DCS_WORDING_VERSION, 0)
            // The stored version is replaced by the resources index's wording version when that is
            // present; otherwise the stored value (0 if none) is written back unchanged.
            wamDCS.resourcesIndex?.resources?.wording?.version.notNull {
                version = it
            }
            Persistence.putInt(DCS_FILE, DCS_WORDING_VERSION, version)

        }
    }

    /**
     * Returns imagescale multiplied by the per-density scale only when imagescale is present and
     * above 0, e.g. 1.5 × 1.2 = 1.8; a missing, zero or negative imagescale gives 1 and skips the
     * density table entirely.
     */
    private fun calcImageScale(density: Int, basic: DMBasic?): Float {

        basic?.imagescale?.toFloat()?.let { imagescale ->
            if (imagescale > 0) {
                return (imagescale * getImageScalePerDensity(density, basic))
            }
        }
        return 1f //Default image Scale
    }

    /**
     * Runs the basic service synchronously and hands back its response unchanged; getDCS decides
     * what an error means.
     */
    private fun getBasic(url: String): WasABIResponse<DMBasic, DMBasicStatusCode> = DCSBasic(url).execute()

    /**
     * Picks the scale of the lowest listed density that is >= the given density,
     * falling back to the scale of the highest listed density.
     */
    private fun getImageScalePerDensity(density: Int, basic: DMBasic?): Float {
        // Two passes: the first keeps the scale of the highest density as a fallback, and the
        // second overrides it with the lowest density that is still >= the requested one. Example:
        // {120→0.8, 240→1.2, 320→1.5}. A request for 160 gives 1.2, and a request for 400 finds no
        // match and keeps 1.5. Entries without a density are skipped, and a missing scale counts
        // as 1. With no table the result is 1.
        var maxGtDensity = 0
        var scaleApplied = 1f

        basic?.imagescaleperdensity?.let { imagescaleperdensity ->

            for (item in imagescaleperdensity) {
                if(item.density != null){
                    if(item.density.toInt() > maxGtDensity){
                        maxGtDensity = item.density.toInt()
                        scaleApplied = item.scale?.toFloat() ?: 1f
                    }
                }
            }
            // Starts at Integer.MAX_VALUE so that the first qualifying density always wins, and
            // later ones win only if they are smaller.
            var leastGtDensity = Integer.MAX_VALUE
            for (item in imagescaleperdensity) {
                if(item.density != null){
                    if(item.density.toInt() < leastGtDensity && item.density.toInt() >= density){
                        leastGtDensity = item.density.toInt()
                        scaleApplied = item.scale?.toFloat() ?: 1f
                    }
                }
            }

        }
        return scaleApplied
    }

    /**
     * Unlike the other service helpers, the URL is passed to execute and the service is built from
     * the injected repository.
     */
    private fun getNetflixRecorules(url: String): WasABIResponse<WAMDcsNetflixRecorules, NetflixRecorulesStatusCode> = DCSNetflixRecorules(dcsRepository).execute(url)

    private fun getRecorules(url: String): WasABIResponse<DMRecorules, DMRecorulesStatusCode> = DCSRecorules(url).execute()

    // DCS Services
    private fun getResourcesIndex(username: String, bouquet: String): WasABIResponse<DMResourcesIndex, DMResourcesIndexStatusCode> =
        DCSResourcesIndex(dcsParams, username, bouquet).execute()

    /**
     * Getter for the stored wording
     */
    private fun getStoredWording(): Map<String, String>? {
        // Returns null when nothing is stored under DCS_WORDING_KEY; a stored string that is not a
        // JSON object of string values makes decodeFromString throw.
        val wordingString = Persistence.getString(DCS_FILE, DCS_WORDING_KEY, null)
        return wordingString?.let {
            return myJson.decodeFromString(MapSerializer(String.serializer(), String.serializer()), it)
        }
    }

    /**
     * Download first. On failure, fall back to the stored map. The chosen dictionary is then
     * merged with the stored one and saved back, so a successful return always leaves Persistence
     * holding the merged map.
     */
    private fun getWording(url: String): WasABIResponse<DMWording, DMWordingStatusCode> {
        var wordingStr: String? = null
        var wordingResponse: WasABIResponse<DMWording, DMWordingStatusCode> =
            WasABIResponse.onError(DMWording(), DMWordingStatusCode.STATUS_UNDEFINED, WasABIBasicResponse(true))
        wordingResponse = DCSWording(url).execute()
        // Without a stored map there is nothing to fall back on, so the call ends with
        // STATUS_FATAL_ERROR; with one, the error flag is cleared and the stored map becomes the
        // model.
        if (wordingResponse.hasError){
            val storedWording = Persistence.getString(DCS_FILE, DCS_WORDING_KEY, null)
            storedWording?.let {
                wordingResponse.hasError = false
                wordingResponse.model =
                    DMWording((myJson.decodeFromString(MapSerializer(String.serializer(), String.serializer()), it)))
            } ?: return WasABIResponse.onError(wordingResponse.model, DMWordingStatusCode.STATUS_FATAL_ERROR, wordingResponse.basicResponse!!)
        }
        // In the fallback case this merges the stored map with itself, so the saved content is
        // unchanged.
        wordingResponse.model.dictionary?.let {
            val updatedWording = updateWording(it)
            wordingResponse.model.dictionary = updatedWording
            wordingStr = myJson.encodeToString(MapSerializer(String.serializer(), String.serializer()), updatedWording)
        }
        wordingStr?.let {
            // A failed write turns an otherwise good response into an error with
            // STATUS_ERROR_FILESAVE, even though the model still holds the new dictionary; getDCS
            // then keeps the stored wording instead.
            if(Persistence.putString(DCS_FILE, DCS_WORDING_KEY, it).not()){
                eventsHandler.logError("Error storing DCS Wording File")
                wordingResponse.hasError = true
                wordingResponse.requestStatus = DMWordingStatusCode.STATUS_ERROR_FILESAVE
            }
        }
        return wordingResponse
    }

    /**
     * Turns the name/value list into a map, where a repeated name keeps its last value. Both a
     * missing list and an empty list give null rather than an empty map, so callers can test for
     * null alone.
     */
    private fun prepareServiceColors(basic: DMBasic?): Map<String, String>? {
        var serviceColorsFiltered: MutableMap<String, String>? = null
        basic?.serviceColors?.let { colorList ->
            val serviceColors = mutableMapOf<String, String>()
            colorList.forEach { serviceColors[it.name] = it.value }
            if (serviceColors.isNotEmpty()) serviceColorsFiltered = serviceColors
        }
        return serviceColorsFiltered
    }

    /**
     * Merges the new wording into the stored wording map
     */
    private fun updateWording(newDictionary: Map<String, String>): Map<String, String> =
        getStoredWording()?.toMutableMap()?.apply {
            // Keys missing from the new dictionary survive. Example: stored {a:1, b:2} merged with
            // {b:3, c:4} gives {a:1, b:3, c:4}. With nothing stored, the new dictionary is
            // returned as is.
            keys.removeAll(newDictionary.keys)
            putAll(newDictionary)
        } ?: newDictionary

    fun getCRMLinks(url: String): WasABIResponse<DMCRMLinks, DMCRMLinksStatusCode> =
        DCSCRMLinks(url).execute()

    /**
     * Uses the category from the basic model once getDCS has loaded it, otherwise the category
     * from dcsParams.
     */
    val categoryExternalId get() = wamDCS.basic?.registerAsDeviceCategory ?: dcsParams.category

    /**
     * Must run before the process* methods. The index and basic are required, and a failure in
     * either returns a fatal status. Recorules, Netflix rules and CRM links are best effort.
     * Wording only fails the call when no wording object exists at all.
     */
    fun getDCS(params: Pair<String, String>, density: Int = 160, forceAnonymous: Boolean = false, loginMailEnabled: Boolean): WasABIResponse<WAMDCS, WAMDCSStatusCode> {

        var rImUser:String
        var rImBouqu:String
        // Anonymous mode ignores params and always asks for user "ANONYMOUS" on bouquet "NA".
        if(forceAnonymous){
            rImUser = "ANONYMOUS"
            rImBouqu = "NA"
        } else {
            rImUser = (params.first)
            rImBouqu = (params.second)
        }


        val basicResponse = WasABIBasicResponse(true)
        var response: WasABIResponse<WAMDCS, WAMDCSStatusCode>

        // When login by mail is on and the call is not anonymous, the index is requested with user
        // "0" but the real bouquet; otherwise user and bouquet come from params.
        val riResponse = if (loginMailEnabled && !forceAnonymous) getResourcesIndex("0", rImBouqu) else getResourcesIndex(rImUser, rImBouqu)
        // Stored even when the request failed, so wamDCS.resourcesIndex reflects the last attempt.
        wamDCS.resourcesIndex = riResponse.model

        if (riResponse.hasError) {
            response = WasABIResponse.onError(wamDCS, WAMDCSStatusCode.STATUS_RI_FATAL_ERROR, basicResponse)
        } else {
            val basicUrl = wamDCS.resourcesIndex?.resources?.basic?.url
            if (basicUrl != null) {
                val dmBasicResponse = getBasic(wamDCS.resourcesIndex?.resources?.basic?.url!!)
                if (dmBasicResponse.hasError) {
                    response = WasABIResponse.onError(wamDCS, WAMDCSStatusCode.STATUS_BASIC_FATAL_ERROR, basicResponse)
                } else {
                    // Basic must be stored before the scale, colors and later process* calls,
                    // since they all read wamDCS.basic.
                    wamDCS.basic = dmBasicResponse.model
                    // saving the model on the persistence
                    Persistence.putString("general_prefs", "Device_Model_Persistence_Key", wamDCS.basic?.registerAsDeviceModel)
                    // Density defaults to 160 in the signature; see calcImageScale and
                    // getImageScalePerDensity for how the two scales combine.
                    wamDCS.calculatedImageScale = this.calcImageScale(density, wamDCS.basic)
                    wamDCS.serviceColors = prepareServiceColors(wamDCS.basic)

                    // Each optional model is reset to an empty instance before its refresh, so an
                    // index without that URL leaves an empty model rather than one from an earlier
                    // call.
                    wamDCS.recorules = DMRecorules()
                    wamDCS.resourcesIndex?.resources?.recorules?.url.notNull { url -> refreshRecorules(url) }
                    wamDCS.netflixRecorules = WAMDcsNetflixRecorules()
                    wamDCS.resourcesIndex?.resources?.netflixDETRules?.url?.let { it.notNull { url -> refreshNetflixRecorules(url) } }
                    wamDCS.CRMLinks = DMCRMLinks()
                    wamDCS.resourcesIndex?.resources?.crmlinks?.url.notNull { url -> refreshCrmLinks(url) }

                    // The stored wording is the baseline, and a successful download of
                    // dcsParams.appWording replaces it. If appWording is null no download is
                    // tried.
                    wamDCS.wording = DMWording(getStoredWording())
                    dcsParams.appWording?.let {
                        getWording(it).let { wording ->
                            if (!wording.hasError)
                                wamDCS.wording = wording.model
                            else eventsHandler.logError("There was a problem downloading new Wording file!!")
                        }
                    }
                    if (wamDCS.wording == null) {
                        eventsHandler.logDebug("Error!! No Wording File!!")

                        response = WasABIResponse.onError(wamDCS, WAMDCSStatusCode.STATUS_WORDING_FATAL_ERROR, basicResponse)
                    } else {
                        // Success is reported even when the recorules, Netflix or CRM requests
                        // failed, since their refresh methods ignore errors.
                        response = WasABIResponse.onSuccess(wamDCS, WAMDCSStatusCode.STATUS_SUCCESS, basicResponse)
                    }
                }
            } else {
                response = WasABIResponse.onError(wamDCS, WAMDCSStatusCode.STATUS_BASIC_FATAL_ERROR, basicResponse)
            }
        }
        return response
    }

    /**
     * The result is truncated toward zero: 33 × 1.5 = 49.5 gives 49. Before getDCS it uses
     * whatever calculatedImageScale WAMDCS starts with.
     */
    fun getDCSScaledSize(size: Int): Int = (size * wamDCS.calculatedImageScale).toInt()

    /**
     * Reflects basic.imageRules only after processBasicIntoConfig has copied it into
     * wamDCS.frogImageConfig.
     */
    val imageRules: WAMDCS.FrogImageConfig get() = wamDCS.frogImageConfig

    /**
     * Falls back to 10 when basic or maxHomeHeadingItems is missing.
     */
    fun getMaxHeadingItems(): Int = wamDCS.basic?.maxHomeHeadingItems ?: 10

    val modelExternalId get() = wamDCS.basic?.registerAsDeviceModel ?: dcsParams.modelExternalId//Model
    /**
     * Returns the first entry whose level matches. It returns null when basic, the list or a match
     * is missing.
     */
    fun getPrLevelDataFrom(prLevel: Int): DMBasic.DMPrLevel? {
        wamDCS.basic?.prLevels?.let { prLevels ->
            return prLevels.find { it.level == prLevel }
        }
        return null
    }

    val providerName get() = dcsParams.providerName
    val serviceColors get() = wamDCS.serviceColors

    /**
     * The branded key wins only when its value is non-empty. Example: {"k_brand": "", "k": "Hi"}
     * returns "Hi". Null means neither key is present or no wording is loaded.
     */
    fun getWordingString(key: String, keyWithBrand: String): String? {
        wamDCS.wording?.dictionary?.let { dictionary ->
            var wordingKey: String? = null
            dictionary[keyWithBrand]?.let { brandString ->
                if (brandString.isNotEmpty()) wordingKey = brandString
            }
            wordingKey?.let { return it }
            dictionary[key]?.let { return it }
        }
        return null
    }

    /**
     * The init block calls this before reading stored wording, so the dcsParams wording is handed
     * to Persistence under the same file and key.
     */
    fun initWording(fileName: String, key: String) = Persistence.initJsonObjectWithJsonObject(fileName, key, dcsParams.wording)

    /**
     * Fields copied only when present leave earlier WAMConfig values alone. Fields written with a
     * fallback (pinChanged, service flags, definitions, lists, image attachments, EPG rounding,
     * max row items) are overwritten on every call.
     */
    fun processBasicIntoConfig(wamConfig: WAMConfig) {

        wamDCS.basic?.let {
            it.qRAnimationTime?.let { qr -> wamConfig.eligibilityConfig.qRAnimationTime = qr.toInt() }
            it.availableOtts?.let { otts -> wamConfig.eligibilityConfig.availableOtts = otts }
        }

        wamConfig.pinChanged = wamDCS.basic?.pinConfig?.pinChanged ?: false

        wamDCS.basic?.let {
            it.pinConfig?.let { pin -> wamConfig.pinConfig = pin }
            it.preRollSlideshow?.let { preRS -> wamConfig.preRollSlideshow = preRS }
            it.preRoll?.let { pre -> wamConfig.preRoll = pre }
        }

        // A service missing from the basic list, or listed without an enabled value, counts as
        // enabled.
        wamConfig.channelcatchup = serviceEnabled(wamDCS.basic,"channelcatchup")
        wamConfig.stov = serviceEnabled(wamDCS.basic,"stov")
        wamConfig.npvr = serviceEnabled(wamDCS.basic,"npvr")
        wamConfig.iby = serviceEnabled(wamDCS.basic,"iby")
        wamConfig.purchasing = serviceEnabled(wamDCS.basic,"purchasing")
        wamConfig.flag4k = serviceEnabled(wamDCS.basic,"4k")
        wamConfig.externalApps = serviceEnabled(wamDCS.basic,"externalapps")
        wamConfig.generaliptv = serviceEnabled(wamDCS.basic,"iptv")

        wamConfig.definitions = (wamDCS.basic?.definitions ?: listOf("SD","HD")).toMutableList()
        wamConfig.category_filtering_external_id = (wamDCS.basic?.category_filtering_external_id ?: listOf<String>())
        wamConfig.defaultAndroidApps = wamDCS.basic?.defaultAndroidApps ?: listOf()
        wamConfig.blackListIBY = wamDCS.basic?.blacklistedIBY ?: listOf()

        wamConfig.channelLogoAttch = wamDCS.basic?.live?.channelLogoAttch ?: "LOGO"
        // Each aspect ratio has a fixed fallback used when the live section or the field is
        // missing.
        wamConfig.channelLogoARAttch = wamDCS.basic?.live?.channelLogoARAttch ?: 1.4426f
        wamConfig.programImgMainAttch = wamDCS.basic?.live?.programImgMainAttch ?: "PHOTO"
        wamConfig.programImgMainARAttch = wamDCS.basic?.live?.programImgMainARAttch ?: 1.2972f
        wamConfig.programImgAuxAttch = wamDCS.basic?.live?.programImgAuxAttch ?: "COVER"
        wamConfig.programImgAuxARAttch = wamDCS.basic?.live?.programImgAuxARAttch ?: 1.7768f

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        wamDCS.basic?.defaultBackgroundColor?.also { wamConfig.defaultBackgroundColor = Color.parseColor(it)}

        wamDCS.serviceColors?.let {
            // Runs only when service colors exist; if no HOME entry resolves, the color falls back
            // to "#FF7900".
            wamConfig.defaultCorporativeColor = getColorFromService("HOME",it) ?: Color.parseColor("#FF7900")
        }

        wamDCS.basic?.sceneValidTime?.let { wamConfig.sceneValidTime = it.toLong() }
        wamDCS.basic?.sceneUIValidTime?.let { wamConfig.sceneUIValidTime = it.toLong() }
        wamDCS.basic?.sceneErrorUpdateTime?.let { wamConfig.sceneErrorUpdateTime = it.toLong() }
        wamDCS.basic?.healthTime?.let { it.notNull{ wamConfig.openSessionTime = it } }
        wamDCS.basic?.itemTitleLabel.notNull{ wamConfig.itemTitleLabel = it }
        wamDCS.basic?.personalContinueWatching?.let { wamConfig.personalContinueWatching = it }
        wamDCS.basic?.let { it.pcwPageCount.notNull{ count -> wamConfig.pcwPageCount = count } }

        wamConfig.maxRowItems = getMaxHeadingItems()

        wamDCS.basic?.epgInternalCache?.let { wamConfig.parseEpgCache(it) }
        // Always set to six hours: 6 × 60 × 60 × 1000 = 21,600,000 ms.
        wamConfig.epgConfig.dayByDayRoundMSec = 6L * 60 * 60 * 1000

        wamDCS.basic?.defaultParentalLevel.notNull{ wamConfig.defaultParentalLevel = it.toInt() }
        wamDCS.basic?.npvrInternalCache?.let { wamConfig.parseNPVRCache(it)}
        // Settings items that WAMElementAction.parse maps to NOELEMENT are dropped, and the rest
        // are stored by enum name.
        wamDCS.basic?.settings?. let{ wamConfig.settings = it.copy(items = it.items.map { i-> WAMElementAction.parse(i).takeIf { i -> i != WAMElementAction.NOELEMENT }?.name }.filterNotNull()) }

        wamDCS.basic?.episodeEndingSoonTriggerTime?.let { wamConfig.episodeEndingSoonTriggerTime = it.toInt() }
        wamDCS.basic?.nextContentCountdownTime?.let { wamConfig.nextContentCountdownTime = it.toInt() }
        wamDCS.basic?.autoPlayKeepAliveCheckByEpisodes?.let { wamConfig.autoPlayKeepAliveCheckByEpisodes = it.toInt() }
        wamDCS.basic?.autoPlayKeepAliveCheckByTime?.let { wamConfig.autoPlayKeepAliveCheckByTime = it.toInt() }
        wamDCS.basic?.autoPlayAdInsertion?.let { wamConfig.autoPlayAdInsertion = it.toInt() }

        // Unrecognised options are dropped, and the order of the remaining ones is kept.
        wamDCS.basic?.myOrangeOptions.notNull{ it.mapNotNull { el -> WAMElementAction.parse(el).takeIf { t -> t != WAMElementAction.NOELEMENT } }.also { ordItems -> wamConfig.myOrangeOptions = ordItems } }
        wamDCS.basic?.numberOfContentsGetSpecificVideoList.notNull{ it -> wamConfig.numberOfContentsGetSpecificVideoList = it }

        // Bouquet data from basic applies only to logged-out users, whose bouquet name is forced
        // to "NA".
        if (!wamConfig.isUserLogged) {
            wamDCS.basic?.bouquet_id.notNull { wamConfig.bouquet_id = it }
            wamDCS.basic?.bouquet_Eid.notNull { wamConfig.bouquet_Eid = it }
            wamConfig.bouquet_name = "NA"
        }

        wamDCS.basic?.tryAndBuyMode.notNull { wamConfig.tryAndBuyMode = it }
        wamDCS.basic?.netflix.notNull { wamConfig.netflix = it }
        wamDCS.basic?.notSupportedBouquets.notNull { wamConfig.notSupportedBouquets = it }
        wamDCS.basic?.u7DFlagImWatching.notNull { wamConfig.U7DFlagImWatching = it }
        wamDCS.basic?.searchFilters.notNull { wamConfig.searchFilters = it }
        wamDCS.basic?.searchRecommendations.notNull { wamConfig.searchRecommendations = it }
        wamDCS.basic?.searchEngine.notNull { wamConfig.searchEngine = it }
        wamDCS.basic?.updateRtvDeviceRegister.notNull { wamConfig.updateRtvDeviceRegister = it }
        wamDCS.basic?.verticalEPGService.notNull { wamConfig.verticalEPGService = it }
        wamDCS.basic?.compassZappingEventDelay.notNull { wamConfig.compassZappingEventDelay = it }
        // Written into wamDCS rather than wamConfig; the imageRules property reads it back.
        wamDCS.basic?.imageRules.notNull { wamDCS.frogImageConfig = it }
        wamDCS.basic?.searchSuggestionTimeoutDelay?.let{it.notNull {  wamConfig.searchSuggestionTimeoutDelay = it }}
        wamDCS.basic?.sessionManager?.let {it.notNull { wamConfig.sessionManager = it }}
        wamDCS.basic?.onlyStb?.let {it.notNull { wamConfig.onlyStb = it }}
        // Each missing profile field gets its own fallback, e.g. 4 profiles and the "Perfil hogar"
        // default name.
        wamDCS.basic?.profiles.notNull { wamConfig.profiles = WAMConfig.ProfilesConfig(it.maxNumberProfiles ?: 4,it.imagesExternalId ?: "UXUI_ProfileAvatar",it.defaultProfileName ?: "Perfil hogar", it.profilesPersonalization ?: false, it.removeRecordings ?: false) }
        wamDCS.basic?.consentManagement?.let {it.notNull { wamConfig.allowConsents = it }}
        wamDCS.basic?.ifaEnabled?.let {it.notNull { wamConfig.ifaEnabled = it }}
        wamDCS.basic?.netflixBundle?.let {it.notNull { wamConfig.netflixBundle = it }}
        wamDCS.basic?.pushBouquetList?.let {it.notNull { wamConfig.pushBouquetList = it }}
        wamDCS.basic?.tags?.let {it.notNull { wamConfig.tags = it }}
        wamDCS.basic?.let { it.fastChannelsEnable.notNull { enabled -> wamConfig.fastChannelsEnable = enabled } }
        // Converted to a name-to-URL map, where a repeated provider name keeps its last URL.
        wamDCS.basic?.streamingProviders?.let { it.notNull { wamConfig.streamingProviders = it.map { s -> s.name to s.url }.toMap()} }
        wamDCS.basic?.rentals?.let {it.notNull { wamConfig.rentals = it }}
        wamDCS.basic?.marketReview?.let {it.notNull { wamConfig.marketReview = it }}
        wamDCS.basic?.wifiDataInfo?.let {it.notNull { wamConfig.wifiDataInfo = it }}
        wamDCS.basic?.castingVPSX.notNull { wamConfig.castingVPSX = it }
        wamDCS.basic?.isBiometricLoginEnabled?.let { it.notNull { wamConfig.isBiometricLoginEnabled = it } }
        wamDCS.basic?.showColoredButtons?.let { wamConfig.showColoredButtons = it }
        wamDCS.basic?.channelFilters?.let { it.notNull {  wamConfig.channelFiltersId = it } }
        wamDCS.basic?.appsWhitelist?.let { it.notNull { wamConfig.appsWhiteList = it } }
        wamDCS.basic?.dttInitNumber?.let { wamConfig.dttInitNumber = it.toInt() }
        wamDCS.basic?.zappingEventsRegisterEnabled?.let { wamConfig.isZappingEventsRegisterEnabled = it}
        wamDCS.basic?.servicesOttMyAccount?.let { wamConfig.servicesOttMyAccount = it}
        wamDCS.basic?.aPIsData?.sessionManager?.url?.let { wamConfig.sessionManagerUrl = it }

    }

    fun processCRMLinksIntoConfig(wamConfig: WAMConfig) {
    }

    fun processNetflixRecorulesIntoConfig(wamConfig: WAMConfig) {
        // Copies the reference, so wamConfig and wamDCS share the same rules object.
        wamConfig.netflixRecorules = wamDCS.netflixRecorules
    }

    fun processRecorulesIntoConfig(wamConfig: WAMConfig) {
        wamConfig.recorules = wamDCS.recorules
    }

    fun processWording(wamConfig: WAMConfig) {


    }

    /**
     * The response model is stored even on error, so wamDCS.CRMLinks then holds whatever model the
     * failed response carries.
     */
    private fun refreshCrmLinks(it: String) {
        val response = getCRMLinks(it)
        wamDCS.CRMLinks = response.model
        if (response.hasError) {
            // Errors are not reported
        }
    }
    /**
     * Stores the model whatever the outcome, like refreshCrmLinks.
     */
    private fun refreshRecorules(it: String) {
        val response = getRecorules(it)
        wamDCS.recorules = response.model
        if (response.hasError) {
            // Errors are not reported
        }
    }

    private fun refreshNetflixRecorules(it: String) {

        // An empty URL skips the request and keeps the empty model set in getDCS.
        if(it.isNotEmpty()) {
            val response = getNetflixRecorules(it)
            wamDCS.netflixRecorules = response.model
            if (response.hasError) {
                // Errors are not reported
            }
        }
    }
    /**
     * Uses the first entry with the given name; no basic, no list, no match or a null enabled all
     * yield true.
     */
    private fun serviceEnabled(basic: DMBasic?, name:String) = basic?.services?.find {it.name == name}?.enabled ?: true
}
