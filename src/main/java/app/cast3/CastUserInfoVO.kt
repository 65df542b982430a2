/*
 * Holds a cast user's name, password, profile id and household id.
 */
package app.cast3

data class CastUserInfoVO(
    val userName: String,
    val password: String,
    val profileId: String,
    val householdId: String
)
