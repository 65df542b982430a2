package ui.slideshow

import androidx.compose.runtime.Composable

/**
 * Adapts the page position and navigation callback to PagerBottomMenu, passing currentPage as
 * selectedIndex.
 */
val slideShowRowLambda: @Composable (Int, Int, (Int) -> Unit) -> Unit =
    { currentPage: Int,
        totalPages: Int,
        goTo: (Int) -> Unit ->

        PagerBottomMenu(
            selectedIndex = currentPage,
            count = totalPages,
            onClick = goTo
        )
    }
