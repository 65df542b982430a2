/*
 * Routes a click by actionType. With 0, the fragment must be a LiveFragment: a paused stream
 * requests a reference id for the current channel, and a playing one opens the EPG for that
 * channel. Any other value dismisses the fragment as a Style3ZonesNoButtonsFragment.
 */
package app.player

import android.view.View
import androidx.fragment.app.Fragment
import app.eligibility2.Style3ZonesNoButtonsFragment
import com.orange.es.wasabi.util.notNull

class ControlClickListener(private val fragment : Fragment, private val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                // A fragment of another type with actionType 0 makes this cast throw.
                val liveFragment = fragment as LiveFragment
                val isPaused = liveFragment.isPlaybackPaused

                val channel = liveFragment.liveViewModel.channelInfo.value
                if (isPaused) {
                    liveFragment.liveViewModel.getRefId(channel?.channelId)
                }
                else {
                    channel.notNull {
                        liveFragment.goToEpg(it)
                    }
                }

                
            }
            else -> {
                (fragment as Style3ZonesNoButtonsFragment).dismiss()
            }
        }
    }
}
