package com.orange.es.repository.datasource.tcs.model

import annotations.JsonField
import com.orange.es.repository.datasource.tcs.model.api.APIListDto
import com.orange.es.repository.datasource.tcs.model.player.PlayerConfigDto
import com.orange.es.repository.datasource.tcs.model.profile.ProfilesConfigDto
import com.orange.es.repository.datasource.tcs.model.profile.SettingsMenuItemDto
import com.orange.es.wasabi.dcs.model.DMBasic
import com.orange.es.wasabi.model.BpkioServiceId
import com.orange.es.wasabi.toplevel.Utils.toObject
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.json.JSONArray

/**
 * Every structured setting arrives as a JSON string and is decoded only when its getter is called.
 * Each call parses the text again and returns a new object, so changes made to a result are not
 * seen by later calls.
 */
data class AppSettingsDto(
    @JsonField("APIs") val apis: String?,
    @JsonField("registerasdevicemodel") val registerAsDeviceModel: String?,
    @JsonField("registerasdevicecategory") val registerAsDeviceCategory: String?,
    @JsonField("entrypointpage") val entryPointPage: String?,
    @JsonField("football") val football: String?,
    @JsonField("showAggregatedVpsButton") val showAggregatedVpsButton: Boolean?,
    @JsonField("whatsappHelpQrImagePath") val whatsappHelpQrImagePath: String?,
    @JsonField("maxBackgroundTime") val maxBackgroundTime: Long?,
    @JsonField("loginMailEnabled") val loginMailEnabled: Boolean?,
    @JsonField("showMoreContentAcessSettingsSection") val showMoreContentAcessSettingsSection: Boolean?,
    @JsonField("services.statistics") val servicesStatistics: Boolean?,
    @JsonField("services.download") val servicesDownload: Boolean?,
    @JsonField("appsList") val appsList: String?,
    @JsonField("brandPrefix") val brandPrefix: String?,
    @JsonField("editableRowSources") val editableRowSources: String?,
    @JsonField("updateSubscriptionsPages") val updateSubscriptionsPages: String?,
    @JsonField("superGenres") val superGenres: String?,
    @JsonField("services.myTeam") val servicesMyTeam: Boolean?,
    @JsonField("playLiveKeepAlive") val playLiveKeepAlive: Long?,
    @JsonField("impulsiveZappingThreshold") val impulsiveZappingThreshold: Long?,
    @JsonField("maxItemsPerRow") val maxItemsPerRow: Long?,
    @JsonField("imageZappingTransition") val imageZappingTransition: Boolean?,
    @JsonField("enableVideoScrubbing") val enableVideoScrubbing: Boolean?,
    @JsonField("tcfEnabled") val tcfEnabled: Boolean?,
    @JsonField("skipPreviouslyCountDownTime") val skipPreviouslyCountDownTime: Int?,
    @JsonField("skipIntroCountDownTime") val skipIntroCountDownTime: Int?,
    @JsonField("sourceType2DRM") val sourceType2DRM: String?,
    @JsonField("share") val socialShare: String?,
    @JsonField("servicePageSuffix") val servicePageSuffix: String?,
    @JsonField("tvodCatalogs") val tvodCatalogs: String?,
    @JsonField("secondsToShowStartOver") val secondsToShowStartOver: Int?,
    @JsonField("thirdpartySchemes") val thirdPartySchemes: String?,
    @JsonField("download") val downloadFrog: String?,
    @JsonField("slideShowAutoScrollTime") val slideShowAutoScrollTime: Int?,
    @JsonField("cmpSDK") val cmpSDK: Boolean?,
    @JsonField("cmpNoticeId") val cmpNoticeId: String?,
    @JsonField("cmpSecretId") val cmpSecretId: String?,
    @JsonField("playerAlertBuffering") val playerAlertBuffering: Int?,
    @JsonField("playerAlertBandwidth") val playerAlertBandwidth: Long?,
    @JsonField("playerAlertInterval") val playerAlertInterval: Int?,
    @JsonField("appWording") val appWording: String?,
    @JsonField("checkVersion") val versionCheck: String? = null,
    @JsonField("mobile.menuGuiaTV") val mobileMenuGuiaTV: String?,
    @JsonField("mobile.menuTemplates") val mobileMenuTemplates: String?,
    @JsonField("profilesMenu") val profilesMenu: String?,
    @JsonField("vastRequest") val vastRequest: Boolean?,
    @JsonField("vastURLTemplateByProvider") val vastURLTemplateByProvider: String?,
    @JsonField("vodContextURLTemplateByProvider") val vodContextUrlTemplateByProvider: String?,
    @JsonField("bpkioServiceId") val bpkioServiceId: String?,
    @JsonField("autoPlay") val autoPlay: Boolean?,
    @JsonField("otherPlatforms") val otherPlatforms: String?,
    @JsonField("ottEligibility") val ottEligibility: Boolean?,
    @JsonField("fingerprint") val fingerprint: String?,
    @JsonField("sessionManagerFootball") val sessionManagerFootball: String?,
    @JsonField("player") val player: String?,
    @JsonField("fastChannelParams") val fastChannelParams: String?,
    @JsonField("tvodServiceAllowed") val tvodServiceAllowed: Boolean?,
    @JsonField("trickRewindForwardDelay") val trickRewindForwardDelay: Long?,
    @JsonField("continueWatching") val continueWatching: String?,
    @JsonField("profilesConfig") val profilesConfig: String?,
    @JsonField("settingsMenuItems") val settingsMenuItems: String?,
    @JsonField("adInsertionVODContext") val adInsertionVodContext: Boolean?,
    @JsonField("navigation.version") val navigationVersion: Int?,
    @JsonField("enableClientSupportInSettingsSection") val enableClientSupportInSettingsSection: Boolean?,
    @JsonField("deeplinkAllowRentals") val deeplinkAllowRentals: Boolean?,
    @JsonField("playerUATemplate") val playerUATemplate: String?,
    @JsonField("unifiedErrors") val unifiedErrors: String?,
) {
    // topLeftMenu is mutable because toTCSMenu overwrites it after parsing.
    data class TCSMenu(
        @JsonField("mainMenu") val mainMenu: TCSMainMenu?,
        @JsonField("topLeftMenu") var topLeftMenu: TCSMainMenu? = null,
        @JsonField("topRightMenu") val topRightMenu: TCSMainMenu? = null,
    ) {
        data class TCSMainMenu(
            @JsonField("version") val version: Int?,
            @JsonField("items") val items: List<TCSMenuItem?>?,
        ) {
            data class TCSMenuItem(
                @JsonField("id") val id: String?,
                @JsonField("text") val text: String?,
                @JsonField("icon") val icon: String?,
                @JsonField("description") val description: String?,
                @JsonField("title") val title: String?,
                @JsonField("entryPoint") var entryPoint: String?,
                @JsonField("showAnonymous") val showAnonymous: Boolean?,
                @JsonField("showLogged") val showLogged: Boolean?,
                @JsonField("subMenu") val subMenu: List<TCSMenuItem>?,
            )
        }
    }

    data class ValidCompetitions(
        @JsonField("validCompetitions") val validCompetitions: List<String>?,
    )

    // This type is marked Serializable even though toVersionCheck decodes it through toObject.
    // Keeping both annotation sets in line lets either decoder read the same payload.
    @Serializable
    data class VersionCheckDto(
        @JsonField("enabled") val enabled: Boolean?,
        @JsonField("versions") val versions: List<VersionDto?>?,
    ) {
        @Serializable
        data class VersionDto(
            @JsonField("minVersion") val minVersion: String?,
            @JsonField("messageType") val messageType: String?,
            @JsonField("retries") val retries: Int?,
            @JsonField("newFeatures") val newFeatures: List<String?>?,
        )
    }

    data class AppInfo(
        @JsonField("appBrand") val appBrand: String?,
        @JsonField("deeplink") val deeplink: String?,
        @JsonField("buttonText") val buttonText: String?,
    )

    data class ContinueWatching(
        @JsonField("periodicEvent") val periodicEvent: Int?,
        @JsonField("initiatedPlaybackPercentage") val initiatedPlaybackPercentage: Int?,
        @JsonField("timeBeforeExpiration") val timeBeforeExpiration: Int?,
        @JsonField("activateTSTVAndPR") val activateTSTVAndPR: Boolean?,
    )

    data class Fingerprint(
        @JsonField("channel") val channel: List<Int>?,
        @JsonField("duration") val duration: Int?,
        @JsonField("backgroundColor") val backgroundColor: String?,
        @JsonField("foregroundColor") val foregroundColor: String?,
        @JsonField("borderColor") val borderColor: String?,
        @JsonField("period") val period: Int?,
        @JsonField("pos") val pos: List<Position>?,
    ) {
        /**
         * The coordinates are non-null. A position entry that lacks either key cannot be built as
         * given.
         */
        data class Position(
            @JsonField("horizontal") val horizontal: Int,
            @JsonField("vertical") val vertical: Int,
        )
    }

    data class SessionManagerFootball(
        @JsonField("enabled") val enabled: Boolean?,
        @JsonField("suffix") val suffix: String?,
        @JsonField("channels") val channels: List<Int>?,
    )

    // Builds the menu from mobileMenuTemplates and fills gaps from mobileMenuGuiaTV. Returns null
    // whenever mobileMenuTemplates is null or does not convert, even if the GuiaTV menu is
    // present. The returned items are changed in place.
    fun toTCSMenu(): TCSMenu? {
        val topMenu = mobileMenuTemplates?.toObject<TCSMenu>()
        val topLeftMenu = mobileMenuGuiaTV?.toObject<TCSMenu>()
        /**
         * Only the topLeftMenu is taken from the mobileMenuGuiaTV payload. Its mainMenu and
         * topRightMenu are ignored, so the result's topRightMenu comes from mobileMenuTemplates
         * alone.
         */
        topMenu?.topLeftMenu = topLeftMenu?.topLeftMenu
        /**
         * Only top-level items are merged by id. Entries inside subMenu keep whatever entryPoint
         * mobileMenuTemplates gave them.
         */
        topMenu?.mainMenu?.items?.forEach {
            val sameItemInTopLeftMenu = topLeftMenu?.mainMenu?.items?.find { item -> item?.id == it?.id }
            // Only blank or missing entry points are filled from the item with the same id in the
            // GuiaTV menu. Values from mobileMenuTemplates always win, and a null GuiaTV
            // entryPoint never overwrites anything.
            if (it?.entryPoint.isNullOrEmpty() && sameItemInTopLeftMenu?.entryPoint != null && it != null) {
                it.entryPoint = sameItemInTopLeftMenu.entryPoint
            }
        }
        return topMenu
    }

    // Returns null both when football is absent and when toObject returns null for it. Callers
    // cannot tell the two cases apart.
    fun toValidCompetitions(): ValidCompetitions? = football?.toObject<ValidCompetitions>()
    fun toVersionCheck(): VersionCheckDto? = versionCheck?.toObject<VersionCheckDto>()
    fun toVastURLTemplateByProviderDto(): List<VastURLTemplateByProviderDto> =
        vastURLTemplateByProvider?.let {
            // Newlines are removed before parsing. A line break inside a quoted value is therefore
            // joined to the text around it, so "a\nb" becomes "ab".
            mapTo(it.replace("\n", ""))
        } ?: listOf()

    fun toVODContextUrlTemplateByProviderDto(): List<VODContextUrlTemplateByProviderDto> =
        vodContextUrlTemplateByProvider?.let {
            mapTo(it.replace("\n", ""))
        } ?: listOf()

    fun toApisDto(): APIListDto? = apis?.toObject<APIListDto>()
    fun toProfilesConfig(): ProfilesConfigDto? = profilesConfig?.toObject<ProfilesConfigDto>()
    fun toSettingMenuItemsDto(): List<SettingsMenuItemDto> =
        settingsMenuItems?.let { mapTo(it.replace("\n", "")) } ?: listOf()

    fun toSocialShare(): DMBasic.SocialShare? = socialShare?.toObject<DMBasic.SocialShare>()
    fun toSuperGenres(): List<String> =
        superGenres?.let { mapTo(it.replace("\n", "")) } ?: listOf()

    fun toEditableRowSources(): List<String> =
        editableRowSources?.let { mapTo(it.replace("\n", "")) } ?: listOf()

    fun toUpdateSubscriptionsPages(): List<String> =
        updateSubscriptionsPages?.let { mapTo(it.replace("\n", "")) } ?: listOf()

    fun toAppsList(): List<AppInfo> =
        appsList?.let { mapTo(it.replace("\n", "")) } ?: listOf()

    fun toDownloadFrog() = downloadFrog?.toObject<DMBasic.Download>()
    // This is the only getter that catches parse errors. Malformed text gives an empty list, while
    // a missing setting or a literal JSON null gives null, so callers must handle both cases.
    fun toThirdPartySchemes(): List<DMBasic.ThirdPartyScheme>? = try {
        thirdPartySchemes?.let {
            // Decodes with the default Json configuration, which is strict about unknown keys. Any
            // field in the payload that ThirdPartyScheme does not declare makes the whole decode
            // fail and falls through to the empty list.
            Json.decodeFromString(ListSerializer(DMBasic.ThirdPartyScheme.serializer()).nullable, it)
        }
    } catch (e: Exception) {
        listOf()
    }

    fun toSourceType2DRM(): List<DMBasic.SourceType> =
        sourceType2DRM?.let { mapTo(it.replace("\n", "")) } ?: listOf()

    fun toBpkioServiceId(): BpkioServiceId? = bpkioServiceId?.toObject<BpkioServiceId>()
    fun toTvodCatalogs(): List<String> =
        tvodCatalogs?.let { mapTo(it.replace("\n", "")) } ?: listOf()

    fun toOtherPlatforms(): List<String> =
        otherPlatforms?.let { mapTo(it.replace("\n", "")) } ?: listOf()

    fun toFingerprintDto(): Fingerprint? = fingerprint?.toObject<Fingerprint>()
    fun toSessionManagerFootballDto(): SessionManagerFootball? =
        sessionManagerFootball?.toObject<SessionManagerFootball>()

    fun toPlayerDto(): PlayerConfigDto? = player?.toObject<PlayerConfigDto>()
    fun toFastChannelParams(): FastChannelsParamsDto? =
        fastChannelParams?.toObject<FastChannelsParamsDto>()

    fun toUnifiedErrorsDto(): UnifiedErrorsDto? = unifiedErrors?.toObject<UnifiedErrorsDto>()
    fun toContinueWatchingDto(): ContinueWatching? =
        continueWatching?.toObject<ContinueWatching>()

    // profilesMenu holds a single TCSMainMenu, not a wrapper with mainMenu, topLeftMenu and
    // topRightMenu, so it is decoded one level down.
    fun toProfileMenu(): TCSMenu.TCSMainMenu? = profilesMenu?.toObject<TCSMenu.TCSMainMenu>()

    // Parses a JSON array whose entries are JSON strings; entries that fail to convert are skipped
    private inline fun <reified T> mapTo(str: String): List<T> =
        if (str.isEmpty()) {
            // An empty setting gives an empty list instead of a JSONArray parse failure. Only the
            // exact empty string is caught here; blank text with spaces still reaches JSONArray.
            listOf()
        } else {
            // JSONArray throws on text that is not a JSON array, such as "{}" or "[1,". That
            // exception is not caught here, so it reaches callers of every list getter except
            // toThirdPartySchemes.
            JSONArray(str).let { array ->
                val list = mutableListOf<T>()
                (0 until array.length()).forEach { index ->
                    array.getString(index).toObject<T>()?.let {
                        list.add(it)
                    }
                }
                list
            }
        }
}
