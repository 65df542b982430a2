/*
 * Maps a WAM profile image index into view objects: mapCatalog turns add-profile groups, default
 * profiles and categories into their VO forms, reusing mapGroup for each group and mapImage for
 * each image, so every image keeps its name, image URL and background URL.
 */
package mapping

import app.profile.vo.DefaultProfileVo
import app.profile.vo.DialogParams
import app.profile.vo.ImageGroupVo
import app.profile.vo.ProfileImageIndexVo
import app.profile2.NewWamProfileImage
import app.profile2.WamImageGroup
import app.profile2.WamProfileImageIndex
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileImageVo

fun mapCatalog(index: WamProfileImageIndex): ProfileImageIndexVo {
    return ProfileImageIndexVo(
        addProfiles = index.addProfiles.map { mapGroup(it) },
        defaultProfiles = index.defaultProfiles.map { p ->
            DefaultProfileVo(
                // Unknown profile types fall back to ADULT
                profile = DialogParams.entries.find { it.id == p.id } ?: DialogParams.ADULT,
                images = p.profileImages.map { mapImage(it) })
        },
        categories = index.categories.map { mapGroup(it) })
}

fun mapGroup(group: WamImageGroup) = ImageGroupVo(group.name, group.images.map { mapImage(it) })
fun mapImage(image: NewWamProfileImage) =
    ProfileImageVo(image.name, image.imageUrl, image.backgroundUrl)
