/*
 * Name and value pair for a profile property; both may be null.
 */
package app.profile.model

data class ProfilePropertyVO (
    val name: String?,
    val value: String?
)
