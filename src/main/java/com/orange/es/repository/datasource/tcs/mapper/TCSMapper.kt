/*
 * Converts objects parsed from a remote settings service into the app's own models, and builds the
 * key/value request list for that service from a TcsContext. The mappers nest: toWamTCS builds a
 * UserProfile by calling accessors on AppSettingsDto and then the extension mappers here, and
 * toWamAPIList hands each endpoint to toAPIModel. Most mappers copy fields one to one. Where they
 * differ, null list elements are dropped, nullable flags fall back to false and some numbers get
 * fixed defaults. The functions keep no state, so they can be called in any order.
 */
package com.orange.es.repository.datasource.tcs.mapper

import app.dto.AppInfo
import app.dto.TcsContext
import app.dto.UnifiedError
import app.dto.UserProfile
import app.dto.WamFlagSmithNrs
import app.profiles.WamProfileProperty
import app.profiles.WamProfilesConfig
import app.wam.model.WamAPIList
import app.wam.model.WamApiModel
import app.wam.model2.WamLicenseServer
import app.wam.model2.WamPlayerConfig
import com.orange.es.repository.datasource.tcs.model.AppNRSDto
import com.orange.es.repository.datasource.tcs.model.AppSettingsDto
import com.orange.es.repository.datasource.tcs.model.AppSettingsRequestDto
import com.orange.es.repository.datasource.tcs.model.FastChannelsParamsDto
import com.orange.es.repository.datasource.tcs.model.UnifiedErrorsDto
import com.orange.es.repository.datasource.tcs.model.VODContextUrlTemplateByProviderDto
import com.orange.es.repository.datasource.tcs.model.VastURLTemplateByProviderDto
import com.orange.es.repository.datasource.tcs.model.api.APIListDto
import com.orange.es.repository.datasource.tcs.model.api.APIModelDto
import com.orange.es.repository.datasource.tcs.model.player.LicenseServerDto
import com.orange.es.repository.datasource.tcs.model.player.PlayerConfigDto
import com.orange.es.repository.datasource.tcs.model.profile.ProfilePropertyDto
import com.orange.es.repository.datasource.tcs.model.profile.ProfilesConfigDto
import com.orange.es.repository.datasource.tcs.model.profile.SettingsMenuItemDto
import wam.version.WamVersion
import wam.version.WamVersionCheck

/**
 * Copies one endpoint description field for field; toWamAPIList calls it once for each endpoint
 * that is present.
 */
fun APIModelDto.toAPIModel() = WamApiModel(
    url = url,
    contentType = contentType,
    timeout = timeout,
    dataType = dataType,
    headers = headers,
    redundancy = redundancy,
)

/**
 * Positions are copied one for one, and a null pos list stays null rather than becoming empty, so
 * callers must still handle a missing list.
 */
fun AppSettingsDto.Fingerprint.toWamFingerprint() = UserProfile.Fingerprint(
    duration = duration,
    period = period,
    backgroundColor = backgroundColor,
    foregroundColor = foregroundColor,
    borderColor = borderColor,
    pos = pos?.map {
        UserProfile.Fingerprint.FingerprintPosition(
            horizontal = it.horizontal,
            vertical = it.vertical
        )
    },
    channel = channel)

/**
 * Copies id and label; toWamTCS calls it on each element of the settings menu list.
 */
fun SettingsMenuItemDto.toWamSettingsMenuItem() =
    UserProfile.SettingsMenuItem(
        id = id,
        label = label
    )

/**
 * Keys for the entries built by toAppSettingsRequestDto. Renaming a constant is harmless, but
 * changing its string value changes what the service receives.
 */
private const val APP_VERSION = "app_version"
private const val APP_BUNDLE = "app_bundle"
private const val DEVICE_MODEL = "device_model"
private const val OS = "os"
private const val DEVICE_CATEGORY = "device_category"
private const val EXTERNAL_ID = "external_id"
/**
 * The service plan key goes on the wire as the short string "sp", not as a longer name.
 */
