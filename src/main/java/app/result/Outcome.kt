/*
 * Two-case result that carries a message string on either success or failure.
 */
package app.result

sealed class Outcome {
    data class Success(val message: String) : Outcome()
    data class Failure(val message: String) : Outcome()
}
