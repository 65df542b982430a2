/*
 * Implements ProfileApi by combining a newer remote source, an older remote source and a local
 * store of profiles and the selected profile. Each remote call is mapped from data-source models
 * to the Wam types with the toWam extension functions, and every Failure is rebuilt with its error
 * and details. Writes such as update, opt-in and opt-out call the remote first and return early on
 * failure, then mirror the change into the local store. The selected profile is read and written
 * only through the local store. Building the profile list is handed to
 * ProfileListCacheableResponse, which works on this repository and its wamProfileList field.
 */
package com.orange.es.repository.repositoryimpl

import app.api2.ProfileApi
import com.google.android.gms.internal.measurement.FrontEndAppsProfileConfig
import com.orange.es.repository.datasource.compass.profile.ProfileCompassDataSource
import com.orange.es.repository.datasource.compass.profile.ProfileLocalDataSource
import com.orange.es.repository.datasource.compass.profile.mapper.getImages
import com.orange.es.repository.datasource.compass.profile.mapper.toWamCreate
import com.orange.es.repository.datasource.compass.profile.mapper.toWamDefaultResponse
import com.orange.es.repository.datasource.compass.profile.mapper.toWamProfileTypes
import com.orange.es.repository.datasource.compass.profile.mapper.toWamProfileIndex
import com.orange.es.wasabi.refactor.compass.profile.datasource.IProfileCompassDataSource
import com.orange.es.wasabi.refactor.compass.profile.model.MessageAppConfigDto
import com.orange.es.wasabi.toplevel.Utils
import app.profiles.ProfileTypes
import kotlinx.coroutines.flow.Flow
import app.profile2.WamCreateProfile
import app.profile2.WamProfileImageIndex
import app.profile2.WamProfileList
import app.profile2.WamProfileList.WamProfile
import app.result.Outcome
import app.result2.Result2
import app.result2.Result2.Failure
import app.result2.Result2.Success

/**
 * In the shown methods, oldRemote serves only getFrontEndAppsConfig, and newRemote handles every
 * other remote call.
 */