private const val SERVICE_PLAN_LIST = "sp"
private const val SERIAL_NUMBER = "serial_number"
private const val OS_VERSION = "os_version"
private const val UI_LANGUAGE = "ui_language"
private const val APP_BRAND = "app_brand"
private const val CREATED_BY = "created_by"
private const val PROFILE_TYPE = "profile_type"
private const val BOUQUET = "bouquet"

/**
 * Builds the request entries in a fixed order: twelve entries always, plus serial_number and
 * os_version only when they are present, so the list holds 12 to 14 entries. serial_number, when
 * present, sits between app_version and os.
 */
fun TcsContext.toAppSettingsRequestDto(): List<AppSettingsRequestDto.KeyValueObjectDto> =
    ArrayList<AppSettingsRequestDto.KeyValueObjectDto>().apply {
        add(
            AppSettingsRequestDto.KeyValueObjectDto(
                DEVICE_MODEL, deviceModel
            )
        )
        // A null category is sent as an empty string, so the key is still present in the request.
        add(
            AppSettingsRequestDto.KeyValueObjectDto(
                DEVICE_CATEGORY, deviceCategory.orEmpty()
            )
        )
        add(
            AppSettingsRequestDto.KeyValueObjectDto(
                BOUQUET, bouquet
            )
        )
        // The plans are joined with commas, so ["A","B"] becomes "A,B" and an empty list becomes
        // "".
        add(
            AppSettingsRequestDto.KeyValueObjectDto(
                SERVICE_PLAN_LIST, servicePlanList.joinToString(",")
            )
        )
        add(
            AppSettingsRequestDto.KeyValueObjectDto(
                EXTERNAL_ID, externalId
            )
        )
        // The bundle, app version, os and ui language values are fixed literals here and are not
        // read from the context.
        add(
            AppSettingsRequestDto.KeyValueObjectDto(
                APP_BUNDLE, "acme"
            )
        )
        add(
            AppSettingsRequestDto.KeyValueObjectDto(
                APP_VERSION, "6.23.1"
            )
        )
        // The serial number is uppercased, so "ab12" is sent as "AB12". When it is null the key is
        // left out entirely, unlike category, profile type and created by, which fall back to "".
        serialNumber?.uppercase()?.let {
            add(
                AppSettingsRequestDto.KeyValueObjectDto(
                    SERIAL_NUMBER, it
                )
            )
        }
        add(
            AppSettingsRequestDto.KeyValueObjectDto(
                OS, "android"
            )
        )
        // Same rule as the serial number: a null OS version drops the key instead of sending an
        // empty value.
        osVersion?.let {
            add(
                AppSettingsRequestDto.KeyValueObjectDto(
                    OS_VERSION, it
                )
            )
        }
        add(
            AppSettingsRequestDto.KeyValueObjectDto(
                UI_LANGUAGE, "eng"
            )
        )
        add(AppSettingsRequestDto.KeyValueObjectDto(APP_BRAND, appBrand))
        // Profile type and created by fall back to "" when null, so both keys are always sent.
        add(
            AppSettingsRequestDto.KeyValueObjectDto(
                PROFILE_TYPE, profileType.orEmpty()
            )
        )
        add(
            AppSettingsRequestDto.KeyValueObjectDto(
                CREATED_BY, createdBy.orEmpty()
            )
        )
    }

/**
 * Copies the fast channel parameters into AppInfo one to one, with no defaults applied.
 */
fun FastChannelsParamsDto.toWam() = AppInfo(
    bundle = appBundle,
    appName = appName,
    appStoreUrl = appStoreUrl,
    gdprConsent = gdprConsent,
    ifaType = ifaType,
    dnt = dnt,
)

/**
 * Maps each of the twenty endpoints on its own. A missing endpoint stays null in the result and
 * does not stop the others from being mapped.
 */
