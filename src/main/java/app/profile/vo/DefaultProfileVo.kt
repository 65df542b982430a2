/*
 * Pairs one profile's dialog parameters with the images offered for it.
 */
package app.profile.vo

import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileImageVo

data class DefaultProfileVo(val profile: DialogParams, val images: List<ProfileImageVo>)
