/*
 * Holds an optional name together with an optional list of related images.
 */
package app.analytics.wam2

data class WamOtt(
    val name: String?,
    val relatedImages: ArrayList<WamRelatedImage>?
)
