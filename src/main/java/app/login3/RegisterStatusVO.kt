package app.login3

/**
 * Unlike LoginStatusVO, the error here is never null.
 */
data class RegisterStatusVO(
    val status: RegisterStatus,
    val error:String
)
