/*
 * Maps profile API DTOs to and from the app's Wam profile and profile-type models. getImages
 * derives an image's name, URL and background URL from its stored path, and toWamProfile calls it
 * with editable derived from an integer flag. toWamProfileList keeps only profiles with a
 * non-empty type. Settings convert both ways through ProfileProperty. Status responses are reduced
 * to Outcome by comparing the status with a fixed string. Nothing is stored between calls.
 */
package com.orange.es.repository.datasource.compass.profile.mapper

import app.intent.joinPath
import app.profiles.ProfileType
import app.profiles.ProfileTypes
import app.profile2.NewWamProfileImage
import app.profile2.WamCreateProfile
import app.profile2.WamProfileList
import app.result.Outcome
import com.orange.es.repository.datasource.compass.profile.model.CreateProfileDto
import com.orange.es.repository.datasource.compass.profile.model.DefaultResponseDto
import com.orange.es.repository.datasource.compass.profile.model.ProfileConfigTypeDto
import com.orange.es.repository.datasource.compass.profile.model.ProfileConfigTypesDto
import com.orange.es.repository.datasource.compass.profile.model.ProfileDto
import com.orange.es.repository.datasource.compass.profile.model.ProfileListDto
import com.orange.es.repository.datasource.compass.profile.model.ProfileProperty

/**
 * Returns a null value whenever the backend doesn't return any image name.
 * Non-editable images are looked up under "defaultImages".
 */
fun getImages(
    profilesImageRep: String,
    editable: Boolean?,
    imageName: String?,
): NewWamProfileImage? = imageName
    ?.let { if (editable == false && !it.startsWith("defaultImages")) "defaultImages$it" else it }
    ?.let { imagePath ->
        NewWamProfileImage(
            imagePath,
            joinPath(profilesImageRep, imagePath),
            joinPath(profilesImageRep, "${imagePath.substringBeforeLast("/")}/bg_v_${imagePath.substringAfterLast("/")}")
        )
    }

/**
 * Only a status exactly equal to this string, case included, counts as success in
 * toWamDefaultResponse.
 */
private const val SUCCESS = "SUCCESS"
private const val MY_TEAM = "settings.myTeam"
/**
 * Returns the value of the first entry whose name matches, skipping null entries; a missing
 * property and a null value both give null.
 */
private fun List<ProfileProperty?>.getProperty(property: String): String? =
    firstOrNull { it?.name == property }?.value


internal fun WamProfileList.WamProfileSetting.toProfileProperty() =
    ProfileProperty(
        name,
        value
    )

/**
 * Null name or value become empty strings.
 */
internal fun ProfileProperty.toWamProfileSetting() =
    WamProfileList.WamProfileSetting(
        name.orEmpty(),
        value.orEmpty()
    )

/**
 * profileId stays null when result or its properties are missing, while message and status fall
 * back to empty strings.
 */
internal fun CreateProfileDto.toWamCreate() =
    WamCreateProfile(
        message = this.result?.message.orEmpty(),
        status = this.result?.status.orEmpty(),
        profileId = this.result?.properties?.profileId
    )

/**
 * A missing result gives Failure with an empty message; any other status, null included, gives
 * Failure carrying the backend message.
 */
internal fun DefaultResponseDto.toWamDefaultResponse(): Outcome =
    result?.let {
        if (it.status == SUCCESS) {
            Outcome.Success(it.message.orEmpty())
        } else {
            Outcome.Failure(it.message.orEmpty())
        }
    } ?: Outcome.Failure("")

/**
 * editable is true only for 1; 0, null or other numbers give false, so getImages prefixes the
 * path. For example, image "/kid.png" becomes "defaultImages/kid.png" with background path
 * "defaultImages/bg_v_kid.png". Null property entries stay as null elements in settings, and
 * localImagePath is always null here.
 */
internal fun ProfileDto.toWamProfile(profilesImageRep: String) =
    WamProfileList.WamProfile(
        externalId = externalId,
        id = id,
        imageName = image,
        images = getImages(profilesImageRep, editable == 1, image),
        name = name,
        suspended = suspended,
        type = type,
        firstLogin = firstLogin,
        editable = editable == 1,
        settings = profileProperties?.mapTo(ArrayList()) { it?.toWamProfileSetting() },
        localImagePath = null,
        createdBy = createdBy,
    )

/**
 * Profiles whose type is null or empty are dropped before mapping.
 */
internal fun ProfileListDto.toWamProfileList(profilesImageRep: String) =
    WamProfileList(
        response = response.filterNot { it.type.isNullOrEmpty() }.map { profile ->
            profile.toWamProfile(profilesImageRep)
        }
    )

/**
 * Genres split on commas without trimming, so "Drama, Comedy" gives "Drama" and " Comedy"; a null
 * or empty string gives a null list rather than a list holding one empty string.
 */
internal fun ProfileConfigTypeDto.toWamProfileType() =
    ProfileType(
        maxPrLevel = maxPrLevel,
        filterNotRatedContent = filterNotRatedContent,
        vodGenres = vodGenres.takeUnless { it.isNullOrEmpty() }?.split(","),
        channelGenres = channelGenres.takeUnless { it.isNullOrEmpty() }?.split(","),
        filterObviZa = filterObviZa
    )

/**
 * Each age band converts on its own, and a missing band stays null.
 */
internal fun ProfileConfigTypesDto.toWamProfileTypes() =
    ProfileTypes(
        general = general?.toWamProfileType(),
        kids7 = kids7?.toWamProfileType(),
        kids12 = kids12?.toWamProfileType(),
    )
