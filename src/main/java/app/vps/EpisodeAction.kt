package app.vps

/**
 * What playing an episode takes: the series mapper picks one per episode and a successful order
 * turns PLAY_WITH_ORDER into PLAY.
 */
enum class EpisodeAction {
    PLAY, RESUME, NEED_SUBSCRIPTION, PLAY_WITH_ORDER
}
