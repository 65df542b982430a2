/*
 * Holds one member's names, main-member flag, PIN, identifiers and email as an immutable value.
 */
package app.model3

data class WamMember(
    val responseElementType: String,
    val firstName: String,
    val lastName: String,
    val isMainMember: Boolean,
    val pin: String,
    val externalId: String,
    val id: Long,
    val email: String
)
