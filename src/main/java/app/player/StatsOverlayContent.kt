/*
 * Builds the football statistics overlay for a live fragment as a composable that takes a close
 * action. Its layout follows the screen orientation, and its two callbacks are remembered, so they
 * are rebuilt only when the fragment or onClose changes.
 */
package app.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.match.MatchStatisticsVO
import app.model2.ContentType
import app.statistics.ui.FootballStatisticsComponent as footballStatistics
import app.navigation.ViewUtils

fun StatsOverlayContent(
    info: MatchStatisticsVO,
    fragment: LiveFragment,
): @Composable (onClose: () -> Unit) -> Unit = { onClose ->
    val activity = fragment.activity
    val isLandscape = activity?.let { ViewUtils.isLandscape(it) } ?: false

    val callbackA = remember(fragment, onClose) { ChainedAction(fragment, onClose) }
    // As ActionDispatcher's case 0: a highlight is played from its time, and the overlay closes.
    val callbackB = remember(fragment, onClose) {
        { highlight: MatchStatisticsVO.HighlightVO ->
            val timestamp = highlight.timestamp
            // With no timestamp nothing happens, and the overlay stays open.
            if (timestamp != null) {
                fragment.trackFootballStatsClick(highlight.displayName.orEmpty())
                // The offset here is taken from startDate: 5000 minus 2000 gives a seek position
                // of 3000.
                val seekPosition = timestamp - fragment.infoPlayer.startDate
                if (fragment.infoPlayer.contentType == ContentType.STOV) fragment.player.seekTo(seekPosition.toInt()) else fragment.startStartOver(seekPosition)
                onClose()
            }
        }
    }

    footballStatistics(info, isLandscape, callbackA, callbackB)
}
