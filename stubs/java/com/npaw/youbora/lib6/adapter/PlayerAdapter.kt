// Stand-in for the PlayerAdapter class of NPAW's Youbora lib6 analytics library (no registry reachable here
// serves it): the player a Plugin follows; view starts and stops are logged, as the NPAW service can't be
// reached.
package com.npaw.youbora.lib6.adapter

import com.npaw.youbora.lib6.YouboraLog

open class PlayerAdapter<PlayerT>(var player: PlayerT?) {

    open fun fireStart() {
        YouboraLog.notice("view start")
    }

    open fun fireStop() {
        YouboraLog.notice("view stop")
    }
}
