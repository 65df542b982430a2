/*
 * Records one outbound service call: its receiver, function, arguments, encoded form and a fixed
 * copy of the service names.
 */
package app.zipline.bridge

import app.zipline.bridge.g_2
import app.zipline.bridge.j

internal class ServiceCall(
  serviceName: String,
  val receiver: j,
  private val function: g_2<*>,
  val args: List<*>,
  val encodedCall: String,
  serviceNames: MutableList<String>,
) {
  /**
   * toList copies the caller's mutable list, so later changes to that list do not appear here.
   */
  val serviceNames = serviceNames.toList()

  /**
   * The text leaves out encodedCall and serviceNames.
   */
  override fun toString(): String {
    return buildString {
      append("Call(receiver=")
      append(receiver)
      append(", function=")
      append(function.a())
      append(", args=")
      append(args)
      append(")")
    }
  }
}
