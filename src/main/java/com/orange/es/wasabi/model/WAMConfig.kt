/*
 * Holds one mutable configuration record for the app: numeric timings in milliseconds, feature
 * flags, display values and nested sub-configurations, each with a built-in default. Callers
 * create it with defaults or with named values, then change fields in place. The EPG and NPVR
 * settings are body fields that parseEpgCache and parseNPVRCache replace wholesale from DMBasic
 * cache objects. isSettingsLanguage checks an audio and subtitle pair against the lists in
 * settings. The companion builds the default channel-id string lists used by the sessionManager
 * default. Hand-written equals, hashCode and toString cover every constructor property and none of
 * the body fields.
 */
package com.orange.es.wasabi.model

import android.graphics.Color
import com.orange.es.wasabi.dcs.model.DMBasic
import com.orange.es.wasabi.dcs.model.DMRecorules
import java.util.concurrent.TimeUnit

/**
 * Default-argument expressions run again on each constructor call that omits them, so every
 * instance gets its own fresh definitions list and its own session channel lists, and changing one
 * instance's definitions never touches another's. The timing defaults are milliseconds:
 * sceneValidTime is 1,800,000, and defaultStandbyValue is TimeUnit.HOURS.toMillis(8) = 28,800,000.
 * In verticalEPGService, 8 * 60 * 60 * 1000L gives 28,800,000, 2 h gives 7,200,000 and 6 h gives
 * 21,600,000. userflags defaults to Int.MAX_VALUE, which has every bit except the sign bit set.
 * Color.parseColor on a six-digit hex string gives an opaque colour.
 */
