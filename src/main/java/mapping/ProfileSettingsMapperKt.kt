/*
 * Builds profile view objects from two shapes of the same data: a ProfileVO whose settings are a
 * map, and a WamProfile DTO whose settings are a list. toSettings and toSettingsFromDto read the
 * same seven keys in the same order; a missing key gives an empty string, which toBoolean turns
 * into false. toProfileVO flattens the DTO's settings list into the map that getSetting reads, so
 * its output can feed toSettings.
 */
package mapping

import ui.ProfilePropertiesVO
import app.profile.vo.DialogParams
import app.profile2.WamProfileList
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO

fun toSettings(vo: ProfileVO): ProfilePropertiesVO {
    return ProfilePropertiesVO(
        vo.id.toIntOrNull() ?: 0,
        vo.getSetting("settings.audio"),
        vo.getSetting("settings.subtitles"),
        vo.getSetting("settings.parentalLevel"),
        vo.getSetting("settings.purchaseControl").toBoolean(),
        vo.getSetting("settings.autoPlay").toBoolean(),
        vo.getSetting("settings.autoPreview").toBoolean(),
        vo.getSetting("settings.myTeam"),
        vo.suspended == 0,
    )
}

fun toSettingsFromDto(profile: WamProfileList.WamProfile): ProfilePropertiesVO {
    return ProfilePropertiesVO(
        profile.id,
        profile.findSetting("settings.audio"),
        profile.findSetting("settings.subtitles"),
        profile.findSetting("settings.parentalLevel"),
        profile.findSetting("settings.purchaseControl").toBoolean(),
        profile.findSetting("settings.autoPlay").toBoolean(),
        profile.findSetting("settings.autoPreview").toBoolean(),
        profile.findSetting("settings.myTeam"),
        profile.suspended == 0,
    )
}

fun WamProfileList.WamProfile.findSetting(key: String) =
    settings?.filterIsInstance<WamProfileList.WamProfileSetting>()?.find { it.name == key }?.value ?: ""

fun ProfileVO.getSetting(key: String) = settings[key] ?: ""

fun toProfileVO(profile: WamProfileList.WamProfile): ProfileVO {
    return ProfileVO(
        profile.externalId ?: "",
        profile.images?.let { mapImage(it) },
        profile.suspended,
        profile.name,
        profile.editable == true,
        profile.firstLogin?.isEmpty() == true,
        // Unknown profile types fall back to ADULT
        DialogParams.entries.find { it.id == profile.type } ?: DialogParams.ADULT,
        profile.settings?.filterIsInstance<WamProfileList.WamProfileSetting>()?.associate { it.name to it.value } ?: emptyMap(),
    )
}
