/*
 * A named group of profile images, used for categories and add-profile lists.
 */
package app.profile.vo

import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileImageVo

data class ImageGroupVo(val name:String, val images: List<ProfileImageVo>)
