/*
 * Wraps a single code string as an immutable value, compared by that code.
 */
package app.model3

data class WamUpdatePin(
    val code: String,
)
