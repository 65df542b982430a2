/*
 * Holds a url and its parameters string as an immutable value with data-class equality.
 */
package app.resource

data class NonLinearResource(
        val url: String,
        val parameters: String
)
