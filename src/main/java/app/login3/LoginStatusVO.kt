package app.login3

/**
 * Pairs a login status with an optional error text, which may be null.
 */
data class LoginStatusVO (
    val status: LoginStatus,
    val error:String?
)
