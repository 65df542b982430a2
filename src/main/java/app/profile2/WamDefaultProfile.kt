/*
 * Pairs a default profile id with the images it offers.
 */
package app.profile2

data class WamDefaultProfile(val id: String, val profileImages: List<NewWamProfileImage>)
