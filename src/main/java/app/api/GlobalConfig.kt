/*
 * Holds the app's global remote configuration as one immutable value: feature flags, player timing
 * and alert thresholds, menus, a fingerprint overlay, ad-template providers and an error map.
 * Nested data classes model the structured parts, and the class has no behaviour beyond data-class
 * equality, hashing and copy. Readers must handle nulls field by field.
 */
package app.api

import app.dto.UnifiedError
import app.dto.UserProfile
import app.profile.model.ProfileTypesVO
import app.profile.model.ProfilesConfigVO
import com.orange.es.wasabi.dcs.model.DMBasic
import com.orange.es.wasabi.model.BpkioServiceId
import player.config.PlayerConfigVo

/**
 * Non-null fields are the Booleans, the player Long and Int thresholds, and
 * vodContextUrlTemplateProvider. Every other field can be null. The ArrayList<*> fields do not fix
 * an element type, so consumers must check or cast each element themselves.
 */
data class GlobalConfig(
    val footballValidCompetitions: ArrayList<*>?,

    val showAggregatedVpsButton: Boolean,

    val whatsappHelpQrImagePath: String?,

    val maxBackgroundTime: Long?,

    val loginMailEnabled: Boolean,

    val showMoreContentAccessSettingsSection: Boolean,

    val showMyTeamSettingsSection: Boolean,

    val servicesStatistics: Boolean,

    val servicesDownload: Boolean,

    val appsList: ArrayList<*>?,

    val appBrandPrefix: String?,

    val editableRowSources: List<String>?,

    val imageZappingTransition: Boolean,

    val enableVideoScrubbing: Boolean,

    val playLiveKeepAlive: Long,

    val impulsiveZappingThreshold: Long,

    val superGenresList: List<String>?,

    val tcfEnabled: Boolean?,

    val skipPreviouslyCountDownTime: Int?,

    val skipIntroCountDownTime: Int?,

    val sourceType2DRM: List<DMBasic.SourceType>?,

    val socialShare: DMBasic.SocialShare?,

    val servicePageSuffix: String?,

    val tvodCatalogs: List<String>?,

    val secondsToShowStartOver: Int?,

    val downloadFrog: DMBasic.Download?,

    val slideShowAutoScrollTime: Int?,

    val cmpSDK: Boolean,

    val cmpNoticeId: String?,

    val cmpSecretId: String?,

    val playerAlertBuffering: Int,

    val playerAlertBandwidth: Long,

    val playerAlertInterval: Int,

    val mobileMenuGuiaTV: TcsMenu?,

    val profilesMenu: TcsMenu.TcsMainMenu?,

    val autoPlay: Boolean,

    val fingerprint: TcsFingerprint?,

    val playerConfig: PlayerConfigVo?,

    val tvodServiceAllowed: Boolean,

    val continueWatching: UserProfile.ContinueWatching?,

    val trickRewindForwardDelay: Long?,

    val vastRequest: Boolean,

    val vastURLTemplateProviders: ArrayList<*>?,

    val bpkioServiceId: BpkioServiceId?,

    val profilesConfig: ProfilesConfigVO?,

    val settingsMenuItems: ArrayList<SettingsMenuItem>?,

    val profileTypes: ProfileTypesVO?,

    val adInsertionVodContext: Boolean?,

    val vodContextUrlTemplateProvider: List<UserProfile.ContentProviderEntry>,

    val enableClientSupportInSettingsSection: Boolean?,

    val deeplinkAllowRentals: Boolean?,

    val playerUATemplate: String?,

    val unifiedErrorsMap: Map<String, UnifiedError>?

) {

    // Each of the three menu slots defaults to null, so a menu can be built with any subset of
    // them.
    data class TcsMenu(
        val mainMenu: TcsMainMenu? = null,

        val topLeftMenu: TcsMainMenu? = null,

        val topRightMenu: TcsMainMenu? = null
    ) {
        /**
         * Unlike the menus that contain it, items is never null, though it may be empty.
         */
        data class TcsMainMenu(
            val version: Int,
            val items: ArrayList<TcsMenuItem>
        ) {
            /**
             * id and entryPoint are the only required strings. showAnonymous and showLogged are
             * independent flags, so an item can be visible to both kinds of user, to one, or to
             * neither. subMenu does not fix an element type.
             */
            data class TcsMenuItem(
                val id: String,
                val text: String?,
                val icon: String?,
                val description: String?,
                val title: String?,
                val entryPoint: String,
                val showAnonymous: Boolean,
                val showLogged: Boolean,
                val subMenu: ArrayList<*>?
            )
        }
    }

    // Every field is nullable, so even a present fingerprint may carry no colours, timing or
    // positions.
    data class TcsFingerprint(
        val channel: List<Int>?,
        val backgroundColor: String?,
        val foregroundColor: String?,
        val borderColor: String?,
        val duration: Int?,
        val period: Int?,
        val position: ArrayList<Position>?
    ) {
        /**
         * A pair of integer coordinates. No range or unit is enforced here.
         */
        data class Position(
            val horizontal: Int,
            val vertical: Int
        )
    }

    // Both id and label may be null.
    data class SettingsMenuItem(
        val id: String?,
        val label: String?
    )

    // Every field is nullable.
    data class AppInfo(
        val appBrand: String?,
        val deeplink: String?,
        val buttonText: String?
    )

    // Both name and vastQueryParams may be null.
    data class VastUrlTemplateProvider(
        val name : String?,
        val vastQueryParams : String?
    )

}
