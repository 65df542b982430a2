/*
 * Extensions for a kids check on a profile type and for parsing a string into a ViewSource.
 */
package app.intent

import app.content.ViewSource
import app.profile2.WamProfileList

public val WamProfileList.WamProfile.isKids: Boolean?
    get() {
        val profileType = type
        // The result is null when the profile has no type. Otherwise it is a case-sensitive check
        // for "kids".
        return profileType?.let {
            profileType.contains("kids")
        }
    }

public fun String.toViewSource(): ViewSource? {
    // Lowercasing and swapping underscores for hyphens lets "PERSONAL_RECORDING" match RECORDING.
    // Any view source in the else branch never matches, because its reference is null.
    val comparableViewSource = lowercase().replace("_", "-")

    return ViewSource.values()
        .firstOrNull { viewSource ->
            val referenceViewSource = when (viewSource) {
                ViewSource.ON_AIR -> ""
                ViewSource.VOD -> ""
                ViewSource.RECORDING -> "personal-recording"
                else -> null
            }

            referenceViewSource == comparableViewSource
        }
}
