package app.navigation

import app.vps.EpisodeModelVO

/**
 * Receives the episode picked in the player's next-episode card.
 */
interface ProgressModel {
    fun onEpisodeSelected(episodeModelVO: EpisodeModelVO)

    fun onClick(episodeModelVO: EpisodeModelVO?) {
        episodeModelVO?.let { onEpisodeSelected(it) }
    }
}