fun APIListDto.toWamAPIList() = WamAPIList(
    getIP = getIP?.toAPIModel(),
    rteData = rteData?.toAPIModel(),
    compass = compass?.toAPIModel(),
    searchCompass = searchCompass?.toAPIModel(),
    sessionManager = sessionManager?.toAPIModel(),
    serviceBroker = serviceBroker?.toAPIModel(),
    dcsData = dcsData?.toAPIModel(),
    imageRepository = imageRepository?.toAPIModel(),
    accessManager = accessManager?.toAPIModel(),
    iby = iby?.toAPIModel(),
    pcwData = pcwData?.toAPIModel(),
    npvrData = npvrData?.toAPIModel(),
    verticalEPG = verticalEPG?.toAPIModel(),
    msnData = msnData?.toAPIModel(),
    msfsData = msfsData?.toAPIModel(),
    mscmpData = mscmpData?.toAPIModel(),
    msqrData = msqrData?.toAPIModel(),
    saData = saData?.toAPIModel(),
    mssData = mssData?.toAPIModel(),
    shortIo = shortIo?.toAPIModel()
)

/**
 * Copies name, provider and VAST query params; toWamTCS maps every element of the VOD context list
 * with it.
 */
fun VODContextUrlTemplateByProviderDto.toWamVODContextUrlTemplateByProvider() =
    UserProfile.ContentProviderEntry(
        name = name,
        contentProvider = contentProvider,
        vastQueryParams = vastQueryParams
    )

fun AppSettingsDto.AppInfo.toWamAppInfo() = UserProfile.AppInfo(
    appBrand = appBrand,
    deeplink = deeplink,
    buttonText = buttonText
)

fun AppSettingsDto.ContinueWatching.toWamContinueWatching() = UserProfile.ContinueWatching(
    periodicEvent = periodicEvent,
    initiatedPlaybackPercentage = initiatedPlaybackPercentage,
    timeBeforeExpiration = timeBeforeExpiration,
    activateTSTVAndPR = activateTSTVAndPR
)

/**
 * Builds a map keyed by error code. Null entries are dropped. An entry without a code is skipped
 * because the elvis returns null from the mapNotNull lambda before any UnifiedError is built.
 * Missing title and description become "" and missing buttons become an empty list. When codes
 * repeat, associateBy keeps the last one, and null data gives an empty map. Example: [{E1, title
 * null}, {code null}, {E1, title "x"}] gives {E1 → title "x"}.
 */
fun UnifiedErrorsDto.toUnifiedErrorsMap(): Map<String, UnifiedError> {
    return data?.filterNotNull()?.mapNotNull {
        UnifiedError(
            code = it.code ?: return@mapNotNull null,
            title = it.title ?: "",
            description = it.description ?: "",
            buttons = it.buttons ?: emptyList(),
        )
    }?.associateBy { it.code } ?: emptyMap()
}

/**
 * The DTO's channels field goes to the singular channel parameter; enabled and suffix are copied
 * as they are.
 */
fun AppSettingsDto.SessionManagerFootball.toWamSessionManagerFootball() =
    UserProfile.ContentIdRuleConfig(
        enabled = enabled,
        suffix = suffix,
        channel = channels
    )

fun VastURLTemplateByProviderDto.toWamVastURLTemplateByProvider() =
    UserProfile.ChannelStream(
        name = name,
        vastQueryParams = vastQueryParams
    )

/**
 * Version defaults to 1. A null items list becomes empty, and null items inside the list are
 * dropped before each one is mapped.
 */
fun AppSettingsDto.TCSMenu.TCSMainMenu.toMenuModel(): UserProfile.TCSMenu.MenuModel {
    return UserProfile.TCSMenu.MenuModel(
        version = version ?: 1,
        menuItems = items?.mapNotNull { it?.toWamTCSMenuItem() } ?: emptyList()
    )
}

/**
 * Wraps the competitions value unchanged.
 */
fun AppSettingsDto.ValidCompetitions.toWamValidCompetitions() = UserProfile.ValidCompetitions(
    validCompetitions = validCompetitions
)

/**
 * Each nested group (images, style, imageSet, texts) stays null when its source is null, so a
 * partially filled flag maps without failing. links and actions are copied into new ArrayLists,
 * and a null list stays null.
 */
