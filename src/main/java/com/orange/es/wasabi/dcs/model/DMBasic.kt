/*
 * Describes the DCS basic resource for kotlinx.serialization as one data class of optional
 * top-level fields plus nested types for its structured sections. Top-level fields fall back to
 * null when a key is absent. Several nested classes instead give concrete defaults (cache timings,
 * session manager, settings lists, Netflix flags), so code reading those sections gets values
 * without null checks. A few nested properties have no default, and a nested object missing one of
 * them fails to decode, which fails the whole DMBasic.
 */
package com.orange.es.wasabi.dcs.model

import com.orange.es.wasabi.model.WAMDCS
import kotlinx.serialization.Serializable

/**
 * The DCS "basic" resource: device registration, image scaling, service switches and the
 * settings DCS.processBasicIntoConfig copies into WAMConfig. Every key may be missing.
 * Values the config converts itself (toInt, toLong, toFloat) are kept as text.
 */
@Serializable
data class DMBasic(
    val registerAsDeviceModel: String? = null,
    val registerAsDeviceCategory: String? = null,
    val imagescale: String? = null,
    val imagescaleperdensity: List<ImageScale>? = null,
    val maxHomeHeadingItems: Int? = null,
    val prLevels: List<DMPrLevel>? = null,
    val serviceColors: List<ServiceColor>? = null,
    val services: List<Service>? = null,
    val qRAnimationTime: String? = null,
    val availableOtts: String? = null,
    val pinConfig: PinConfig? = null,
    val preRollSlideshow: PreRoll? = null,
    val preRoll: PreRoll? = null,
    val definitions: List<String>? = null,
    val category_filtering_external_id: List<String>? = null,
    val defaultAndroidApps: List<String>? = null,
    val blacklistedIBY: List<String>? = null,
    val live: Live? = null,
    val defaultBackgroundColor: String? = null,
    val sceneValidTime: String? = null,
    val sceneUIValidTime: String? = null,
    val sceneErrorUpdateTime: String? = null,
    val healthTime: Long? = null,
    val itemTitleLabel: Boolean? = null,
    val personalContinueWatching: Boolean? = null,
    val pcwPageCount: Int? = null,
    val epgInternalCache: EpgInternalCache? = null,
    val defaultParentalLevel: String? = null,
    val npvrInternalCache: NPVRInternalCache? = null,
    val settings: Settings? = null,
    val episodeEndingSoonTriggerTime: String? = null,
    val nextContentCountdownTime: String? = null,
    val autoPlayKeepAliveCheckByEpisodes: String? = null,
    val autoPlayKeepAliveCheckByTime: String? = null,
    val autoPlayAdInsertion: String? = null,
    val myOrangeOptions: List<String>? = null,
    val numberOfContentsGetSpecificVideoList: Int? = null,
    val bouquet_id: Long? = null,
    val bouquet_Eid: String? = null,
    val tryAndBuyMode: Boolean? = null,
    val netflix: Boolean? = null,
    val notSupportedBouquets: List<String>? = null,
    val u7DFlagImWatching: Boolean? = null,
    val searchFilters: String? = null,
    val searchRecommendations: String? = null,
    val searchEngine: String? = null,
    val updateRtvDeviceRegister: Boolean? = null,
    val verticalEPGService: VerticalEPGService? = null,
    val compassZappingEventDelay: Long? = null,
    val imageRules: WAMDCS.FrogImageConfig? = null,
    val searchSuggestionTimeoutDelay: Int? = null,
    val sessionManager: SessionManager? = null,
    val onlyStb: List<String>? = null,
    val profiles: Profiles? = null,
    val consentManagement: Boolean? = null,
    val ifaEnabled: Boolean? = null,
    val netflixBundle: NetflixBundle? = null,
    val pushBouquetList: List<String>? = null,
    val tags: List<String>? = null,
    val fastChannelsEnable: Boolean? = null,
    val streamingProviders: List<StreamingProvider>? = null,
    val rentals: Boolean? = null,
    val marketReview: MarketReview? = null,
    val wifiDataInfo: WifiDataInfo? = null,
    val castingVPSX: Boolean? = null,
    val isBiometricLoginEnabled: Boolean? = null,
    val showColoredButtons: Boolean? = null,
    val channelFilters: String? = null,
    val appsWhitelist: List<String>? = null,
    val dttInitNumber: String? = null,
    val zappingEventsRegisterEnabled: Boolean? = null,
    val servicesOttMyAccount: List<ServicesOtt>? = null,
    val aPIsData: APIsData? = null
) {
    // Density and scale are both optional text, so they are converted to numbers wherever they are
    // used.
    @Serializable
    data class ImageScale(val density: String? = null, val scale: String? = null)

    @Serializable
    data class DMPrLevel(val level: Int? = null, val color: String? = null, val text: String? = null)

    // Name and value have no defaults, so a colour entry that lacks either one makes decoding
    // fail.
    @Serializable
    data class ServiceColor(val name: String, val value: String)

    /** A service listed with enabled false is switched off. */
    @Serializable
    data class Service(val name: String, val enabled: Boolean? = null)

    @Serializable
    data class PinConfig(val pinChanged: Boolean? = null)

    /** The attachment type that marks an ad. */
    @Serializable
    data class PreRoll(val type: String? = null)

    // Each of the three String attachments is paired with a Float field whose name ends in
    // ARAttch, and all six are optional.
    @Serializable
    data class Live(
        val channelLogoAttch: String? = null,
        val channelLogoARAttch: Float? = null,
        val programImgMainAttch: String? = null,
        val programImgMainARAttch: Float? = null,
        val programImgAuxAttch: String? = null,
        val programImgAuxARAttch: Float? = null
    )

    // The defaults are products of 1000, 60, 60 and 24: one day is 86,400,000; 120000 and 30000
    // are two minutes and thirty seconds in milliseconds. cacheExpireTime is 21,600,000 (six
    // hours), cacheMaximunAge is 432,000,000 (five days) and onErrorRetryDelay is 1,800,000
    // (thirty minutes).
    @Serializable
    data class EpgInternalCache(
        val dayByDayIntervalSizeMsec: Long = 1000 * 60 * 60 * 24,
        val dayByDayRoundMSec: Long = 1000 * 60 * 60 * 24,
        val intervalRequestInFuture: Int = 0,
        val intervalRequestInPast: Int = 0,
        val numProgramPreview: Int = 3,
        val roundCurrentDateMSec: Long = 120000,
        val intervalRequestDelay: Long = 30000,
        val cacheExpireTime: Long = 1000L * 60 * 60 * 6,
        val cacheMaximunAge: Long = 1000L * 60 * 60 * 24 * 5,
        val onErrorRetryDelay: Long = 1000L * 60 * 30,
        val minimunExecutionsToStart: Int = 0
    )

    // These products use Int arithmetic before becoming Long. The largest, requestInFuture at
    // 691,200,000 (eight days), fits, but a day count of 25 would exceed Int.MAX_VALUE.
    @Serializable
    data class NPVRInternalCache(
        val maxExtendedProgramList: Int = 3,
        val roundMSec: Long = 1000 * 60 * 60 * 24,
        val requestInFuture: Long = 1000 * 60 * 60 * 24 * 8,
        val requestInPast: Long = 1000 * 60 * 60 * 24 * 7,
        val cacheMaximumAge: Long = 1000 * 60 * 60 * 24 * 5
    )

    // All three lists default to empty, so a settings object missing any of these keys gives empty
    // lists rather than null.
    @Serializable
    data class Settings(
        val items: List<String> = emptyList(),
        val audios: List<Language> = emptyList(),
        val subtitles: List<Language> = emptyList()
    ) {
        @Serializable
        data class Language(val lang: String? = null)
    }

    // The first four fields are null when absent, while hourrange defaults to an empty string and
    // the other three numbers default to 0.
    @Serializable
    data class VerticalEPGService(
        val modelId: String? = null,
        val windowMSec: Long? = null,
        val rowEpgWindowMsec: Long? = null,
        val cacheExpireTime: Long? = null,
        val hourrange: String = "",
        val justNow: Long = 0,
        val exactImmersivePlayback: Long = 0,
        val tolerance: Long = 0
    )

    // With the key missing inside the object, fakeSessionId is false, the timeout is 0 and there
    // are no lineal channels.
    @Serializable
    data class SessionManager(
        val fakeSessionId: Boolean = false,
        val fakeSessionTimeout: Long = 0,
        val linealChannels: List<LinealChannels> = emptyList()
    ) {
        /**
         * All three properties are required, so each channel entry must carry a definition, a
         * bouquet name and a list.
         */
        @Serializable
        data class LinealChannels(val definition: String, val bouquetName: String, val list: List<String>)
    }

    @Serializable
    data class Profiles(
        val maxNumberProfiles: Int? = null,
        val imagesExternalId: String? = null,
        val defaultProfileName: String? = null,
        val profilesPersonalization: Boolean? = null,
        val removeRecordings: Boolean? = null
    )

    // Each flag defaults to false, so an empty object turns everything in the bundle off.
    @Serializable
    data class NetflixBundle(val enabled: Boolean = false, val vodChannelId: Boolean = false, val bannerEnabled: Boolean = false)

    // Both name and url are required for every provider entry.
    @Serializable
    data class StreamingProvider(val name: String, val url: String)

    // Has no properties and serializes as an empty object.
    @Serializable
    class MarketReview

    // Has no properties and serializes as an empty object.
    @Serializable
    class WifiDataInfo

    // Has no properties and serializes as an empty object.
    @Serializable
    class ServicesOtt

    // The session manager URL sits at aPIsData.sessionManager.url, and either level may be absent,
    // which gives null.
    @Serializable
    data class APIsData(val sessionManager: Url? = null) {
        @Serializable
        data class Url(val url: String? = null)
    }

    /** Player source type and the DRM it plays with. */
    @Serializable
    data class SourceType(val sourceType: String? = null, val drm: String? = null)

    @Serializable
    data class SocialShare(val campaignId: String? = null, val campaignType: String? = null)

    @Serializable
    data class Download(val bitrateKbps: Long? = null)

    // Both package names are optional and default to null.
    @Serializable
    data class ThirdPartyScheme(val defaultPackageName: String? = null, val devicePackageName: String? = null)
}
