package ui.components.generic

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

// Page content for the horizontal pager: renders the item at the current page index
internal fun genericHorizontalPagerContent(items: List<PageData>): @Composable PagerScope.(page: Int) -> Unit =
    { page ->
        items[page].content()
    }
