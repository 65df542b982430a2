package app.terminal2

/** Where the app opens after a login: home, or the first-install steps (PIN setup). */
enum class StartScreen {
    FIRST_INSTALL,
    HOME
}
