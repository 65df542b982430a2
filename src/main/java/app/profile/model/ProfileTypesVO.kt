/*
 * Config settings for the general, kids7 and kids12 profile types.
 */
package app.profile.model

data class ProfileTypesVO (
    val general: ProfileConfigTypeVO?,
    val kids7: ProfileConfigTypeVO?,
    val kids12: ProfileConfigTypeVO?
)
