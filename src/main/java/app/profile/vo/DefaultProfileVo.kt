package app.profile.vo

/**
 * Pairs the dialog parameters of a default profile with its untyped image list.
 */
data class DefaultProfileVo(val profile: DialogParams, val images: ArrayList<Any>)
