/*
 * Indexes profile images into add-profile groups, default profiles and categories.
 */
package app.profile.vo

data class ProfileImageIndexVo(val addProfiles: List<ImageGroupVo>, val defaultProfiles: List<DefaultProfileVo>, val categories: List<ImageGroupVo>)