class ProfileRepository(
    internal val newRemote: ProfileCompassDataSource,
    private val oldRemote: IProfileCompassDataSource,
    private val local: ProfileLocalDataSource,
) : ProfileApi {

    /**
     * Starts empty. It is internal so ProfileListCacheableResponse, which receives this repository,
     * can read and replace it.
     */
    internal var wamProfileList = WamProfileList(listOf())

    /**
     * A null properties list is sent to the remote as an empty list.
     */
    override suspend fun addProfile(name: String, type: String, image: String, properties: List<String>?): Result2<WamCreateProfile> =
        when (val result = newRemote.addProfile(name, type, image, properties.orEmpty())) {
            is Success -> Success(result.value.toWamCreate())
            is Failure -> Failure(result.error, result.details)
        }

    /**
     * Delegates to the same local call as removeSelectedProfile.
     */
    override suspend fun clearProfiles(): Result2<Unit> {
        return local.clearSelectedProfile()
    }

    override suspend fun deleteProfile(profileId: Int): Result2<Outcome> {
        // The remote delete takes no id; profileId is used only for the local deletion below.
        val response: Result2<Outcome> = when (val result = newRemote.deleteProfile()) {
            is Success -> Success(result.value.toWamDefaultResponse())
            is Failure -> Failure(result.error, result.details)
        }
        // Runs whether or not the remote delete succeeded, so the local copy is removed even when
        // the returned result is a Failure.
        local.deleteProfile(profileId)
        return response
    }

    override suspend fun getConfigProfileTypes(url: String): Result2<ProfileTypes> =
        when (val result = newRemote.getConfigProfileTypes(url)) {
            is Success -> Success(result.value.toWamProfileTypes())
            is Failure -> Failure(result.error, result.details)
        }

    /**
     * A successful response whose message lacks the marker text yields Success(null), not a
     * Failure.
     */
    override suspend fun getFrontEndAppsConfig(): Result2<FrontEndAppsProfileConfig?> {
        val response: Result2<FrontEndAppsProfileConfig?> = when (val result = oldRemote.getFrontEndAppsConfig()) {
            is Success -> Success(
                if (result.value.response.message.contains("FrontEndAppsConfig")) {
                    // The config JSON follows the first '=' and ends one character before the end of the message
                    val tempList =
                        Utils.toObject(result.value.response.message.substringAfter("=").dropLast(1), MessageAppConfigDto::class.java)
                    // If parsing returns null, or the profiles section is missing, the two strings
                    // fall back to "" and the maximum stays null. If the message has no '=',
                    // substringAfter returns the whole message before the last character is
                    // dropped.
                    val temp = tempList?.profiles?.imagesExternalId ?: ""
                    val temp2 = tempList?.profiles?.defaultProfileName ?: ""
                    val temp3 = tempList?.profiles?.maxNumberProfiles
                    FrontEndAppsProfileConfig(temp, temp2, temp3)
                } else {
                    null
                }
            )
            is Failure -> Failure(result.error, result.details)
        }
        return response
    }

    override suspend fun getProfileImageIndex(imageIndexUrl: String, profilesImageRep: String): Result2<WamProfileImageIndex> =
        when (val result = newRemote.getProfileImageIndex(imageIndexUrl)) {
            is Success -> Success(result.value.toWamProfileIndex(profilesImageRep))
            is Failure -> Failure(result.error, result.details)
        }

    /**
     * A new ProfileListCacheableResponse is built on each call, so it keeps no state of its own
     * between calls; shared state lives in wamProfileList.
     */
    override suspend fun getProfileList(forceUpdate: Boolean, profileImageRep: String): Result2<WamProfileList> =
        ProfileListCacheableResponse(this, profileImageRep, forceUpdate).build()

    override suspend fun getProfileSelected(): Result2<WamProfile?> =
        when (val result = local.getSelectedProfileWithSettings()) {
            is Success -> Success(result.value)
            is Failure -> Failure(result.error, result.details)
        }

    override suspend fun getProfileSelectedFlow(): Result2<Flow<WamProfile?>> =
        when (val result = local.getSelectedProfileFlow()) {
            is Success -> Success(result.value)
            is Failure -> Failure(result.error, result.details)
        }

    override suspend fun optInProfile(): Result2<Outcome> {
        val response = when (val result = newRemote.optInProfile()) {
            is Success -> Success(result.value.toWamDefaultResponse())
            is Failure -> return Failure(result.error, result.details)
        }
        // A failed or empty local lookup is not reported: the remote result is still returned and
        // no local update happens.
        val key = when (val result = local.getSelectedProfileWithSettings()) {
            is Success -> result.value?.id
            is Failure -> null
        }
        // Mirror the opt-in status on the locally selected profile
        if (key != null) {
            // Only the final flag argument is set; the five nulls pass no new image, name, URL or
            // type values.
            local.updateProfile(key, null, null, null, null, null, 0)
        }
        return response
    }

    override suspend fun optOutProfile(): Result2<Outcome> {
        // Same flow as optInProfile, except the local flag is written as 1 instead of 0.
        val response = when (val result = newRemote.optOutProfile()) {
            is Success -> Success(result.value.toWamDefaultResponse())
            is Failure -> return Failure(result.error, result.details)
        }
        val key = when (val result = local.getSelectedProfileWithSettings()) {
            is Success -> result.value?.id
            is Failure -> null
        }
        // Mirror the opt-out status on the locally selected profile
        if (key != null) {
            local.updateProfile(key, null, null, null, null, null, 1)
        }
        return response
    }

    override suspend fun removeSelectedProfile(): Result2<Unit> {
        return local.clearSelectedProfile()
    }

    override suspend fun setProfileSelected(profile: WamProfile): Result2<Unit> {
        return local.saveSelectedProfile(profile)
    }

    override suspend fun updateProfile(
        id: Int,
        name: String,
        imageName: String,
        type: String,
        audio: String?,
        subtitles: String?,
        parentalLevel: String?,
        purchaseControl: String?,
        autoPlay: String?,
        blockedChannels: String?,
        epgAlerts: String?,
        myTeam: String?,
        autoPreview: String?,
        profileImageRep: String,
    ): Result2<Outcome> {
        // Returns null when every setting argument is null. In that case the remote gets an empty
        // list and the local settings loop is skipped.
        val settings = buildSettingsProperties(
            audio,
            subtitles,
            parentalLevel,
            purchaseControl,
            autoPlay,
            blockedChannels,
            epgAlerts,
            myTeam,
            autoPreview,
        )
        // Resolved only for the local store; the remote call receives the raw imageName. A null
        // result leaves the local image name and URLs null.
        val image = getImages(profileImageRep, true, imageName)
        val response = when (val result = (newRemote.updateProfile(name, imageName, type, settings.orEmpty()))) {
            is Success -> Success(result.value.toWamDefaultResponse())
            is Failure -> return Failure(result.error, result.details)
        }

        // Passes null for the final flag that opt-in and opt-out set, and writes name, image
        // fields and type to the profile with this id.
        local.updateProfile(id, image?.name, name, image?.imageUrl, image?.backgroundUrl, type, null)
        // Each prefixed setting string is applied to the selected profile, not to the profile with
        // id, one call per entry in list order.
        settings?.forEach { local.updateSettingForSelectedProfile(it) }

        return response
    }

    private fun buildSettingsProperties(
        audio: String?,
        subtitles: String?,
        parentalLevel: String?,
        purchaseControl: String?,
        autoPlay: String?,
        blockedChannels: String?,
        epgAlerts: String?,
        myTeam: String?,
        autoPreview: String?,
    ): List<String>? {
        // Each non-null value is appended to its prefix without a separator, and nulls are
        // dropped. For example, audio "es" and myTeam "7" with all else null give
        // ["settings.audio:es", "settings.myTeam:7", "myTeam:7"]. myTeam always yields two
        // entries, one under each prefix.
        val settings = listOfNotNull(
            audio?.let { "$AUDIO$it" },
            subtitles?.let { "$SUBTITLES$it" },
            parentalLevel?.let { "$PARENTAL_LEVEL$it" },
            purchaseControl?.let { "$PURCHASE_CONTROL$it" },
            autoPlay?.let { "$AUTO_PLAY$it" },
            blockedChannels?.let { "$BLOCKED_CHANNELS$it" },
            epgAlerts?.let { "$EPG_ALERTS$it" },
            myTeam?.let { "$SETTINGS_MY_TEAM$it" },
            myTeam?.let { "$MY_TEAM$it" },
            autoPreview?.let { "$AUTO_PREVIEW$it" },
        )
        // Turns an empty list into null so callers can tell that no settings were given.
        return if (settings.isEmpty()) null else settings

    }

    /**
     * Key prefixes for the "key:value" property strings sent to the remote and stored locally;
     * each ends in a colon that separates it from the value.
     */
    companion object {
        private const val AUDIO = "settings.audio:"
        private const val SUBTITLES = "settings.subtitles:"
        private const val PARENTAL_LEVEL = "settings.parentalLevel:"
        private const val PURCHASE_CONTROL = "settings.purchaseControl:"
        private const val MY_TEAM = "myTeam:"
        private const val SETTINGS_MY_TEAM = "settings.myTeam:"
        private const val BLOCKED_CHANNELS = "settings.blockedChannels:"
        private const val EPG_ALERTS = "settings.epgAlerts:"
        private const val AUTO_PLAY = "settings.autoPlay:"
        private const val AUTO_PREVIEW = "settings.autoPreview:"
    }

}
