/*
 * Carries a message, a status and a profile id that may be null.
 */
package app.profile2

data class WamCreateProfile(val message: String, val status: String, val profileId: String?) {
}
