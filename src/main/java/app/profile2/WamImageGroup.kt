/*
 * Groups a list of profile images under a single name.
 */
package app.profile2

data class WamImageGroup(val name: String, val images: List<NewWamProfileImage>)
