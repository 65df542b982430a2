/*
 * Builds a GlobalConfig from a UserProfile and an optional WamAppConfiguration, mostly by copying
 * fields across one to one. Nullable Boolean flags fall back to false. The My Team, statistics and
 * download flags and profileTypes come from appConfig, so a null appConfig turns those flags off
 * and leaves profileTypes null. Each nested sub-object (menus, fingerprint, player config,
 * profiles config) is rebuilt into its own value type only when present and is null otherwise.
 * Lists are copied into new ArrayLists, and menu items go through toSection and toSectionItem,
 * which recurse into sub-menus.
 */
package app.mapping

import app.api.GlobalConfig
import app.dto.UserProfile
import app.model3.WamAppConfiguration
import app.profile.model.ProfileConfigTypeVO
import app.profile.model.ProfilePropertyVO
import app.profile.model.ProfileTypesVO
import app.profile.model.ProfilesConfigVO
import player.config.LicenseServerVo
import player.config.PlayerConfigVo

// From UserProfile: top-level scalars + navigable menu/config sub-objects
fun UserProfile.toContent(appConfig: WamAppConfiguration?) = GlobalConfig(
    footballValidCompetitions     = validCompetitions?.validCompetitions?.let { ArrayList(it) },
    showAggregatedVpsButton       = showAggregatedVpsButton,
    whatsappHelpQrImagePath       = whatsappHelpQrImagePath,
    maxBackgroundTime             = maxBackgroundTime,
    loginMailEnabled              = loginMailEnabled ?: false,
    showMoreContentAccessSettingsSection = showMoreContentAcessSettingsSection,
    showMyTeamSettingsSection     = appConfig?.isMyTeamEnabled ?: false,
    servicesStatistics            = appConfig?.isServicesStatisticsEnabled ?: false,
    servicesDownload              = appConfig?.isServiceDownloadEnabled ?: false,
    appsList                      = ArrayList(appInfos.map { it?.let { a -> GlobalConfig.AppInfo(a.appBrand, a.deeplink, a.buttonText) } }),
    appBrandPrefix                = brandPrefix,
    editableRowSources            = editableRowSources,
    imageZappingTransition        = imageZappingTransition,
    enableVideoScrubbing          = enableVideoScrubbing ?: false,
    playLiveKeepAlive             = playLiveKeepAlive,
    impulsiveZappingThreshold     = impulsiveZappingThreshold,
    superGenresList               = superGenres,
    tcfEnabled                    = tcfEnabled,
    skipPreviouslyCountDownTime   = skipPreviouslyCountDownTime,
    skipIntroCountDownTime        = skipIntroCountDownTime,
    sourceType2DRM                = sourceTypes,
    socialShare                   = share,
    servicePageSuffix             = servicePageSuffix,
    tvodCatalogs                  = tvodCatalogs,
    secondsToShowStartOver        = secondsToShowStartOver,
    downloadFrog                  = download,
    slideShowAutoScrollTime       = slideShowMillis,
    cmpSDK                        = cmpSDK ?: false,
    cmpNoticeId                   = cmpNoticeId,
    cmpSecretId                   = cmpSecretId,
    playerAlertBuffering          = playerAlertBuffering,
    playerAlertBandwidth          = playerAlertBandwidth,
    playerAlertInterval           = playerAlertInterval,
    mobileMenuGuiaTV              = tcsMenu?.let {
        // Built only when tcsMenu is non-null, and each of the three menus converts on its own. A
        // missing main menu still keeps the top-left and top-right menus, and the wrapper exists
        // even when all three are null.
        GlobalConfig.TcsMenu(
            mainMenu     = it.mainMenu?.let { m -> m.toSection() },
            topLeftMenu  = it.topLeftMenu?.let { m -> m.toSection() },
            topRightMenu = it.topRightMenu?.let { m -> m.toSection() }
        )
    },
    profilesMenu                  = profileMenu?.toSection(),
    autoPlay                      = autoPlay ?: false,
    fingerprint                   = fingerprint?.let {
        // Colors, duration and period pass through unchanged. Position is built only when pos is
        // non-null, wrapping each entry's horizontal and vertical values. A null pos gives a null
        // position, not an empty list.
        GlobalConfig.TcsFingerprint(
            channel         = it.channel,
            backgroundColor = it.backgroundColor,
            foregroundColor = it.foregroundColor,
            borderColor     = it.borderColor,
            duration        = it.duration,
            period          = it.period,
            position        = it.pos?.let { pos -> ArrayList(pos.map { p -> GlobalConfig.TcsFingerprint.Position(p.horizontal, p.vertical) }) }
        )
    },
    playerConfig                  = playerConfig?.let {
        // Field-by-field copy into the player value object. Each license server entry becomes a
        // LicenseServerVo of name and url.
        PlayerConfigVo(
            subtitleDefaultLanguage  = it.subtitleDefaultLanguage,
            audioDefaultLanguage     = it.audioDefaultLanguage,
            subtitleChangeEnabled    = it.subtitleChangeEnabled,
            audioChangeEnabled       = it.audioChangeEnabled,
            subtitleSettings         = it.subtitleSettings,
            audioSettings            = it.audioSettings,
            licenseServerUrl         = it.licenseServerUrl,
            licenseServerUrlVoDRM    = it.licenseServerUrlVoDRM,
            licenseServerUrlCC       = it.licenseServerUrlCC,
            licenseServerUrlWV       = it.licenseServerUrlWV,
            licenseServerUrlWVCC     = it.licenseServerUrlWVCC,
            licenseServers           = it.licenseServers?.map { srv -> LicenseServerVo(srv.name, srv.url) }?.let { ArrayList(it) },
            videoTrickModes          = it.videoTrickModes,
            bufferingDelay           = it.bufferingDelay,
            bufferingSeconds         = it.bufferingSeconds,
            bufferingBytes           = it.bufferingBytes,
            resetResumePositionOffset = it.resetResumePositionOffset,
            persoUrl                 = it.persoUrl,
            parentalControlLive      = it.parentalControlLive,
            livePlaybackLatency      = it.livePlaybackLatency,
            timeShiftOttDelay        = it.timeShiftOttDelay,
            pauseLimit               = it.pauseLimit
        )
    },
    tvodServiceAllowed            = tvodServiceAllowed,
    continueWatching              = continueWatching,
    trickRewindForwardDelay       = trickRewindForwardDelay,
    vastRequest                   = vastRequest ?: false,
    vastURLTemplateProviders      = ArrayList(vastTemplate.map { p -> GlobalConfig.VastUrlTemplateProvider(p.name, p.vastQueryParams) }),
    bpkioServiceId                = bpkioServiceId,
    profilesConfig                = profilesConfig?.let {
        // configProfileTypes passes through unconverted. Each default property becomes a
        // ProfilePropertyVO of name and value. A null property list stays null, while an empty one
        // becomes an empty ArrayList.
        ProfilesConfigVO(
            service                 = it.service,
            profilesMaxNumber       = it.profilesMaxNumber,
            profilesImageRep        = it.profilesImageRep,
            profilesImageIndex      = it.profilesImageIndex,
            configProfileTypes      = it.configProfileTypes,
            defaultProfileProperties = it.defaultProfileProperties?.map { p -> ProfilePropertyVO(p.name, p.value) }?.let { ArrayList(it) }
        )
    },
    settingsMenuItems             = ArrayList(settingMenuItems.map { GlobalConfig.SettingsMenuItem(it.id, it.label) }),
    profileTypes                  = appConfig?.profileTypes?.let {
        // Unlike the rest of the profile data, this comes from appConfig, not the profile.
        // General, kids7 and kids12 each convert separately, and a missing one stays null. The
        // five fields are passed by position, so their order must match ProfileConfigTypeVO's
        // constructor.
        ProfileTypesVO(
            general = it.general?.let { t -> ProfileConfigTypeVO(t.maxPrLevel, t.filterNotRatedContent, t.vodGenres, t.channelGenres, t.filterObviZa) },
            kids7   = it.kids7?.let   { t -> ProfileConfigTypeVO(t.maxPrLevel, t.filterNotRatedContent, t.vodGenres, t.channelGenres, t.filterObviZa) },
            kids12  = it.kids12?.let  { t -> ProfileConfigTypeVO(t.maxPrLevel, t.filterNotRatedContent, t.vodGenres, t.channelGenres, t.filterObviZa) }
        )
    },
    adInsertionVodContext         = adInsertionVodContext,
    vodContextUrlTemplateProvider = vodContext,
    enableClientSupportInSettingsSection = enableClientSupportInSettingsSection,
    deeplinkAllowRentals          = deeplinkAllowRentals,
    playerUATemplate              = playerUATemplate,
    unifiedErrorsMap              = unifiedErrors
)

