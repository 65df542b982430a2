/*
 * Holds the app's remote settings, where many values arrive as JSON text inside string fields, and
 * turns them on request into typed objects. Single-object fields go through the `toObject`
 * extension. List fields have newlines removed and go through the private `mapTo` helper, which
 * reads a JSON array and converts it entry by entry. Third-party schemes are decoded with
 * kotlinx.serialization instead. The nested data classes are targets of these conversions.
 * `toTCSMenu` merges two menu payloads into one, filling gaps in one from the other.
 */
package com.orange.es.repository.datasource.tcs.model

import com.google.gson.annotations.SerializedName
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

data class AppSettingsDto(
    @SerializedName("APIs") val apis: String?,
    @SerializedName("registerasdevicemodel") val registerAsDeviceModel: String?,
    @SerializedName("registerasdevicecategory") val registerAsDeviceCategory: String?,
    @SerializedName("entrypointpage") val entryPointPage: String?,
    @SerializedName("football") val football: String?,
    @SerializedName("showAggregatedVpsButton") val showAggregatedVpsButton: Boolean?,
    @SerializedName("whatsappHelpQrImagePath") val whatsappHelpQrImagePath: String?,
    @SerializedName("maxBackgroundTime") val maxBackgroundTime: Long?,
    @SerializedName("loginMailEnabled") val loginMailEnabled: Boolean?,
    @SerializedName("showMoreContentAcessSettingsSection") val showMoreContentAcessSettingsSection: Boolean?,
    @SerializedName("services.statistics") val servicesStatistics: Boolean?,
    @SerializedName("services.download") val servicesDownload: Boolean?,
    @SerializedName("appsList") val appsList: String?,
    @SerializedName("brandPrefix") val brandPrefix: String?,
    @SerializedName("editableRowSources") val editableRowSources: String?,
    @SerializedName("updateSubscriptionsPages") val updateSubscriptionsPages: String?,
    @SerializedName("superGenres") val superGenres: String?,
    @SerializedName("services.myTeam") val servicesMyTeam: Boolean?,
    @SerializedName("playLiveKeepAlive") val playLiveKeepAlive: Long?,
    @SerializedName("impulsiveZappingThreshold") val impulsiveZappingThreshold: Long?,
    @SerializedName("maxItemsPerRow") val maxItemsPerRow: Long?,
    @SerializedName("imageZappingTransition") val imageZappingTransition: Boolean?,
    @SerializedName("enableVideoScrubbing") val enableVideoScrubbing: Boolean?,
    @SerializedName("tcfEnabled") val tcfEnabled: Boolean?,
    @SerializedName("skipPreviouslyCountDownTime") val skipPreviouslyCountDownTime: Int?,
    @SerializedName("skipIntroCountDownTime") val skipIntroCountDownTime: Int?,
    @SerializedName("sourceType2DRM") val sourceType2DRM: String?,
    @SerializedName("share") val socialShare: String?,
    @SerializedName("servicePageSuffix") val servicePageSuffix: String?,
    @SerializedName("tvodCatalogs") val tvodCatalogs: String?,
    @SerializedName("secondsToShowStartOver") val secondsToShowStartOver: Int?,
    @SerializedName("thirdpartySchemes") val thirdPartySchemes: String?,
    @SerializedName("download") val downloadFrog: String?,
    @SerializedName("slideShowAutoScrollTime") val slideShowAutoScrollTime: Int?,
    @SerializedName("cmpSDK") val cmpSDK: Boolean?,
    @SerializedName("cmpNoticeId") val cmpNoticeId: String?,
    @SerializedName("cmpSecretId") val cmpSecretId: String?,
    @SerializedName("playerAlertBuffering") val playerAlertBuffering: Int?,
    @SerializedName("playerAlertBandwidth") val playerAlertBandwidth: Long?,
    @SerializedName("playerAlertInterval") val playerAlertInterval: Int?,
    @SerializedName("appWording") val appWording: String?,
    @SerializedName("checkVersion") val versionCheck: String? = null,
    @SerializedName("mobile.menuGuiaTV") val mobileMenuGuiaTV: String?,
    @SerializedName("mobile.menuTemplates") val mobileMenuTemplates: String?,
    @SerializedName("profilesMenu") val profilesMenu: String?,
    @SerializedName("vastRequest") val vastRequest: Boolean?,
    @SerializedName("vastURLTemplateByProvider") val vastURLTemplateByProvider: String?,
    @SerializedName("vodContextURLTemplateByProvider") val vodContextUrlTemplateByProvider: String?,
    @SerializedName("bpkioServiceId") val bpkioServiceId: String?,
    @SerializedName("autoPlay") val autoPlay: Boolean?,
    @SerializedName("otherPlatforms") val otherPlatforms: String?,
    @SerializedName("ottEligibility") val ottEligibility: Boolean?,
    @SerializedName("fingerprint") val fingerprint: String?,
    @SerializedName("sessionManagerFootball") val sessionManagerFootball: String?,
    @SerializedName("player") val player: String?,
    @SerializedName("fastChannelParams") val fastChannelParams: String?,
    @SerializedName("tvodServiceAllowed") val tvodServiceAllowed: Boolean?,
    @SerializedName("trickRewindForwardDelay") val trickRewindForwardDelay: Long?,
    @SerializedName("continueWatching") val continueWatching: String?,
    @SerializedName("profilesConfig") val profilesConfig: String?,
    @SerializedName("settingsMenuItems") val settingsMenuItems: String?,
    @SerializedName("adInsertionVODContext") val adInsertionVodContext: Boolean?,
    @SerializedName("navigation.version") val navigationVersion: Int?,
    @SerializedName("enableClientSupportInSettingsSection") val enableClientSupportInSettingsSection: Boolean?,
    @SerializedName("deeplinkAllowRentals") val deeplinkAllowRentals: Boolean?,
    @SerializedName("playerUATemplate") val playerUATemplate: String?,
    @SerializedName("unifiedErrors") val unifiedErrors: String?,
    @SerializedName("dasEnabled") val dasEnabled: Boolean? = null,
    @SerializedName("dasConfigs") val dasConfigs: String? = null,
    @SerializedName("isSubAccount") val isSubAccount: Boolean? = null,
) {
    // `topLeftMenu` is a `var` so that `toTCSMenu` can replace the parsed value with the one taken
    // from the GuiaTV payload.
    data class TCSMenu(
        @SerializedName("mainMenu") val mainMenu: TCSMainMenu?,
        @SerializedName("topLeftMenu") var topLeftMenu: TCSMainMenu? = null,
        @SerializedName("topRightMenu") val topRightMenu: TCSMainMenu? = null,
    ) {
        data class TCSMainMenu(
            @SerializedName("version") val version: Int?,
            @SerializedName("items") val items: List<TCSMenuItem?>?,
        ) {
            /**
             * `entryPoint` is a `var` because `toTCSMenu` writes into it when the templates
             * payload leaves it null or empty.
             */
            data class TCSMenuItem(
                @SerializedName("id") val id: String?,
                @SerializedName("text") val text: String?,
                @SerializedName("icon") val icon: String?,
                @SerializedName("description") val description: String?,
                @SerializedName("title") val title: String?,
                @SerializedName("entryPoint") var entryPoint: String?,
                @SerializedName("showAnonymous") val showAnonymous: Boolean?,
                @SerializedName("showLogged") val showLogged: Boolean?,
                @SerializedName("subMenu") val subMenu: List<TCSMenuItem>?,
            )
        }
    }

    // Target of `toValidCompetitions`; the JSON in `football` is an object with a
    // "validCompetitions" array, not a bare array.
    data class ValidCompetitions(
        @SerializedName("validCompetitions") val validCompetitions: List<String>?,
    )

    // Each `@SerializedName` value equals its property name, so Gson-style reading and
    // kotlinx.serialization look up the same keys.
    @Serializable
    data class VersionCheckDto(
        @SerializedName("enabled") val enabled: Boolean?,
        @SerializedName("versions") val versions: List<VersionDto?>?,
    ) {
        @Serializable
        data class VersionDto(
            @SerializedName("minVersion") val minVersion: String?,
            @SerializedName("messageType") val messageType: String?,
            @SerializedName("retries") val retries: Int?,
            @SerializedName("newFeatures") val newFeatures: List<String?>?,
        )
    }

    // Element type produced by `toAppsList`.
    data class AppInfo(
        @SerializedName("appBrand") val appBrand: String?,
        @SerializedName("deeplink") val deeplink: String?,
        @SerializedName("buttonText") val buttonText: String?,
    )

    // Target of `toContinueWatchingDto`.
    data class ContinueWatching(
        @SerializedName("periodicEvent") val periodicEvent: Int?,
        @SerializedName("initiatedPlaybackPercentage") val initiatedPlaybackPercentage: Int?,
        @SerializedName("timeBeforeExpiration") val timeBeforeExpiration: Int?,
        @SerializedName("activateTSTVAndPR") val activateTSTVAndPR: Boolean?,
    )

    // Target of `toFingerprintDto`; `pos` holds a list of positions rather than a single one.
    data class Fingerprint(
        @SerializedName("channel") val channel: List<Int>?,
        @SerializedName("duration") val duration: Int?,
        @SerializedName("backgroundColor") val backgroundColor: String?,
        @SerializedName("foregroundColor") val foregroundColor: String?,
        @SerializedName("borderColor") val borderColor: String?,
        @SerializedName("period") val period: Int?,
        @SerializedName("pos") val pos: List<Position>?,
    ) {
        /**
         * Unlike the other nested fields, both coordinates are declared non-null.
         */
        data class Position(
            @SerializedName("horizontal") val horizontal: Int,
            @SerializedName("vertical") val vertical: Int,
        )
    }

    // Target of `toSessionManagerFootballDto`.
    data class SessionManagerFootball(
        @SerializedName("enabled") val enabled: Boolean?,
        @SerializedName("suffix") val suffix: String?,
        @SerializedName("channels") val channels: List<Int>?,
    )

    // Builds the menu from `mobileMenuTemplates` and uses `mobileMenuGuiaTV` only as a donor. If
    // the templates field is null, the result is null even when GuiaTV is present. The returned
    // object is the parsed templates menu, changed in place.
    fun toTCSMenu(): TCSMenu? {
        val topMenu = mobileMenuTemplates?.toObject(TCSMenu::class.java)
        val topLeftMenu = mobileMenuGuiaTV?.toObject(TCSMenu::class.java)
        /**
         * Overwrites whatever top-left menu the templates payload had, even with null when the
         * GuiaTV payload lacks one; `topRightMenu` always stays as the templates payload gave it.
         */
        topMenu?.topLeftMenu = topLeftMenu?.topLeftMenu
        topMenu?.mainMenu?.items?.forEach {
            // Matches by id and takes the first hit, so two items that both have a null id also
            // match each other.
            val sameItemInTopLeftMenu = topLeftMenu?.mainMenu?.items?.find { item -> item?.id == it?.id }
            // Fills only gaps. For example, template item "guide" with entryPoint "" and GuiaTV
            // item "guide" with entryPoint "epg" ends up with "epg". A template item that already
            // has an entry point keeps it. A GuiaTV entry point that is an empty string still
            // passes the non-null check.
            if (it?.entryPoint.isNullOrEmpty() && sameItemInTopLeftMenu?.entryPoint != null && it != null) {
                it.entryPoint = sameItemInTopLeftMenu.entryPoint
            }
        }
        return topMenu
    }

    // Returns null when `football` is null; otherwise the result is whatever `toObject` yields.
    fun toValidCompetitions(): ValidCompetitions? = football?.toObject(ValidCompetitions::class.java)
    fun toVersionCheck(): VersionCheckDto? = versionCheck?.toObject(VersionCheckDto::class.java)
    // A null field gives an empty list, so callers cannot tell an absent setting from an empty
    // array.
    fun toVastURLTemplateByProviderDto(): List<VastURLTemplateByProviderDto> =
        vastURLTemplateByProvider?.let {
            // Removing "\n" also removes newlines inside JSON string values, not only those
            // between tokens.
            mapTo(it.replace("\n", ""))
        } ?: listOf()

    fun toVODContextUrlTemplateByProviderDto(): List<VODContextUrlTemplateByProviderDto> =
        vodContextUrlTemplateByProvider?.let {
            mapTo(it.replace("\n", ""))
        } ?: listOf()

    // Same pattern as the other single-object getters: a null field gives null, with no parsing
    // attempted.
    fun toApisDto(): APIListDto? = apis?.toObject(APIListDto::class.java)
    fun toProfilesConfig(): ProfilesConfigDto? = profilesConfig?.toObject(ProfilesConfigDto::class.java)
    fun toSettingMenuItemsDto(): List<SettingsMenuItemDto> =
        settingsMenuItems?.let { mapTo(it.replace("\n", "")) } ?: listOf()

    fun toSocialShare(): DMBasic.SocialShare? = socialShare?.toObject(DMBasic.SocialShare::class.java)
    // `mapTo` decodes each array entry separately as a String.
    fun toSuperGenres(): List<String> =
        superGenres?.let { mapTo(it.replace("\n", "")) } ?: listOf()

    fun toEditableRowSources(): List<String> =
        editableRowSources?.let { mapTo(it.replace("\n", "")) } ?: listOf()

    fun toUpdateSubscriptionsPages(): List<String> =
        updateSubscriptionsPages?.let { mapTo(it.replace("\n", "")) } ?: listOf()

    fun toAppsList(): List<AppInfo> =
        appsList?.let { mapTo(it.replace("\n", "")) } ?: listOf()

    // The return type is inferred from `toObject`; the other getters declare theirs.
    fun toDownloadFrog() = downloadFrog?.toObject(DMBasic.Download::class.java)
    // Gives three distinct outcomes: null when the field is null or holds the JSON literal null,
    // an empty list when decoding throws, and otherwise the decoded list.
    fun toThirdPartySchemes(): List<DMBasic.ThirdPartyScheme>? = try {
        thirdPartySchemes?.let {
            // Uses the default `Json` configuration, so an unknown key in any scheme object throws
            // and sends control to the catch branch.
            Json.decodeFromString(ListSerializer(DMBasic.ThirdPartyScheme.serializer()).nullable, it)
        }
    } catch (e: Exception) {
        // Any exception, including malformed JSON, yields an empty list rather than null.
        listOf()
    }

    fun toSourceType2DRM(): List<DMBasic.SourceType> =
        sourceType2DRM?.let { mapTo(it.replace("\n", "")) } ?: listOf()

    fun toBpkioServiceId(): BpkioServiceId? = bpkioServiceId?.toObject(BpkioServiceId::class.java)
    fun toTvodCatalogs(): List<String> =
        tvodCatalogs?.let { mapTo(it.replace("\n", "")) } ?: listOf()

    fun toOtherPlatforms(): List<String> =
        otherPlatforms?.let { mapTo(it.replace("\n", "")) } ?: listOf()

    fun toFingerprintDto(): Fingerprint? = fingerprint?.toObject(Fingerprint::class.java)
    fun toSessionManagerFootballDto(): SessionManagerFootball? =
        sessionManagerFootball?.toObject(SessionManagerFootball::class.java)

    fun toPlayerDto(): PlayerConfigDto? = player?.toObject(PlayerConfigDto::class.java)
    fun toFastChannelParams(): FastChannelsParamsDto? =
        fastChannelParams?.toObject(FastChannelsParamsDto::class.java)

    fun toUnifiedErrorsDto(): UnifiedErrorsDto? = unifiedErrors?.toObject(UnifiedErrorsDto::class.java)
    // The field must hold a JSON array. It is parsed as an array type and then copied into a
    // `List`, and a null field gives null.
    fun toDasConfigs(): List<app.dto.UserProfile.DasConfig>? = dasConfigs?.toObject(Array<app.dto.UserProfile.DasConfig>::class.java)?.toList()
    fun toContinueWatchingDto(): ContinueWatching? =
        continueWatching?.toObject(ContinueWatching::class.java)

    fun toProfileMenu(): TCSMenu.TCSMainMenu? = profilesMenu?.toObject(TCSMenu.TCSMainMenu::class.java)

    // Parses a JSON array whose entries are JSON strings; entries that fail to convert are skipped
    private inline fun <reified T> mapTo(str: String): List<T> =
        if (str.isEmpty()) {
            // An empty string returns an empty list before `JSONArray` is constructed.
            listOf()
        } else {
            // Non-empty text that is not a valid JSON array makes the `JSONArray` constructor
            // throw. Nothing here catches it, so the exception reaches the public list getters and
            // their callers.
            JSONArray(str).let { array ->
                val list = mutableListOf<T>()
                (0 until array.length()).forEach { index ->
                    array.getString(index).toObject(T::class.java)?.let {
                        list.add(it)
                    }
                }
                // Entries keep their array order, minus any that converted to null.
                list
            }
        }
}
