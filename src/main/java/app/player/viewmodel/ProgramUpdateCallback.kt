/*
 * For each program it receives, sets the ChannelViewModel ad source to the value oa_2.a returns
 * for that program. It also sets the offline source to the isLive flag fixed at construction.
 */
package app.player.viewmodel

import com.google.android.gms.internal.pal.oa_2
import com.orange.es.wasabi.model.WAMProgram2

class ProgramUpdateCallback(
    private val target: ChannelViewModel,
    private val isLive: Boolean,
) : (WAMProgram2) -> Unit {

    override fun invoke(program: WAMProgram2) {
        target.adSource.value = oa_2.a(program)
        target.offlineSource.value = isLive
    }


}