/**
 * The mapping above in the static form (ContentMapper.toContent(profile, appConfig)) its callers use.
 */
object ContentMapper {
    // Delegates straight to the extension, so both call forms give the same GlobalConfig for the
    // same inputs.
    fun toContent(profile: UserProfile, appConfig: WamAppConfiguration?) = profile.toContent(appConfig)
}

// From UserProfile.TCSMenu.MenuModel; items map recursively through their sub-menus
fun UserProfile.TCSMenu.MenuModel.toSection() = GlobalConfig.TcsMenu.TcsMainMenu(
    version     = version,
    items       = ArrayList(menuItems.map { it.toSectionItem() })
)

/**
 * The explicit return type is needed because this expression-bodied function calls itself for
 * sub-menus. Recursion goes as deep as the nesting of subMenu. A null subMenu stays null, while an
 * empty one becomes an empty list.
 */
fun UserProfile.TCSMenu.MenuModel.MenuItem2.toSectionItem(): GlobalConfig.TcsMenu.TcsMainMenu.TcsMenuItem =
    GlobalConfig.TcsMenu.TcsMainMenu.TcsMenuItem(
        id             = id,
        text           = text,
        icon           = icon,
        description    = description,
        title          = title,
        entryPoint     = entryPoint,
        showAnonymous  = showAnonymous,
        showLogged     = showLogged,
        subMenu        = subMenu?.let { ArrayList(it.map { item -> item.toSectionItem() }) }
    )
