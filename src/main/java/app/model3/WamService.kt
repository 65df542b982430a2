/*
 * Immutable value carrying only a service name, compared by that name.
 */
package app.model3

data class WamService(
    val name: String
)
