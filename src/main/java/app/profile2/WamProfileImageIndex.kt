/*
 * Bundles image groups for adding profiles and categories, plus default profiles.
 */
package app.profile2

data class WamProfileImageIndex(
    val addProfiles: List<WamImageGroup>,
    val defaultProfiles: List<WamDefaultProfile>,
    val categories: List<WamImageGroup>
) {
}
