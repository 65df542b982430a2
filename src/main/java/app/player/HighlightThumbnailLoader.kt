/*
 * Turns a match's highlights into timeline marks for the live player's progress bar. It loads each
 * kept highlight's icon bitmap in turn within this suspend call, then replaces only the highlights
 * field of timelineState.
 */
package app.player

import app.match.MatchStatisticsVO
import app.slider.data.HighlightMarkVo

// ---------------------------------------------------------------------------
// Highlight thumbnail loader
// ---------------------------------------------------------------------------

suspend fun LiveFragment.loadHighlightThumbnails(
    match: MatchStatisticsVO
) {
    val highlights = match.highlights

    // A null timestamp is compared as 0, so it passes only if startDate is below zero; null
    // highlights give an empty list.
    val filtered = highlights
        ?.filter { h ->
            h.visibility?.contains("progressbar") == true &&
                    (h.timestamp ?: 0L) > infoPlayer.startDate
        }
        .orEmpty()

    val results = filtered.map { h ->
        val timestamp = h.timestamp
        val priority = h.priority ?: 10
        val bitmap = loadImageBitmap(requireContext(), h.progressBarIcon.orEmpty())
        HighlightMarkVo(
            timestamp = timestamp,
            priority = priority,
            progressBarIcon = bitmap
        )
    }

    timelineState.value = timelineState.value.copy(highlights = results)
}
