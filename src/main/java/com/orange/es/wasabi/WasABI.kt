package com.orange.es.wasabi

import analytics3.AnalyticsTracker
import com.orange.es.wasabi.accessManager.AccessManager
import com.orange.es.wasabi.compass.Compass
import com.orange.es.wasabi.compass.CompassBis
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.dcs.DCSParams
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.model.WamUserConfig
import com.orange.es.wasabi.repository.ChannelRepository
import com.orange.es.wasabi.rtv.RightTV
import com.orange.es.wasabi.rtv.RightTVBis
import com.orange.es.wasabi.sessionManager.SessionManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object WasABI: KoinComponent {

    const val ORANGE = "orange"
    const val JAZZTEL = "jazztel"
    /**
     * Unlike ORANGE and JAZZTEL these are not lowercase; brand and brandTV lowercase both sides
     * before comparing, so the casing here does not affect matching.
     */
    const val YOIGO = "Yoigo"
    const val MAS_MOVIL = "Masmovil"
    const val PEPE_PHONE = "Pepephone"
    const val VUELA_TV = "Nns"
    const val SIMYO = "Simyo"
    private const val BRAND_ORANGE = "Orange"
    private const val BRAND_TV_ORANGE = "Orange TV"
    private const val BRAND_JAZZTEL = "Jazztel"
    private const val BRAND_TV_JAZZTEL = "Jazztel TV"
    private const val BRAND_YOIGO = "Yoigo"
    private const val BRAND_TV_YOIGO = "Yoigo TV"
    private const val BRAND_MAS_MOVIL = "MASMOVIL"
    private const val BRAND_TV_MAS_MOVIL = "MASMOVIL TV"
    private const val BRAND_PEPE_PHONE = "Pepephone"
    private const val BRAND_TV_PEPE_PHONE = "PepeTV"
    private const val BRAND_VUELA = "Vuela"
    private const val BRAND_TV_VUELA = "Vuela TV"
    private const val BRAND_SIMYO = "simyo"
    private const val BRAND_TV_SIMYO = "simyoTV"
    const val NOT_INITIALIZED_EXCEPTION = "WasABI wasn't initialized!!!!"
    private const val NOT_LOCALSYSTEM_EXCEPTION = "WasABI Local Systems wasn't initialized!!!!"
    private const val NOT_AUTHENTICATED = "SM_1000"
    private const val SESSION_LIMIT_CODE = "SM_1001"
    private const val TIMEOUT_ERROR_CODE = "408"
    /**
     * Built from the timeout code, giving "SM_408".
     */
    private const val YOUBORA_TIMEOUT_ERROR_CODE = "SM_$TIMEOUT_ERROR_CODE"

    private var isInitialized = false
    private var localSystems = false
    lateinit var dcsInstance: DCS
    lateinit var compassInstance: Compass
    lateinit var rtvInstance: RightTV
    private val rightTvApi: RightTVBis by inject()
    private val compassApi: CompassBis by inject()
    private val sessionManagerApi: SessionManager by inject()
    private val accessManagerApi: AccessManager by inject()
    private val channelRepository: ChannelRepository by inject()
    private val userConfig: WamUserConfig by inject()
    private val eventsHandler: AnalyticsTracker by inject()
    private var wamConfig = WAMConfig()

    /**
     * Removes the 4K definition from the configuration when 4K is not enabled.
     */
    private fun setUserDefinitions() {

        if (!wamConfig.flag4k) {
            // Only the first "4K" entry is removed; the comparison is case-sensitive, so "4k"
            // stays in the list.
            val index = wamConfig.definitions.indexOf("4K")
            if (index != -1) {
                wamConfig.definitions.removeAt(index)
            }
        }
    }

    /**
     * Reading this before dcsInstance is assigned throws UninitializedPropertyAccessException,
     * since dcsInstance is lateinit.
     */
    private val brand: String
        get() {
            val providerName = dcsInstance.providerName.lowercase()
            // Matching lowercases both sides, so "JAZZTEL", "jazztel" and "Jazztel" all map to the
            // same brand; any unrecognised provider name falls back to Orange.
            return when{
                providerName == JAZZTEL.lowercase() -> BRAND_JAZZTEL
                providerName == YOIGO.lowercase() -> BRAND_YOIGO
                providerName == MAS_MOVIL.lowercase() -> BRAND_MAS_MOVIL
                providerName == PEPE_PHONE.lowercase() -> BRAND_PEPE_PHONE
                providerName == VUELA_TV.lowercase() -> BRAND_VUELA
                providerName == SIMYO.lowercase() -> BRAND_SIMYO
                else -> BRAND_ORANGE
            }
        }

    private val brandTV: String
        get() {
            val providerName = dcsInstance.providerName.lowercase()
            // The branch order and the fallback must stay in step with brand, so a provider always
            // gets the TV label of its own brand.
            return when{
                providerName == JAZZTEL.lowercase() -> BRAND_TV_JAZZTEL
                providerName == YOIGO.lowercase() -> BRAND_TV_YOIGO
                providerName == MAS_MOVIL.lowercase() -> BRAND_TV_MAS_MOVIL
                providerName == PEPE_PHONE.lowercase() -> BRAND_TV_PEPE_PHONE
                providerName == VUELA_TV.lowercase() -> BRAND_TV_VUELA
                providerName == SIMYO.lowercase() -> BRAND_TV_SIMYO
                else -> BRAND_TV_ORANGE
            }
        }

    private fun putYureikunParam(dcsParams: DCSParams, yureikun: String) {
        // An existing "yureikun" entry is overwritten rather than kept alongside the new value.
        dcsParams.extraDCSParams["yureikun"] = yureikun
    }

    // "$brandTV" is replaced first so that "$brand" does not match its prefix
    private fun replaceBrands(input: String): String {
        return input
            .replace("\$brandTV", brandTV)
            .replace("\$brand", brand)
    }

    private fun initDcsParameters(dcsParams: DCSParams, forceAnonymous: Boolean): ParametersHolder {
        // A null user name is passed when forceAnonymous is true, so the DCS instance resolved
        // with these parameters gets no user identity even when one is configured.
        return parametersOf(dcsParams, if (forceAnonymous) null else userConfig.userName)
    }

    private fun isBouquetCompatible(bouquetName: String, notSupportedBouquets: List<String>): Boolean {
        // An empty notSupportedBouquets list makes every bouquet compatible; matching is exact and
        // case-sensitive.
        return bouquetName !in notSupportedBouquets
    }

}
