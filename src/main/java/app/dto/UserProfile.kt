/*
 * Holds the per-profile settings as one @Serializable tree, with UserProfile as the root and its
 * nested classes giving the JSON shape of its sub-objects. Under the default Json configuration,
 * every constructor property without a default is a required key, even when its type is nullable.
 * So only serviceConfig and the properties after it may be absent, and an absent isLocked becomes
 * false. Inside the class, the short name AppInfo resolves to the nested UserProfile.AppInfo. That
 * is why appInfos holds the nested type while appInfo spells out app.dto.AppInfo.
 */
package app.dto

import app.profiles.WamProfilesConfig
import app.wam.model.WamAPIList
import app.wam.model2.WamPlayerConfig
import com.orange.es.wasabi.dcs.model.DMBasic
import com.orange.es.wasabi.model.BpkioServiceId
import kotlinx.serialization.Serializable
import wam.version.WamVersionCheck

/**
 * The app settings (TCS) for the current device and profile, as mapped from the settings answer.
 * It is cached as JSON, so every part is serializable.
 */
@Serializable
data class UserProfile(
    val apis: WamAPIList?,
    val registerAsDeviceModel: String?,
    val registerAsDeviceCategory: String?,
    val entryPointPage: String?,
    val validCompetitions: ValidCompetitions?,
    val showAggregatedVpsButton: Boolean,
    val whatsappHelpQrImagePath: String?,
    val maxBackgroundTime: Long?,
    val loginMailEnabled: Boolean?,
    val showMoreContentAcessSettingsSection: Boolean,
    val servicesStatistics: Boolean,
    val servicesDownloadEnabled: Boolean,
    val appInfos: List<AppInfo?>,
    val brandPrefix: String?,
    val editableRowSources: List<String>,
    val imageZappingTransition: Boolean,
    val appWording: String,
    val updateSubscriptionsPages: List<String>,
    val superGenres: List<String>,
    val servicesMyTeam: Boolean,
    val playLiveKeepAlive: Long,
    val impulsiveZappingThreshold: Long,
    val maxItemsPerRow: Long,
    val enableVideoScrubbing: Boolean?,
    val tcfEnabled: Boolean,
    val skipPreviouslyCountDownTime: Int,
    val skipIntroCountDownTime: Int?,
    val sourceTypes: List<DMBasic.SourceType>,
    val share: DMBasic.SocialShare?,
    val servicePageSuffix: String?,
    val tvodCatalogs: List<String>,
    val secondsToShowStartOver: Int?,
    val thirdPartySchemes: List<DMBasic.ThirdPartyScheme>?,
    val download: DMBasic.Download?,
    val slideShowMillis: Int?,
    val cmpSDK: Boolean?,
    val cmpNoticeId: String?,
    val cmpSecretId: String?,
    val playerAlertBuffering: Int,
    val playerAlertBandwidth: Long,
    val playerAlertInterval: Int,
    val versionCheck: WamVersionCheck?,
    val vastRequest: Boolean?,
    val vastTemplate: List<ChannelStream>,
    val vodContext: List<ContentProviderEntry>,
    val bpkioServiceId: BpkioServiceId?,
    val tcsMenu: TCSMenu?,
    val profileMenu: TCSMenu.MenuModel?,
    val autoPlay: Boolean?,
    val otherPlatforms: List<String>,
    val ottEligibility: Boolean?,
    val fingerprint: Fingerprint?,
    val sessionManagerFootball: ContentIdRuleConfig?,
    val playerConfig: WamPlayerConfig?,
    val appInfo: app.dto.AppInfo?,
    val tvodServiceAllowed: Boolean,
    val continueWatching: ContinueWatching?,
    val trickRewindForwardDelay: Long?,
    val profilesConfig: WamProfilesConfig?,
    val settingMenuItems: List<SettingsMenuItem>,
    val adInsertionVodContext: Boolean?,
    val enableClientSupportInSettingsSection: Boolean?,
    val deeplinkAllowRentals: Boolean?,
    val playerUATemplate: String?,
    val unifiedErrors: Map<String, UnifiedError>,
    val serviceConfig: ServiceConfig? = null,
    val dasEnabled: Boolean? = null,
    val dasConfigs: List<DasConfig>? = null,
    val isSubAccount: Boolean? = null,
    // The content sheet's service order, profile lock and hidden services (none unless set).
    val serviceIds: List<String>? = null,
    val isLocked: Boolean = false,
    val hiddenServiceIds: List<String>? = null,
) {
    /** A dynamic ad substitution setting: the query template added to the live URL. */
    @Serializable
    data class DasConfig(val urlTemplate: String?)

    /**
     * The service of the offer this app belongs to; the offer check compares its id.
     */
    @Serializable
    data class ServiceConfig(val service: String?)

    // Wraps the list in an object of its own, so the input carries a validCompetitions object
    // holding a validCompetitions list; a null wrapper and a null list inside it are separate
    // cases.
    @Serializable
    data class ValidCompetitions(val validCompetitions: List<String>?)

    // The element type of appInfos, holding brand, deeplink and button text; it shares its simple
    // name with app.dto.AppInfo but none of its fields, so one cannot stand in for the other.
    @Serializable
    data class AppInfo(val appBrand: String?, val deeplink: String?, val buttonText: String?)

    // Every field is nullable yet has no default, so all four keys must still appear in the input,
    // if only as null.
    @Serializable
    data class ContinueWatching(
        val periodicEvent: Int?,
        val initiatedPlaybackPercentage: Int?,
        val timeBeforeExpiration: Int?,
        val activateTSTVAndPR: Boolean?,
    )

    // The position and channel lists are nullable, and decoding keeps a null list apart from an
    // empty one.
    @Serializable
    data class Fingerprint(
        val duration: Int?,
        val period: Int?,
        val backgroundColor: String?,
        val foregroundColor: String?,
        val borderColor: String?,
        val pos: List<FingerprintPosition>?,
        val channel: List<Int>?,
    ) {
        /**
         * Both coordinates are non-null Ints, so an entry that lacks either or holds null makes
         * the whole decode call that contains it fail.
         */
        @Serializable
        data class FingerprintPosition(val horizontal: Int, val vertical: Int)
    }

    /**
     * Whether content ids on the listed channels get the suffix (football session rules).
     */
    @Serializable
    data class ContentIdRuleConfig(val enabled: Boolean?, val suffix: String?, val channel: List<Int>?)

    /**
     * The VAST query parameters of one provider.
     */
    @Serializable
    data class ChannelStream(val name: String?, val vastQueryParams: String?)

    /**
     * The VOD-context URL template of one content provider.
     */
    @Serializable
    data class ContentProviderEntry(val name: String?, val contentProvider: String?, val vastQueryParams: String?)

    // Both fields may be null, but settingMenuItems itself is a required, non-null list.
    @Serializable
    data class SettingsMenuItem(val id: String?, val label: String?)

    // The three optional slots share MenuModel, which profileMenu also uses directly, without this
    // wrapper.
    @Serializable
    data class TCSMenu(val mainMenu: MenuModel?, val topLeftMenu: MenuModel?, val topRightMenu: MenuModel?) {
        /**
         * version and menuItems are non-null with no defaults, so a menu that lacks either key, or
         * holds null in it, fails decoding.
         */
        @Serializable
        data class MenuModel(val version: Int, val menuItems: List<MenuItem2>) {
            /**
             * Items nest through subMenu to any depth. id, entryPoint and both show flags are
             * required non-null values, while the display texts and icon may be null.
             */
            @Serializable
            data class MenuItem2(
                val id: String,
                val text: String?,
                val icon: String?,
                val description: String?,
                val title: String?,
                val entryPoint: String,
                val showAnonymous: Boolean,
                val showLogged: Boolean,
                val subMenu: List<MenuItem2>?,
            )
        }
    }
}
