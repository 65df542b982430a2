package login3

/** What the login screen does with a login status: go on, register the terminal, or show an error. */
enum class LoginStatusKind {
    SUCCESS,
    TERMINAL,
    ERROR,
    INVALID_APP
}
