/*
 * Per-profile-type content filter settings; every field is nullable.
 */
package app.profile.model

data class ProfileConfigTypeVO (
    val maxPrLevel: Int?,
    val filterNotRatedContent: Boolean?,
    val vodGenres: List<String>?,
    val channelGenres: List<String>?,
    val filterObviZa: Boolean?
)
