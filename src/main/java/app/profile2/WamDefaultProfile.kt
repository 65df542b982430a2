package app.profile2

/**
 * Element type of images is left unchecked.
 */
data class WamDefaultProfile(val profile: String, val images: ArrayList<*>)
