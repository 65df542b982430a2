/*
 * Converts the profile image index DTOs into the app's Wam models. Null collections and fields
 * become empty values, and null entries are dropped. toWamProfileIndex sends add-profile and
 * category groups to toWamImageGroup and default profiles to toWamDefaultProfile. Both pass each
 * image file name, with the group's relative path, to the private String converter.
 * profilesImageRep is passed down unchanged, and no state is kept between calls.
 */
package com.orange.es.repository.datasource.compass.profile.mapper

import app.intent.joinPath
import app.profile2.NewWamProfileImage
import app.profile2.WamDefaultProfile
import app.profile2.WamImageGroup
import app.profile2.WamProfileImageIndex
import com.orange.es.repository.datasource.compass.profile.model.DefaultProfileDto
import com.orange.es.repository.datasource.compass.profile.model.ImageGroupDto
import com.orange.es.repository.datasource.compass.profile.model.ProfileImageIndexDto

/**
 * name is plain concatenation, so relativePath must carry its own trailing separator: "avatars/"
 * and "cat.png" give "avatars/cat.png". The URLs come from joinPath, and the background uses the
 * same file name prefixed with "bg_v_".
 */
private fun String.toNewWamProfileImage(
    profilesImageRep: String,
    relativePath: String,
): NewWamProfileImage = NewWamProfileImage(
    name = "$relativePath$this",
    imageUrl = joinPath(profilesImageRep, relativePath, this),
    backgroundUrl = joinPath(profilesImageRep, relativePath, "bg_v_$this")
)

/**
 * A null profile id becomes an empty string, null image names are skipped, and a missing
 * relativePath leaves names as bare file names.
 */
internal fun DefaultProfileDto.toWamDefaultProfile(
    profilesImageRep: String,
): WamDefaultProfile = WamDefaultProfile(
    id = profile.orEmpty(),
    profileImages = images.orEmpty().mapNotNull { image ->
        image?.toNewWamProfileImage(profilesImageRep, relativePath.orEmpty())
    }
)

internal fun ImageGroupDto.toWamImageGroup(profilesImageRep: String) =
    WamImageGroup(
        name = name.orEmpty(),
        images = images.orEmpty().mapNotNull {
            // this is the ImageGroupDto receiver, so every image in the group shares the group's
            // relative path.
            it?.toNewWamProfileImage(profilesImageRep, this.relativePath.orEmpty())
        }
    )

/**
 * @param profilesImageRep path to the profile images folder
 * Maps the ProfileImageIndexDto to the corresponding WamProfileImageIndex
 */
internal fun ProfileImageIndexDto.toWamProfileIndex(
    profilesImageRep: String,
): WamProfileImageIndex = WamProfileImageIndex(
    addProfiles = addProfile.orEmpty().mapNotNull { it?.toWamImageGroup(profilesImageRep) },
    defaultProfiles = defaultProfiles.orEmpty().mapNotNull { it?.toWamDefaultProfile(profilesImageRep) },
    categories = categories.orEmpty().mapNotNull { it?.toWamImageGroup(profilesImageRep) },
)
