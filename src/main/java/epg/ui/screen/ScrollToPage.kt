/*
 * Jumps the pager straight to page with no animation, suspending until the scroll finishes.
 */
package epg.ui.screen

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPage(pagerState: PagerState, page: Int) {
    pagerState.scrollToPage(page)
}
