package app.login3

/** Where the login screen goes once the start-up steps after a login are done. */
enum class InitAppEvent {
    Home,
    PinConfig
}
