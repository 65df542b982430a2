/*
 * Pairs a page title with the composable content that page shows.
 */
package ui.components.generic

import androidx.compose.runtime.Composable

data class PageData(val title: String, val content: @Composable () -> Unit)
