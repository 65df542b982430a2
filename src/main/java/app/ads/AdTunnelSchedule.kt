package app.ads

import com.telvanex.voplayer.VOPlayer

/**
 * The ad breaks stitched into a stream, in player time. Content positions leave the breaks out, so
 * seeks, resume points and the shown progress skip over them.
 */
class AdTunnelSchedule(information: Array<VOPlayer.AdTunnelInformation>) {
    val tunnels: List<AdTunnel> = information.map { AdTunnel(it.startPosition, it.totalDuration) }
        .sortedBy { it.startPositionMs }

    /** Player position of a content position: the breaks that start before it are added. */
    fun toPlayerPosition(contentPosition: Int): Int {
        var position = contentPosition
        for (tunnel in tunnels) {
            if (tunnel.startPositionMs < position) position += tunnel.durationMs else break
        }
        return position
    }

    /** Content position of a player position; inside a break it is the break's start. */
    fun toContentPosition(playerPosition: Int): Int {
        var played = 0
        for (tunnel in tunnels) {
            if (tunnel.startPositionMs >= playerPosition) break
            played += minOf(tunnel.durationMs, playerPosition - tunnel.startPositionMs)
        }
        return playerPosition - played
    }
}
