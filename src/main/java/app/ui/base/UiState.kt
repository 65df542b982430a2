package app.ui.base

/**
 * The screen states of the view models; the same base as [ComposeStableHolder].
 */
typealias UiState = ComposeStableHolder
