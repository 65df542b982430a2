package app.profile2

/**
 * All three lists are untyped; callers must cast the elements.
 */
data class WamProfileImageIndex(
    val addProfile: ArrayList<*>,
    val defaultProfiles: ArrayList<*>,
    val categories: ArrayList<*>
) {
}
