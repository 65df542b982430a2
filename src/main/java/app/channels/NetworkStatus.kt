package app.channels

/**
 * The connection type WifiStatusMonitor reports to its listener and activity.
 */
enum class NetworkStatus {
    WIFI, CELLULAR, NO_INTERNET
}
