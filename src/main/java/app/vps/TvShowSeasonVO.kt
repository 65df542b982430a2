/*
 * Groups a season's id, name and number with its list of episodes.
 */
package app.vps

data class TvShowSeasonVO(
    val id: String,
    val name: String,
    val number: String,
    val episodes: List<TvShowEpisodeVO>
)
