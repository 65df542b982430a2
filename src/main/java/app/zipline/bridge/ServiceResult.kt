/*
 * Holds a call's decoded result together with a copied list of service names.
 */
package app.zipline.bridge

internal class ServiceResult(
  val result: Any?,
  encodedResult: String,
  serviceNames: List<String>,
) {
  val serviceNames = serviceNames.toList()
}
