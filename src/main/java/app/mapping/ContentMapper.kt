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
    validCompetitions             = validCompetitions?.competitions?.toMutableList(),
    showAggregatedVpsButton       = showAggregatedVpsButton,
    whatsappHelpQrImagePath       = whatsappHelpQrImagePath,
    maxBackgroundTime             = maxBackgroundTime,
    loginMailEnabled              = loginMailEnabled ?: false,
    showMoreContentAccessSettings = appConfig?.isShowMoreContentAccessSettingsSectionEnabled ?: false,
    showMyTeamSettings            = appConfig?.isMyTeamEnabled ?: false,
    enableStatistics              = appConfig?.isServicesStatisticsEnabled ?: false,
    enableDownloads               = appConfig?.isServiceDownloadEnabled ?: false,
    appInfo                       = apps?.map { it?.let { a -> GlobalConfig.AppInfo(a.appBrand, a.deeplink, a.buttonText) } },
    cmpSecretId                   = cmpSecretId,
    editableRowSources            = editableRowSources,
    enableVideoScrubbing          = enableVideoScrubbing,
    fingerprintEnabled            = fingerprintEnabled ?: false,
    skipIntroCountDownTime        = skipIntroCountDownTime,
    skipPreviouslyCountDownTime   = skipPreviouslyCountDownTime,
    tvodCatalogs                  = tvodCatalogs,
    autoPlay                      = autoPlay,
    secondsToShowStartOver        = secondsToShowStartOver,
    downloadFrog                  = downloadFrog,
    sourceType2DRM                = sourceType2DRM,
    socialShare                   = socialShare,
    servicePageSuffix             = servicePageSuffix,
    superGenresList               = superGenresList,
    slideShowAutoScrollTime       = slideShowAutoScrollTime,
    downloadSettings              = downloadSettings,
    playerAlertInterval           = playerAlertInterval,
    tvodServiceAllowed            = tvodServiceAllowed ?: false,
    cmpSdk                        = cmpSdk,
    cmpNoticeId                   = cmpNoticeId,
    impulsiveZappingThreshold     = impulsiveZappingThreshold,
    playLiveKeepAlive             = playLiveKeepAlive,
    imageZappingTransition        = imageZappingTransition,
    tcsMenu                       = tcsMenu?.let {
        // Each of the three menus is mapped on its own, so a missing one stays null without
        // affecting the others.
        GlobalConfig.TcsMenu(
            mainMenu     = it.mainMenu?.let { m -> m.toSection() },
            topLeftMenu  = it.topLeftMenu?.let { m -> m.toSection() },
            topRightMenu = it.topRightMenu?.let { m -> m.toSection() }
        )
    },
    settingsMenu                  = settingsMenu?.toSection(),
    sourceEnabled                 = sourceEnabled ?: false,
    tcsFingerprint                = fingerprint?.let {
        // Null positions stay null. A null entry inside positions is not tolerated, because
        // p.horizontal is read directly.
        GlobalConfig.TcsFingerprint(
            channel         = it.channel,
            backgroundColor = it.backgroundColor,
            foregroundColor = it.foregroundColor,
            borderColor     = it.borderColor,
            duration        = it.duration,
            positions       = it.positions?.map { p -> GlobalConfig.TcsFingerprint.Position(p.horizontal, p.vertical) },
            ids             = it.ids
        )
    },
    playerConfig                  = playerConfig?.let {
        // Field-by-field copy into the player value object. Only the default-language fields
        // change name (subtitleDefaultLanguage to subtitleDefaultLang, audioDefaultLanguage to
        // audioDefaultLang). Each license server entry becomes a LicenseServerVo of name and url.
        PlayerConfigVo(
            subtitleDefaultLang      = it.subtitleDefaultLanguage,
            audioDefaultLang         = it.audioDefaultLanguage,
            subtitleChangeEnabled    = it.subtitleChangeEnabled,
            audioChangeEnabled       = it.audioChangeEnabled,
            subtitleSettings         = it.subtitleSettings,
            audioSettings            = it.audioSettings,
            licenseServerUrl         = it.licenseServerUrl,
            licenseServerUrlVoDRM    = it.licenseServerUrlVoDRM,
            licenseServerUrlCC       = it.licenseServerUrlCC,
            licenseServerUrlWV       = it.licenseServerUrlWV,
            licenseServerUrlWVCC     = it.licenseServerUrlWVCC,
            licenseServers           = it.licenseServers?.map { srv -> LicenseServerVo(srv.name, srv.url) },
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
    enableClientSupportInSettingsSection = enableClientSupportInSettingsSection,
    continueWatching              = continueWatching,
    liveRetryDelay                = liveRetryDelay,
    continueWatchingEnabled       = continueWatchingEnabled ?: false,
    vastUrlTemplateProviders      = vastUrlTemplateProviders?.map { p ->
        GlobalConfig.VastUrlTemplateProvider(p.name, p.vastQueryParams)
    },
    serviceId                     = serviceId,
    profilesConfig                = profilesConfig?.let {
        // Profile properties are rebuilt as ProfilePropertyVO name/value pairs. configProfileTypes
        // is passed through as is.
        ProfilesConfigVO(
            service                 = it.service,
            profilesMaxNumber       = it.profilesMaxNumber,
            profilesImageRep        = it.profilesImageRep,
            profilesImageIndex      = it.profilesImageIndex,
            configProfileTypes      = it.configProfileTypes,
            defaultProfileProperties = it.defaultProfileProperties?.map { p -> ProfilePropertyVO(p.name, p.value) }
        )
    },
    settingsMenuItems             = settingsMenuItems?.map { GlobalConfig.SettingsMenuItem(it.menuItemId, it.label) },
    profilesType                  = appConfig?.profileTypes?.let {
        // Profile types come from appConfig, not from the profile, so a null appConfig leaves
        // profilesType null. The three types share one field layout and are mapped identically.
        ProfileTypesVO(
            general = it.general?.let { t -> ProfileConfigTypeVO(t.maxPrLevel, t.filterNotRatedContent, t.vodGenres, t.channelGenres, t.filterObviZa) },
            kids7   = it.kids7?.let   { t -> ProfileConfigTypeVO(t.maxPrLevel, t.filterNotRatedContent, t.vodGenres, t.channelGenres, t.filterObviZa) },
            kids12  = it.kids12?.let  { t -> ProfileConfigTypeVO(t.maxPrLevel, t.filterNotRatedContent, t.vodGenres, t.channelGenres, t.filterObviZa) }
        )
    },
    showMyTeamSettingsSection     = showMyTeamSettingsSection,
    contentProvidersLogos         = contentProviders,
    showMoreContentAccessSettingsSection = showMoreContentAccessSettingsSection,
    tcfEnabled                    = tcfEnabled,
    brandPrefix                   = appBrandPrefix,
    modulatedErrors               = unifiedErrorsMap
)

// From UserProfile.TCSMenu.MenuModel; items map recursively through their sub-menus
fun UserProfile.TCSMenu.MenuModel.toSection() = GlobalConfig.TcsMenu.TcsMainMenu(
    version     = version,
    mainMenuItem = items.map { it.toSectionItem() }
)

/**
 * Recursive mapping: each item maps its own subMenu the same way, so nesting depth is unbounded. A
 * null subMenu stays null rather than becoming an empty list.
 */
fun UserProfile.TCSMenu.MenuModel.MenuItem2.toSectionItem(): GlobalConfig.TcsMenu.TcsMainMenu.TcsMenuItem =
    GlobalConfig.TcsMenu.TcsMainMenu.TcsMenuItem(
        itemId         = itemId,
        text           = text,
        icon           = icon,
        description    = description,
        title          = title,
        entryPoint     = entryPoint,
        showAnonymous  = showAnonymous,
        showLogged     = showLogged,
        subMenu        = subMenu?.map { it.toSectionItem() }
    )
