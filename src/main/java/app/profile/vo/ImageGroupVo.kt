package app.profile.vo

/**
 * A named group of profile images; the image list is untyped.
 */
data class ImageGroupVo(val name:String, val images: ArrayList<Any>)
