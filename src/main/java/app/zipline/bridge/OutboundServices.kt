/*
 * Gathers outbound services and closes them together the first time close() is called; later calls
 * do nothing.
 */
package app.zipline.bridge

import c0.e0_2

internal class OutboundServices : AutoCloseable {
  val services = mutableSetOf<e0_2>()
  var closed = false

  override fun close() {
    if (!closed) {
      closed = true
      // The set is copied and then cleared before the loop runs.
      val servicesArray = services.toTypedArray()
      services.clear()
      for (service in servicesArray) {
        service.d.d(service).close()
      }
    }
  }
}
