/*
 * Mutable login response holding a message, cookie and status code, each null until set, with
 * value equality over all three fields.
 */
package app.login2

import app.status.LoginStatus

class WamCompassLogin {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WamCompassLogin) return false

    if (message != other.message) return false
    if (cookie != other.cookie) return false
    if (statusCode != other.statusCode) return false

    return true
  }

  override fun hashCode(): Int {
    var result = message?.hashCode() ?: 0
    result = 31 * result + (cookie?.hashCode() ?: 0)
    // The null-safe hashCode extension returns 0 for a null statusCode, matching the other two
    // fields.
    result = 31 * result + statusCode.hashCode()
    return result
  }

  override fun toString(): String {
    return "WamCompassLogin(message=$message, cookie=$cookie, statusCode=$statusCode)"
  }

  /**
   * These are var fields, so changing one after the object is used as a set element or map key
   * changes its hash.
   */
  var message: String? = null
  var cookie: String? = null
  var statusCode: LoginStatus? = null
}