data class WAMConfig(
    var eligibilityConfig: EligibilityConfig = EligibilityConfig(),
    var pinChanged: Boolean = false,
    var isUserLogged: Boolean = false,
    var compassProfileSuspended: Boolean = false,
    var channelLogoAttch: String = "",
    var channelLogoARAttch: Float = 1f,
    var programImgMainAttch: String = "",
    var programImgMainARAttch: Float = 1f,
    var programImgAuxAttch: String = "",
    var programImgAuxARAttch: Float = 1f,
    var defaultBackgroundColor: Int = Color.BLACK,
    var defaultCorporativeColor: Int = Color.parseColor("#FF7900"),
    var defaultBreadcrumbLabel: String = "",
    var sceneValidTime: Long = 1_800_000L, // 30 Minutos
    var sceneUIValidTime: Long = 30_000L, // 30 Segundos
    var sceneErrorUpdateTime: Long = 300_000L, // 5 Minutos
    var itemTitleLabel: Boolean = false,
    var maxRowItems: Int = 10,
    var appsWhiteList: List<String> = emptyList(),
    var openSessionTime: Long = 60000L,
    var deviceTerminalId: Long = 0,
    var deviceTerminalCastId: Long = 0,
    var resourceIndexExpireDate: Long = 0,
    // Repositorio
    var userflags: Int = Int.MAX_VALUE,
    var stov: Boolean = true,
    var channelcatchup: Boolean = true,
    var npvr: Boolean = true,
    var iptvUser: Boolean = false,
    var episodeEndingSoonTriggerTime: Int = 30000,
    var nextContentCountdownTime: Int = 5000,
    var autoPlayKeepAliveCheckByEpisodes: Int = 3,
    var autoPlayKeepAliveCheckByTime: Int = 120,
    var autoPlayAdInsertion: Int = 3,
    var personalContinueWatching: Boolean = false,
    var pcwPageCount: Int = 50,
    var iby: Boolean = true,
    var purchasing: Boolean = true,
    var flag4k: Boolean = false,
    var externalApps: Boolean = true,
    var generaliptv: Boolean = false,
    var definitions: MutableList<String> = mutableListOf(
        "SD",
        "HD"
    ),
    var category_filtering_external_id: List<String> = emptyList(),
    var pinConfig: DMBasic.PinConfig = DMBasic.PinConfig(),
    var defaultParentalLevel: Int = 0,
    var blackListIBY: List<String> = emptyList(),
    var defaultStandbyValue: Long = TimeUnit.HOURS.toMillis(8),
    var preRollSlideshow: DMBasic.PreRoll? = null,
    var preRoll: DMBasic.PreRoll? = null,
    var defaultAndroidApps: List<String> = emptyList(),
    var recorules: DMRecorules? = null,
    var netflixRecorules: WAMDcsNetflixRecorules? = null,
    var myOrangeOptions: List<WAMElementAction> = emptyList(),
    var numberOfContentsGetSpecificVideoList: Int = 25,
    var bouquet_id: Long = 1L,
    var bouquet_Eid: String? = null,
    var bouquet_name: String? = null,
    var netflix: Boolean = true,
    var tryAndBuyMode: Boolean = false,
    var U7DFlagImWatching: Boolean = true,
    var notSupportedBouquets : List<String> = emptyList(),
    var searchFilters: String = "SEARCH_FILTERS_ID",
    var searchRecommendations: String = "search_zero_results",
    var searchEngine: String = "Compass",
    var compassZappingEventDelay: Long = 360_000L, // 6 mins
    var verticalEPGService: DMBasic.VerticalEPGService = DMBasic.VerticalEPGService(hourrange = "HUM18", justNow = 8 * 60 * 60 * 1000L, exactImmersivePlayback = 2 * 60 * 60 * 1000L, tolerance = 6 * 60 * 60 * 1000L ),
    var searchSuggestionTimeoutDelay: Int = 1000,
    var sessionManager: DMBasic.SessionManager = DMBasic.SessionManager(
        fakeSessionId = false,
        fakeSessionTimeout = 30000L,
        linealChannels = listOf(
            DMBasic.SessionManager.LinealChannels(
                definition = "HD",
                bouquetName = "MOVISTAR",
                list = WAMConfig.createSessionChannelList()
            ),
            DMBasic.SessionManager.LinealChannels(
                definition = "HD",
                bouquetName = "DAZN",
                list = WAMConfig.createSessionDaznChannelList()
            )
        )
    ),
    var onlyStb: List<String> = emptyList(),
    var profiles: ProfilesConfig = ProfilesConfig(4, "UXUI_ProfileAvatar", "Perfil hogar", false, false),
    var lastProfileId: Int? = null,
    var lastProfileUserName: String? = null,
    var lastProfileName: String?= null,
    var lastYouboraProfileId: Int? = null,
    var lastYouboraProfileName: String?= null,

    var allowConsents: Boolean = true,
    var consentsAccepted: Boolean = false,
    var ifaEnabled: Boolean = false,
    var netflixBundle: DMBasic.NetflixBundle = DMBasic.NetflixBundle(enabled = true, vodChannelId = true, bannerEnabled = false),
    var pushBouquetList: List<String> = emptyList(),
    var tags: List<String> = emptyList(),

    var isTvodEnable: Boolean = false,
    var fastChannelsEnable: Boolean = true,
    var streamingProviders: Map<String, String> = emptyMap(),
    var marketReview: DMBasic.MarketReview = DMBasic.MarketReview(),
    var wifiDataInfo: DMBasic.WifiDataInfo = DMBasic.WifiDataInfo(),
    var startTimePlayerOpen: Long = 0,
    var showMarketReview: Boolean = false,
    var rentals: Boolean = true,
    var castingVPSX: Boolean = false,
    var lastNameClicked: String? = null,
    var lastParam5Clicked: String? = null,
    var isBiometricLoginEnabled: Boolean = false,
    var packageNameNetflix: String? = "com.netflix.ninja",
    var showColoredButtons: Boolean = true,
    var channelFiltersId: String? = null,
    var updateRtvDeviceRegister: Boolean = false,
    var dttInitNumber: Int = 200,
    var servicesOttMyAccount: List<DMBasic.ServicesOtt> = emptyList(),
    var loginMailEnabled: Boolean = true,
    var settings: DMBasic.Settings = DMBasic.Settings(),
    var isZappingEventsRegisterEnabled: Boolean = false,
    var sessionManagerUrl: String = "https://session-manager.example/mob/api/sm/v1"
) {
    //Valores Basicos deducidos desde la APP
    var houseHoldId: Long = 0
    // houseHoldId, serviceList and houseHoldExternalId are declared in the body, not in the
    // constructor, so equals, hashCode, toString and the generated copy() all ignore them; copy()
    // brings them back to 0, an empty list and an empty string.
    var serviceList : List<String> = emptyList()
    // An empty string here marks a value that has not been assigned yet, the same way 0 does for
    // houseHoldId.
    var houseHoldExternalId: String = ""


    // Starts as the EpgConfig defaults and is swapped for a whole new object by parseEpgCache;
    // because it is a body field, copy() resets it to the defaults.
    var epgConfig: EpgConfig = EpgConfig()
    // Starts as the NPVRConfig defaults and is swapped for a whole new object only by
    // parseNPVRCache; like epgConfig, it is left out of equality and copy().
    var npvrConfig: NPVRConfig = NPVRConfig()

    // It is a data class, so the outer equals and hashCode compare it by value. Null in
    // availableOtts or availableSp is a valid state and is also its default.
    data class EligibilityConfig(
        var qRAnimationTime: Int = 300,
        var availableOtts: String? = null,
        var availableSp : String? = null)

    // All values are milliseconds except the counts. dayByDay values are 86,400,000 (one day),
    // epgRefreshTime is 21,600,000 (6 h), cacheMaximunAge is 432,000,000 (5 days),
    // onErrorRetryDelay is 1,800,000 (30 min), and roundCurrentDateMSec is 120,000 (2 min). The
    // two dayByDay fields and minimunExecutionsToStart are var; the others are fixed once built.
    data class EpgConfig(
        var dayByDayIntervalSizeMsec: Long = 1000 * 60 * 60 * 24,
        var dayByDayRoundMSec: Long = 1000 * 60 * 60 * 24,
        val intervalRequestInFuture: Int = 0,
        val intervalRequestInPast: Int = 0,
        val numProgramPreview: Int = 3,
        val roundCurrentDateMSec: Long = 120000,
        val intervalRequestDelay: Long = 30000,
        val epgRefreshTime: Long = 1000L*60*60*6,
        val cacheMaximunAge: Long = 1000L*60*60*24*5,
        val onErrorRetryDelay: Long = 1000L*60*30,
        var minimunExecutionsToStart: Int = 0
    )

    // The first three Long defaults are worked out in Int arithmetic before they are widened. 8
    // days gives 691,200,000 and 7 days gives 604,800,000, both below Int.MAX_VALUE
    // (2,147,483,647). A day count of 25 or more in this form (2,160,000,000) would go past Int
    // range before widening, unless one factor is written as a Long such as 1000L.
    data class NPVRConfig(
        val maxExtendedProgramList: Int = 3,
        val roundMSec: Long = 1000 * 60 * 60 * 24,
        val requestInFuture: Long = 1000 * 60 * 60 * 24 * 8, // 8 days
        val requestInPast: Long = 1000 * 60 * 60 * 24 * 7, // 7 days
        val cacheMaximumAge: Long = 1000 * 60 * 60 * 24 * 5 // 5 days
    )

    // Múltiples perfiles
    data class ProfilesConfig(
        val maxNumberProfiles: Int,
        val imagesExternalId: String,
        val defaultProfileName: String,
        val profilesPersonalization: Boolean,
        val removeRecordings: Boolean
    )

    // Returns true only when the audio code matches some entry in settings.audios and the mapped
    // subtitle code matches some entry in settings.subtitles, both compared without regard to
    // case. Example: audio "SPA" with subtitle "None" is checked as audio "SPA" and subtitle
    // "NoSubtitles".
    fun isSettingsLanguage(audio: String?, subtitle: String?): Boolean {
        // && short-circuits, so the subtitles list is not searched when no audio entry matches. An
        // empty audios or subtitles list makes the result false whatever the inputs are.
        return settings.audios.any { it.lang.equals(audio, ignoreCase = true) }
                && settings.subtitles.any { it.lang.equals(checkAndReturnSubtitle(subtitle), ignoreCase = true) }
    }

    // Maps the value "none" (any case, e.g. "NONE") to the subtitles entry name "NoSubtitles"; any
    // other value, including null, passes through unchanged, since null.equals("none", true) is
    // false.
    private fun checkAndReturnSubtitle(subtitleLanguage: String?): String? =
        if (subtitleLanguage.equals("none", ignoreCase = true)) "NoSubtitles" else subtitleLanguage

    // Builds a fresh EpgConfig from the cache object and replaces epgConfig with it, so readers
    // holding the old object keep the old values.
    fun parseEpgCache(basicCache: DMBasic.EpgInternalCache) {
        // Arguments are positional and must follow the EpgConfig parameter order. The eighth one,
        // basicCache.cacheExpireTime, fills epgRefreshTime, so reordering either list would
        // silently move values between fields of the same type.
        epgConfig = WAMConfig.EpgConfig(
            basicCache.dayByDayIntervalSizeMsec,
            basicCache.dayByDayRoundMSec,
            basicCache.intervalRequestInFuture,
            basicCache.intervalRequestInPast,
            basicCache.numProgramPreview,
            basicCache.roundCurrentDateMSec,
            basicCache.intervalRequestDelay,
            basicCache.cacheExpireTime,
            basicCache.cacheMaximunAge,
            basicCache.onErrorRetryDelay,
            basicCache.minimunExecutionsToStart
        )
    }

    // Replaces npvrConfig with a new NPVRConfig built from the cache object; the previous instance
    // is not changed.
    fun parseNPVRCache(basicCache: DMBasic.NPVRInternalCache) {
        // Positional too: maxExtendedProgramList, roundMSec, requestInFuture, requestInPast and
        // cacheMaximumAge must stay in the NPVRConfig constructor order.
        npvrConfig = WAMConfig.NPVRConfig(
            basicCache.maxExtendedProgramList,
            basicCache.roundMSec,
            basicCache.requestInFuture,
            basicCache.requestInPast,
            basicCache.cacheMaximumAge
        )
    }

    // The list builders sit in the companion so the sessionManager default argument can call them
    // while the instance is still being constructed, before any instance exists.
    companion object {

        //Constants
        const val DEFAULT_BOUQUET_NAME = "ORANGE"

        // Create Linear CHANNEL List
        fun createSessionChannelList(): List<String> {
            // Builds 28 ids as Ints, in this order, and turns each into its decimal string (1023
            // becomes "1023"). The result is a new MutableList typed as List, so each call hands
            // out its own copy.
            return mutableListOf(
                11013,
                11026,
                1023,
                1057,
                1058,
                1059,
                11046,
                11033,
                11034,
                11041,
                11032,
                11039,
                1050,
                1051,
                1052,
                1053,
                1054,
                1055,
                1056,
                11036,
                11065,
                11066,
                11067,
                11068,
                11043,
                12033,
                11030,
                11014
            ).map { it.toString() }.toMutableList()
        }

        // Create Linear CHANNEL List
        fun createSessionDaznChannelList() : List<String> =
            listOf(
                11045,
                11029
            ).map { it.toString() }

    }

    // Replaces the data-class equals and compares every constructor property, in declaration
    // order, returning at the first difference. The body fields (houseHoldId, serviceList,
    // houseHoldExternalId, epgConfig, npvrConfig) are not compared, so two records that differ
    // only there are equal. A new constructor property must be added here, in hashCode and in
    // toString by hand.
    override fun equals(other: Any?): Boolean {
        // Same reference returns true at once; a null or a non-WAMConfig returns false through the
        // is-check.
        if (this === other) return true
        else if (other !is WAMConfig) return false
        // Nested configs and lists use == and so rely on each type's own equals; for the DMBasic
        // types that is whatever those classes define.
        if (eligibilityConfig != other.eligibilityConfig) return false
        if (pinChanged != other.pinChanged) return false
        if (isUserLogged != other.isUserLogged) return false
        if (compassProfileSuspended != other.compassProfileSuspended) return false
        if (channelLogoAttch != other.channelLogoAttch) return false
        // The Float aspect ratios are compared with compareTo, so NaN equals NaN, while 0.0f and
        // -0.0f count as different. That matches Float.hashCode in hashCode below, so equal
        // records still hash alike.
        if (channelLogoARAttch.compareTo(other.channelLogoARAttch) != 0) return false
        if (programImgMainAttch != other.programImgMainAttch) return false
        if (programImgMainARAttch.compareTo(other.programImgMainARAttch) != 0) return false
        if (programImgAuxAttch != other.programImgAuxAttch) return false
        if (programImgAuxARAttch.compareTo(other.programImgAuxARAttch) != 0) return false
        if (defaultBackgroundColor != other.defaultBackgroundColor) return false
        if (defaultCorporativeColor != other.defaultCorporativeColor) return false
        if (defaultBreadcrumbLabel != other.defaultBreadcrumbLabel) return false
        if (sceneValidTime != other.sceneValidTime) return false
        if (sceneUIValidTime != other.sceneUIValidTime) return false
        if (sceneErrorUpdateTime != other.sceneErrorUpdateTime) return false
        if (itemTitleLabel != other.itemTitleLabel) return false
        if (maxRowItems != other.maxRowItems) return false
        if (appsWhiteList != other.appsWhiteList) return false
        if (openSessionTime != other.openSessionTime) return false
        if (deviceTerminalId != other.deviceTerminalId) return false
        if (deviceTerminalCastId != other.deviceTerminalCastId) return false
        if (resourceIndexExpireDate != other.resourceIndexExpireDate) return false
        if (userflags != other.userflags) return false
        if (stov != other.stov) return false
        if (channelcatchup != other.channelcatchup) return false
        if (npvr != other.npvr) return false
        if (iptvUser != other.iptvUser) return false
        if (episodeEndingSoonTriggerTime != other.episodeEndingSoonTriggerTime) return false
        if (nextContentCountdownTime != other.nextContentCountdownTime) return false
        if (autoPlayKeepAliveCheckByEpisodes != other.autoPlayKeepAliveCheckByEpisodes) return false
        if (autoPlayKeepAliveCheckByTime != other.autoPlayKeepAliveCheckByTime) return false
        if (autoPlayAdInsertion != other.autoPlayAdInsertion) return false
        if (personalContinueWatching != other.personalContinueWatching) return false
        if (pcwPageCount != other.pcwPageCount) return false
        if (iby != other.iby) return false
        if (purchasing != other.purchasing) return false
        if (flag4k != other.flag4k) return false
        if (externalApps != other.externalApps) return false
        if (generaliptv != other.generaliptv) return false
        // List equality compares size, order and elements, so ["SD","HD"] and ["HD","SD"] are not
        // equal.
        if (definitions != other.definitions) return false
        if (category_filtering_external_id != other.category_filtering_external_id) return false
        if (pinConfig != other.pinConfig) return false
        if (defaultParentalLevel != other.defaultParentalLevel) return false
        if (blackListIBY != other.blackListIBY) return false
        if (defaultStandbyValue != other.defaultStandbyValue) return false
        if (preRollSlideshow != other.preRollSlideshow) return false
        if (preRoll != other.preRoll) return false
        if (defaultAndroidApps != other.defaultAndroidApps) return false
        if (recorules != other.recorules) return false
        if (netflixRecorules != other.netflixRecorules) return false
        if (myOrangeOptions != other.myOrangeOptions) return false
        if (numberOfContentsGetSpecificVideoList != other.numberOfContentsGetSpecificVideoList) return false
        if (bouquet_id != other.bouquet_id) return false
        if (bouquet_Eid != other.bouquet_Eid) return false
        if (bouquet_name != other.bouquet_name) return false
        if (netflix != other.netflix) return false
        if (tryAndBuyMode != other.tryAndBuyMode) return false
        if (U7DFlagImWatching != other.U7DFlagImWatching) return false
        if (notSupportedBouquets != other.notSupportedBouquets) return false
        if (searchFilters != other.searchFilters) return false
        if (searchRecommendations != other.searchRecommendations) return false
        if (searchEngine != other.searchEngine) return false
        if (compassZappingEventDelay != other.compassZappingEventDelay) return false
        if (verticalEPGService != other.verticalEPGService) return false
        if (searchSuggestionTimeoutDelay != other.searchSuggestionTimeoutDelay) return false
        // Goes into the nested channel lists, so records holding the same ids in the same order
        // compare equal even when the list instances differ.
        if (sessionManager != other.sessionManager) return false
        if (onlyStb != other.onlyStb) return false
        if (profiles != other.profiles) return false
        if (lastProfileId != other.lastProfileId) return false
        if (lastProfileUserName != other.lastProfileUserName) return false
        if (lastProfileName != other.lastProfileName) return false
        if (lastYouboraProfileId != other.lastYouboraProfileId) return false
        if (lastYouboraProfileName != other.lastYouboraProfileName) return false
        if (allowConsents != other.allowConsents) return false
        if (consentsAccepted != other.consentsAccepted) return false
        if (ifaEnabled != other.ifaEnabled) return false
        if (netflixBundle != other.netflixBundle) return false
        if (pushBouquetList != other.pushBouquetList) return false
        if (tags != other.tags) return false
        if (isTvodEnable != other.isTvodEnable) return false
        if (fastChannelsEnable != other.fastChannelsEnable) return false
        // Map equality does not depend on entry order, only on the set of key-value pairs.
        if (streamingProviders != other.streamingProviders) return false
        if (marketReview != other.marketReview) return false
        if (wifiDataInfo != other.wifiDataInfo) return false
        if (startTimePlayerOpen != other.startTimePlayerOpen) return false
        if (showMarketReview != other.showMarketReview) return false
        if (rentals != other.rentals) return false
        if (castingVPSX != other.castingVPSX) return false
        if (lastNameClicked != other.lastNameClicked) return false
        if (lastParam5Clicked != other.lastParam5Clicked) return false
        if (isBiometricLoginEnabled != other.isBiometricLoginEnabled) return false
        if (packageNameNetflix != other.packageNameNetflix) return false
        if (showColoredButtons != other.showColoredButtons) return false
        if (channelFiltersId != other.channelFiltersId) return false
        if (updateRtvDeviceRegister != other.updateRtvDeviceRegister) return false
        if (dttInitNumber != other.dttInitNumber) return false
        if (servicesOttMyAccount != other.servicesOttMyAccount) return false
        if (loginMailEnabled != other.loginMailEnabled) return false
        if (settings != other.settings) return false
        if (isZappingEventsRegisterEnabled != other.isZappingEventsRegisterEnabled) return false
        if (sessionManagerUrl != other.sessionManagerUrl) return false
        // Reached only when all constructor properties matched.
        return true
    }

    // Folds each constructor property into the running result with the usual multiply-by-31
    // pattern, in the same order and over the same set as equals, so equal records give equal
    // hashes. All properties are mutable, so the hash changes whenever any of them does; a record
    // changed while it sits in a hash-based collection can no longer be found under its old hash.
    override fun hashCode(): Int {
        // Seeds the fold with the first property; Int arithmetic wraps on overflow, which is
        // expected here.
        var result = eligibilityConfig.hashCode()
        result = 31 * result + pinChanged.hashCode()
        result = 31 * result + isUserLogged.hashCode()
        result = 31 * result + compassProfileSuspended.hashCode()
        result = 31 * result + channelLogoAttch.hashCode()
        // Float.hashCode is based on the float's bit pattern, which fits the compareTo test in
        // equals.
        result = 31 * result + channelLogoARAttch.hashCode()
        result = 31 * result + programImgMainAttch.hashCode()
        result = 31 * result + programImgMainARAttch.hashCode()
        result = 31 * result + programImgAuxAttch.hashCode()
        result = 31 * result + programImgAuxARAttch.hashCode()
        // Int properties are added directly, since an Int's hash is its own value.
        result = 31 * result + defaultBackgroundColor
        result = 31 * result + defaultCorporativeColor
        result = 31 * result + defaultBreadcrumbLabel.hashCode()
        result = 31 * result + sceneValidTime.hashCode()
        result = 31 * result + sceneUIValidTime.hashCode()
        result = 31 * result + sceneErrorUpdateTime.hashCode()
        result = 31 * result + itemTitleLabel.hashCode()
        result = 31 * result + maxRowItems
        result = 31 * result + appsWhiteList.hashCode()
        result = 31 * result + openSessionTime.hashCode()
        result = 31 * result + deviceTerminalId.hashCode()
        result = 31 * result + deviceTerminalCastId.hashCode()
        result = 31 * result + resourceIndexExpireDate.hashCode()
        result = 31 * result + userflags
        result = 31 * result + stov.hashCode()
        result = 31 * result + channelcatchup.hashCode()
        result = 31 * result + npvr.hashCode()
        result = 31 * result + iptvUser.hashCode()
        result = 31 * result + episodeEndingSoonTriggerTime
        result = 31 * result + nextContentCountdownTime
        result = 31 * result + autoPlayKeepAliveCheckByEpisodes
        result = 31 * result + autoPlayKeepAliveCheckByTime
        result = 31 * result + autoPlayAdInsertion
        result = 31 * result + personalContinueWatching.hashCode()
        result = 31 * result + pcwPageCount
        result = 31 * result + iby.hashCode()
        result = 31 * result + purchasing.hashCode()
        result = 31 * result + flag4k.hashCode()
        result = 31 * result + externalApps.hashCode()
        result = 31 * result + generaliptv.hashCode()
        result = 31 * result + definitions.hashCode()
        result = 31 * result + category_filtering_external_id.hashCode()
        result = 31 * result + pinConfig.hashCode()
        result = 31 * result + defaultParentalLevel
        result = 31 * result + blackListIBY.hashCode()
        result = 31 * result + defaultStandbyValue.hashCode()
        // A null nullable property counts as 0, so a null and an object whose hash is 0 mix in the
        // same way; equals still tells them apart.
        result = 31 * result + (preRollSlideshow?.hashCode() ?: 0)
        result = 31 * result + (preRoll?.hashCode() ?: 0)
        result = 31 * result + defaultAndroidApps.hashCode()
        result = 31 * result + (recorules?.hashCode() ?: 0)
        result = 31 * result + (netflixRecorules?.hashCode() ?: 0)
        result = 31 * result + myOrangeOptions.hashCode()
        result = 31 * result + numberOfContentsGetSpecificVideoList
        result = 31 * result + bouquet_id.hashCode()
        result = 31 * result + (bouquet_Eid?.hashCode() ?: 0)
        result = 31 * result + (bouquet_name?.hashCode() ?: 0)
        result = 31 * result + netflix.hashCode()
        result = 31 * result + tryAndBuyMode.hashCode()
        result = 31 * result + U7DFlagImWatching.hashCode()
        result = 31 * result + notSupportedBouquets.hashCode()
        result = 31 * result + searchFilters.hashCode()
        result = 31 * result + searchRecommendations.hashCode()
        result = 31 * result + searchEngine.hashCode()
        result = 31 * result + compassZappingEventDelay.hashCode()
        result = 31 * result + verticalEPGService.hashCode()
        result = 31 * result + searchSuggestionTimeoutDelay
        result = 31 * result + sessionManager.hashCode()
        result = 31 * result + onlyStb.hashCode()
        result = 31 * result + profiles.hashCode()
        result = 31 * result + (lastProfileId?.hashCode() ?: 0)
        result = 31 * result + (lastProfileUserName?.hashCode() ?: 0)
        result = 31 * result + (lastProfileName?.hashCode() ?: 0)
        result = 31 * result + (lastYouboraProfileId?.hashCode() ?: 0)
        result = 31 * result + (lastYouboraProfileName?.hashCode() ?: 0)
        result = 31 * result + allowConsents.hashCode()
        result = 31 * result + consentsAccepted.hashCode()
        result = 31 * result + ifaEnabled.hashCode()
        result = 31 * result + netflixBundle.hashCode()
        result = 31 * result + pushBouquetList.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + isTvodEnable.hashCode()
        result = 31 * result + fastChannelsEnable.hashCode()
        result = 31 * result + streamingProviders.hashCode()
        result = 31 * result + marketReview.hashCode()
        result = 31 * result + wifiDataInfo.hashCode()
        result = 31 * result + startTimePlayerOpen.hashCode()
        result = 31 * result + showMarketReview.hashCode()
        result = 31 * result + rentals.hashCode()
        result = 31 * result + castingVPSX.hashCode()
        result = 31 * result + (lastNameClicked?.hashCode() ?: 0)
        result = 31 * result + (lastParam5Clicked?.hashCode() ?: 0)
        result = 31 * result + isBiometricLoginEnabled.hashCode()
        result = 31 * result + (packageNameNetflix?.hashCode() ?: 0)
        result = 31 * result + showColoredButtons.hashCode()
        result = 31 * result + (channelFiltersId?.hashCode() ?: 0)
        result = 31 * result + updateRtvDeviceRegister.hashCode()
        // Int.hashCode returns the value itself, so this matches the direct additions used for the
        // other Int fields.
        result = 31 * result + dttInitNumber.hashCode()
        result = 31 * result + servicesOttMyAccount.hashCode()
        result = 31 * result + loginMailEnabled.hashCode()
        result = 31 * result + settings.hashCode()
        result = 31 * result + isZappingEventsRegisterEnabled.hashCode()
        result = 31 * result + sessionManagerUrl.hashCode()
        // The body fields are left out, as in equals.
        return result
    }

    // Lists every constructor property as name=value in declaration order; body fields such as
    // houseHoldId and epgConfig do not appear.
    override fun toString(): String {
        // Nested objects and collections print through their own toString, so this line can get
        // long for big lists or nested configs.
        return "WAMConfig(eligibilityConfig=$eligibilityConfig, pinChanged=$pinChanged, isUserLogged=$isUserLogged, compassProfileSuspended=$compassProfileSuspended, channelLogoAttch=$channelLogoAttch, channelLogoARAttch=$channelLogoARAttch, programImgMainAttch=$programImgMainAttch, programImgMainARAttch=$programImgMainARAttch, programImgAuxAttch=$programImgAuxAttch, programImgAuxARAttch=$programImgAuxARAttch, defaultBackgroundColor=$defaultBackgroundColor, defaultCorporativeColor=$defaultCorporativeColor, defaultBreadcrumbLabel=$defaultBreadcrumbLabel, sceneValidTime=$sceneValidTime, sceneUIValidTime=$sceneUIValidTime, sceneErrorUpdateTime=$sceneErrorUpdateTime, itemTitleLabel=$itemTitleLabel, maxRowItems=$maxRowItems, appsWhiteList=$appsWhiteList, openSessionTime=$openSessionTime, deviceTerminalId=$deviceTerminalId, deviceTerminalCastId=$deviceTerminalCastId, resourceIndexExpireDate=$resourceIndexExpireDate, userflags=$userflags, stov=$stov, channelcatchup=$channelcatchup, npvr=$npvr, iptvUser=$iptvUser, episodeEndingSoonTriggerTime=$episodeEndingSoonTriggerTime, nextContentCountdownTime=$nextContentCountdownTime, autoPlayKeepAliveCheckByEpisodes=$autoPlayKeepAliveCheckByEpisodes, autoPlayKeepAliveCheckByTime=$autoPlayKeepAliveCheckByTime, autoPlayAdInsertion=$autoPlayAdInsertion, personalContinueWatching=$personalContinueWatching, pcwPageCount=$pcwPageCount, iby=$iby, purchasing=$purchasing, flag4k=$flag4k, externalApps=$externalApps, generaliptv=$generaliptv, definitions=$definitions, category_filtering_external_id=$category_filtering_external_id, pinConfig=$pinConfig, defaultParentalLevel=$defaultParentalLevel, blackListIBY=$blackListIBY, defaultStandbyValue=$defaultStandbyValue, preRollSlideshow=$preRollSlideshow, preRoll=$preRoll, defaultAndroidApps=$defaultAndroidApps, recorules=$recorules, netflixRecorules=$netflixRecorules, myOrangeOptions=$myOrangeOptions, numberOfContentsGetSpecificVideoList=$numberOfContentsGetSpecificVideoList, bouquet_id=$bouquet_id, bouquet_Eid=$bouquet_Eid, bouquet_name=$bouquet_name, netflix=$netflix, tryAndBuyMode=$tryAndBuyMode, U7DFlagImWatching=$U7DFlagImWatching, notSupportedBouquets=$notSupportedBouquets, searchFilters=$searchFilters, searchRecommendations=$searchRecommendations, searchEngine=$searchEngine, compassZappingEventDelay=$compassZappingEventDelay, verticalEPGService=$verticalEPGService, searchSuggestionTimeoutDelay=$searchSuggestionTimeoutDelay, sessionManager=$sessionManager, onlyStb=$onlyStb, profiles=$profiles, lastProfileId=$lastProfileId, lastProfileUserName=$lastProfileUserName, lastProfileName=$lastProfileName, lastYouboraProfileId=$lastYouboraProfileId, lastYouboraProfileName=$lastYouboraProfileName, allowConsents=$allowConsents, consentsAccepted=$consentsAccepted, ifaEnabled=$ifaEnabled, netflixBundle=$netflixBundle, pushBouquetList=$pushBouquetList, tags=$tags, isTvodEnable=$isTvodEnable, fastChannelsEnable=$fastChannelsEnable, streamingProviders=$streamingProviders, marketReview=$marketReview, wifiDataInfo=$wifiDataInfo, startTimePlayerOpen=$startTimePlayerOpen, showMarketReview=$showMarketReview, rentals=$rentals, castingVPSX=$castingVPSX, lastNameClicked=$lastNameClicked, lastParam5Clicked=$lastParam5Clicked, isBiometricLoginEnabled=$isBiometricLoginEnabled, packageNameNetflix=$packageNameNetflix, showColoredButtons=$showColoredButtons, channelFiltersId=$channelFiltersId, updateRtvDeviceRegister=$updateRtvDeviceRegister, dttInitNumber=$dttInitNumber, servicesOttMyAccount=$servicesOttMyAccount, loginMailEnabled=$loginMailEnabled, settings=$settings, isZappingEventsRegisterEnabled=$isZappingEventsRegisterEnabled, sessionManagerUrl=$sessionManagerUrl)"
    }

}