fun AppNRSDto.toWamFlagSmithNRS() = WamFlagSmithNrs(
    flagId = id,
    entryPoint = entryPoint,
    images = images?.let {
        WamFlagSmithNrs.ImagePair(
            horizontal = it.horizontal,
            vertical = it.vertical
        )
    },
    style = style?.let { style ->
        WamFlagSmithNrs.StyleTemplate(
            template = style.template,
            imageSet = style.images?.let { images ->
                WamFlagSmithNrs.StyleTemplate.ImageSet(
                    logo = images.logo,
                    animated = images.animated,
                    notAnimated = images.notAnimated,
                    left = images.left,
                    right = images.right,
                    center = images.center,
                    qrImage = images.qrImage
                )
            },
            texts = style.texts?.let { texts ->
                WamFlagSmithNrs.StyleTemplate.TextSet(
                    text1 = texts.text1,
                    text2 = texts.text2,
                    text3 = texts.text3,
                    text4 = texts.text4,
                    text5 = texts.text5,
                    text6 = texts.text6,
                    text1Step1 = texts.text1Step1,
                    text1Step2 = texts.text1Step2,
                    text2Step1 = texts.text2Step1,
                    text2Step2General = texts.text2Step2General,
                    text2Step2Ok = texts.text2Step2Ok,
                    text2Step2Ko = texts.text2Step2Ko,
                    textLeft1 = texts.textLeft1,
                    textLeft2 = texts.textLeft2,
                    textLeft2Mobile = texts.textLeft2Mobile,
                    textLeft2MobileTitle = texts.textLeft2MobileTitle,
                    textLeft2MobileUrl = texts.textLeft2MobileUrl,
                    textLeft3 = texts.textLeft3,
                    textDch1 = texts.textDch1,
                    textRight1 = texts.textRight1,
                    textRight2 = texts.textRight2,
                    text4Mobile = texts.text4Mobile,
                    text4MobileTitle = texts.text4MobileTitle,
                    text4MobileUrl = texts.text4MobileUrl,
                    text4MobileUrl2 = texts.text4MobileUrl2
                )
            },
            links = style.links?.mapTo(ArrayList()) {
                WamFlagSmithNrs.StyleTemplate.LinkItem(
                    key = it.key,
                    title = it.title,
                    destination = it.destination
                )
            },
            actions = style.actions?.mapTo(ArrayList()) {
                // blockNas on the DTO becomes blockNAS on the model; the other button fields keep
                // their names.
                WamFlagSmithNrs.StyleTemplate.ActionButton(
                    buttonName = it.buttonName,
                    entryPointNoAutoExecutionAttempts = it.entryPointNoAutoExecutionAttempts,
                    buttonLabel = it.buttonLabel,
                    entryPoint = it.entryPoint,
                    blockNAS = it.blockNas
                )
            }
        )
    }
)

/**
 * The three boolean settings default to false. The language, audio and trick-mode lists lose null
 * elements, and null license server entries are dropped before mapping. A missing list stays null.
 */
fun PlayerConfigDto.toWamPlayerConfig() = WamPlayerConfig(
    subtitleDefaultLanguage = subtitleDefaultLanguage,
    audioDefaultLanguage = audioDefaultLanguage,
    subtitleChangeEnabled = subtitleChangeEnabled ?: false,
    audioChangeEnabled = audioChangeEnabled ?: false,
    subtitleSettings = subtitleSettings?.filterNotNull(),
    audioSettings = audioSettings?.filterNotNull(),
    licenseServerUrl = licenseServerUrl,
    licenseServerUrlVoDRM = licenseServerUrlVoDRM,
    licenseServerUrlCC = licenseServerUrlCC,
    licenseServerUrlWV = licenseServerUrlWV,
    licenseServerUrlWVCC = licenseServerUrlWVCC,
    licenseServers = licenseServers?.mapNotNull { it?.toWamLicenseServer() },
    videoTrickModes = videoTrickModes?.filterNotNull(),
    bufferingDelay = bufferingDelay,
    bufferingSeconds = bufferingSeconds,
    bufferingBytes = bufferingBytes,
    resetResumePositionOffset = resetResumePositionOffset,
    persoUrl = persoUrl,
    parentalControlLive = parentalControlLive ?: false,
    livePlaybackLatency = livePlaybackLatency,
    timeShiftOttDelay = timeShiftOttDelay,
    pauseLimit = pauseLimit
)

