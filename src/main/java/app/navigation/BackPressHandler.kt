package app.navigation

/**
 * Activity told about cast and network session changes.
 */
interface BackPressHandler {
    fun onCastStopped()

    fun onCastDisconnected()

    fun onSessionEnded()

    fun onSessionResumed()
}
