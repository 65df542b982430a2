/*
 * Normalizes a content type string for display, matching case-insensitively, and uses
 * ContentLabels for live-style types.
 */
package app.playback2

import app.result2.ContentLabels
import java.util.Locale

class ContentTypeNormalizer {

    companion object {

        @JvmStatic
        fun normalizeContentType(type: String): String {
            // For example, "Npvr" becomes "NPVR", and "STOV" gets the label for "live". "LIVE" is
            // looked up with its original casing, and unknown types are returned as given.
            return when (type.lowercase(Locale.ROOT)) {
                "npvr" -> type.uppercase(Locale.ROOT)
                "stov" -> ContentLabels.labelFor("live")
                "live" -> ContentLabels.labelFor(type)
                else -> type
            }
        }
    }
}
