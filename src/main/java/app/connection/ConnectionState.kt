package app.connection

/**
 * A connection outcome: the cast session's state, and the end of the splash start (CONNECT opens
 * the main screen, CONNECTING the login's first-install steps, DISCONNECT the login form,
 * NO_CONNECTION the no-connection screen).
 */
enum class ConnectionState {
    CONNECT,
    CONNECTING,
    DISCONNECT,
    NO_CONNECTION
}