/**
 * Copies name and url; toWamPlayerConfig calls it on each non-null license server.
 */
fun LicenseServerDto.toWamLicenseServer() =
    WamLicenseServer(
        name = name,
        url = url
    )

/**
 * Private, and only toWamProfilesConfig uses it.
 */
private fun ProfilePropertyDto.toWamProfileProperty() = WamProfileProperty(
    name = name,
    value = value
)

/**
 * Null default properties are dropped; a null list stays null, and the other fields pass through
 * unchanged.
 */
fun ProfilesConfigDto.toWamProfilesConfig() = WamProfilesConfig(
    service = service,
    profilesMaxNumber = profilesMaxNumber,
    profilesImageRep = profilesImageRep,
    profilesImageIndex = profilesImageIndex,
    configProfileTypes = configProfileTypes,
    defaultProfileProperties = defaultProfileProperties?.mapNotNull { it?.toWamProfileProperty() },
)

/**
 * Each of the three menus goes through toMenuModel, and a missing menu stays null.
 */
fun AppSettingsDto.TCSMenu.toWamTCSMenu() = UserProfile.TCSMenu(
    mainMenu = mainMenu?.toMenuModel(),
    topLeftMenu = topLeftMenu?.toMenuModel(),
    topRightMenu = topRightMenu?.toMenuModel()
)

/**
 * Recursive: sub-menu items are mapped by this same function, so the nesting depth follows the
 * data. id and entryPoint default to "" and both show flags to false. A null subMenu stays null,
 * unlike a null top-level items list, which toMenuModel turns into an empty list.
 */
fun AppSettingsDto.TCSMenu.TCSMainMenu.TCSMenuItem.toWamTCSMenuItem(): UserProfile.TCSMenu.MenuModel.MenuItem2 {
    return UserProfile.TCSMenu.MenuModel.MenuItem2(
        id = id ?: "",
        text = text,
        icon = icon,
        description = description,
        title = title,
        entryPoint = entryPoint ?: "",
        showAnonymous = showAnonymous ?: false,
        showLogged = showLogged ?: false,
        subMenu = subMenu?.mapNotNull { it?.toWamTCSMenuItem() },
    )
}

/**
 * newFeatures loses null entries; the other fields are copied as they are.
 */
fun AppSettingsDto.VersionCheckDto.VersionDto.toWamVersion() = WamVersion(
    retries = retries,
    minVersion = minVersion,
    messageType = messageType,
    newFeatures = newFeatures?.filterNotNull()
)

/**
 * A null versions list becomes empty and null versions are dropped. enabled defaults to false, so
 * a missing flag turns the check off.
 */
fun AppSettingsDto.VersionCheckDto.toWamVersionCheck() = WamVersionCheck(
    versions = versions?.mapNotNull { it?.toWamVersion() } ?: emptyList(),
    enabled = enabled ?: false
)

/**
 * Gathers every section into one UserProfile. Optional sections stay null when their accessor
 * returns null. Fixed defaults apply when a value is missing: playLiveKeepAlive 1,800,000,
 * impulsiveZappingThreshold 600,000, maxItemsPerRow 20, skipPreviouslyCountDownTime 10, and the
 * player alerts 0. slideShowMillis multiplies by 1000, so 5 becomes 5000, and null stays null.
 * servicesDownload == true counts null as false. appInfos uses a safe call per element, so null
 * entries remain in that list. unifiedErrors is never null because of orEmpty.
 */
