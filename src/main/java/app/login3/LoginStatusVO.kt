/*
 * Pairs a login status kind with an optional error message.
 */
package app.login3

import login3.LoginStatusKind

data class LoginStatusVO (
    val status: LoginStatusKind,
    val error:String?
)
