package app.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.match.MatchStatisticsVO
import statistics.footballStatistics
import app.navigation.ViewUtils

/**
 * Returns a composable that closes over the match info and fragment, so the caller only supplies
 * onClose.
 */
fun StatsOverlayContent(
    info: MatchStatisticsVO,
    fragment: LiveFragment,
): @Composable (onClose: () -> Unit) -> Unit = { onClose ->
    val activity = fragment.activity
    val isLandscape = activity?.let { ViewUtils.isLandscape(it) } ?: false

    val callbackA = remember(fragment, onClose) { ChainedAction(fragment, onClose) }
    val callbackB = remember(fragment, onClose) { ActionDispatcher(0, fragment, onClose) }

    footballStatistics(info, isLandscape, callbackA, callbackB)
}