fun AppSettingsDto.toWamTCS(): UserProfile {
    return UserProfile(
        apis = toApisDto()?.toWamAPIList(),
        registerAsDeviceModel = registerAsDeviceModel,
        registerAsDeviceCategory = registerAsDeviceCategory,
        entryPointPage = entryPointPage,
        validCompetitions = toValidCompetitions()?.toWamValidCompetitions(),
        showAggregatedVpsButton = showAggregatedVpsButton ?: false,
        whatsappHelpQrImagePath = whatsappHelpQrImagePath,
        maxBackgroundTime = maxBackgroundTime,
        loginMailEnabled = loginMailEnabled,
        showMoreContentAcessSettingsSection = showMoreContentAcessSettingsSection ?: false,
        servicesStatistics = servicesStatistics ?: false,
        servicesDownloadEnabled = servicesDownload == true,
        appInfos = toAppsList().map { it?.toWamAppInfo() },
        brandPrefix = brandPrefix,
        editableRowSources = toEditableRowSources(),
        imageZappingTransition = imageZappingTransition ?: false,
        appWording = appWording ?: "",
        updateSubscriptionsPages = toUpdateSubscriptionsPages(),
        superGenres = toSuperGenres(),
        servicesMyTeam = servicesMyTeam ?: false,
        playLiveKeepAlive = playLiveKeepAlive ?: 30 * 60 * 1000,
        impulsiveZappingThreshold = impulsiveZappingThreshold ?: 10 * 60 * 1000,
        maxItemsPerRow = maxItemsPerRow ?: 20,
        enableVideoScrubbing = enableVideoScrubbing,
        tcfEnabled = tcfEnabled ?: false,
        skipPreviouslyCountDownTime = skipPreviouslyCountDownTime ?: 10,
        skipIntroCountDownTime = skipIntroCountDownTime,
        sourceTypes = toSourceType2DRM(),
        share = toSocialShare(),
        servicePageSuffix = servicePageSuffix,
        tvodCatalogs = toTvodCatalogs(),
        secondsToShowStartOver = secondsToShowStartOver,
        thirdPartySchemes = toThirdPartySchemes(),
        download = toDownloadFrog(),
        slideShowMillis = slideShowAutoScrollTime?.let { it * 1000 },
        cmpSDK = cmpSDK,
        cmpNoticeId = cmpNoticeId,
        cmpSecretId = cmpSecretId,
        playerAlertBuffering = playerAlertBuffering ?: 0,
        playerAlertBandwidth = playerAlertBandwidth ?: 0L,
        playerAlertInterval = playerAlertInterval ?: 0,
        versionCheck = toVersionCheck()?.toWamVersionCheck(),
        vastRequest = vastRequest,
        vastTemplate = toVastURLTemplateByProviderDto().map { it.toWamVastURLTemplateByProvider() },
        vodContext = toVODContextUrlTemplateByProviderDto().map { it.toWamVODContextUrlTemplateByProvider() },
        bpkioServiceId = toBpkioServiceId(),
        tcsMenu = toTCSMenu()?.toWamTCSMenu(),
        profileMenu = toProfileMenu()?.toMenuModel(),
        autoPlay = autoPlay,
        otherPlatforms = toOtherPlatforms(),
        ottEligibility = ottEligibility,
        fingerprint = toFingerprintDto()?.toWamFingerprint(),
        sessionManagerFootball = toSessionManagerFootballDto()?.toWamSessionManagerFootball(),
        playerConfig = toPlayerDto()?.toWamPlayerConfig(),
        appInfo = toFastChannelParams()?.toWam(),
        tvodServiceAllowed = tvodServiceAllowed ?: false,
        continueWatching = toContinueWatchingDto()?.toWamContinueWatching(),
        trickRewindForwardDelay = trickRewindForwardDelay,
        profilesConfig = toProfilesConfig()?.toWamProfilesConfig(),
        settingMenuItems = toSettingMenuItemsDto().map { it.toWamSettingsMenuItem() },
        adInsertionVodContext = adInsertionVodContext,
        enableClientSupportInSettingsSection = enableClientSupportInSettingsSection,
        deeplinkAllowRentals = deeplinkAllowRentals,
        playerUATemplate = playerUATemplate,
        unifiedErrors = toUnifiedErrorsDto()?.toUnifiedErrorsMap().orEmpty(),
        dasEnabled = dasEnabled, dasConfigs = toDasConfigs(), isSubAccount = isSubAccount,
    )
}
