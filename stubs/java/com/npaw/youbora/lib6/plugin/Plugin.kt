// Stand-in for the Plugin class of NPAW's Youbora lib6 analytics library (no registry reachable here
// serves it): holds the options and the Infinity session; errors are logged, as the NPAW service can't
// be reached.
package com.npaw.youbora.lib6.plugin

import android.content.Context
import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.adapter.PlayerAdapter
import com.npaw.youbora.lib6.infinity.Infinity

class Plugin(var options: Options, val context: Context) {

    val infinity: Infinity = Infinity()

    /** The player adapter whose views are reported; none is attached until the app sets one. */
    var adapter: PlayerAdapter<*>? = null

    fun fireError(code: String?, message: String?, errorMetadata: String?) {
        YouboraLog.error("error ${code ?: ""}: ${message ?: ""} ${errorMetadata ?: ""}")
    }
}
