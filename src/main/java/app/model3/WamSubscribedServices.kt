/*
 * Wraps a list of services; equality compares list contents in order.
 */
package app.model3

data class WamSubscribedServices(
    val services: List<WamService>,
)
