package app.navigation

/**
 * Splash host: exit confirmation and deep link outcomes.
 */
interface AnchorSyncEffect {
    fun onConfirmExit()

    fun onDeepLinkFallback()

    fun onRetryDeepLink()
}
