/*
 * Groups several configuration objects in one mutable data class and defines how image type names
 * map to view orientations. FrogImageConfig lists, for each orientation string, the image names
 * that qualify and an aspect ratio. FrogViewOrientation carries the same strings, and the
 * top-level frog values expose four of them directly.
 */
package com.orange.es.wasabi.model

import com.orange.es.wasabi.dcs.model.DMBasic
import com.orange.es.wasabi.dcs.model.DMCRMLinks
import com.orange.es.wasabi.dcs.model.DMRecorules
import com.orange.es.wasabi.dcs.model.DMResourcesIndex
import com.orange.es.wasabi.dcs.model.DMWording
import kotlinx.serialization.Serializable

/**
 * Shortcuts to the orientation strings; channellogo has none.
 */
val frogHorizontal = WAMDCS.FrogViewOrientation.HORIZONTAL.orientation

val frogHorizontalBackground = WAMDCS.FrogViewOrientation.HORIZONTALBACKGROUND.orientation

val frogVertical = WAMDCS.FrogViewOrientation.VERTICAL.orientation

val frogCast = WAMDCS.FrogViewOrientation.CAST.orientation

/**
 * Every property is a var. frogImageConfig is non-null and starts with the default orientations,
 * so it can be read before anything else is set.
 */
data class WAMDCS(
        var resourcesIndex: DMResourcesIndex? = null,
        var basic: DMBasic? = null,
        var recorules: DMRecorules? = null,
        var netflixRecorules: WAMDcsNetflixRecorules? = null,
        var CRMLinks: DMCRMLinks? = null,
        var wording: DMWording? = null,
        var blockCompatibility: Boolean = false,
        var calculatedImageScale: Float = 1f,
        var serviceColors: Map<String, String>? = null,
        var frogImageConfig: FrogImageConfig = FrogImageConfig()
) {

    /**
     * The default has four entries. Horizontal and horizontalbackground share 1.77 and differ only
     * in that horizontal also accepts COVER_ART.
     */
    @Serializable
    data class FrogImageConfig(
            val orientations: List<FrogImageOrientation> = listOf(
                    FrogImageOrientation("vertical", listOf("VERTICAL"), 0.75f),
                    FrogImageOrientation("horizontal", listOf(WAMDCS.COVER_ART, WAMDCS.BACKGROUND, WAMDCS.APP_SLSHOW_1, WAMDCS.APP_SLSHOW_3), 1.77f),
                    FrogImageOrientation("cast", listOf(WAMDCS.PHOTO), 0.725f),
                    FrogImageOrientation("horizontalbackground", listOf(WAMDCS.BACKGROUND, WAMDCS.APP_SLSHOW_1, WAMDCS.APP_SLSHOW_3), 1.77f)
            )
    )

    @Serializable
    data class FrogImageOrientation(val orientation: String, val imageName: List<String>, val aspectRatio: Float)

    /**
     * These are the same strings as the default FrogImageConfig orientations, plus channellogo,
     * which has no default entry.
     */
    enum class FrogViewOrientation(val orientation: String) {
        VERTICAL("vertical"),
        HORIZONTAL("horizontal"),
        HORIZONTALBACKGROUND("horizontalbackground"),
        CHANNELLOGO("channellogo"),
        CAST("cast")
    }

    /**
     * Image type names the default orientations draw on.
     */
    companion object {
        const val COVER_ART = "COVER_ART"
        const val APP_SLSHOW_3 = "APP_SLSHOW_3"
        const val APP_SLSHOW_1 = "APP_SLSHOW_1"
        const val BACKGROUND = "BACKGROUND"
        const val PHOTO = "PHOTO"
        const val TITLE_TREATMENT = "TITLE_TREATMENT"
    }

}
