package app.profile.vo

/**
 * Index of profile image sets: add-profile, default profiles and categories.
 */
data class ProfileImageIndexVo(val addProfile: ArrayList<Any>, val defaultProfiles: ArrayList<Any>, val categories: ArrayList<Any>)
