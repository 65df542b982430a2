/*
 * A RecyclerView for the program guide that detects taps itself while still passing every touch to
 * normal scrolling. It records where a touch starts and marks the gesture as moved once a vertical
 * drag passes the threshold. On release it calls performClick only if the gesture never moved.
 * performClick flashes selectedItemView's background for 100 ms, then either asks
 * pinScreenListener for a PIN screen when ProgramLock reports epgProgram's parental level as
 * locked, or hands epgProgram to a ProgramClickHandler. It acts on whatever selectedItemView and
 * epgProgram hold at the moment of the tap, so both must be set beforehand.
 */
package com.orange.es.orangetv.presentation.view.feature.epg.component

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ca.GetLivePlayerInfoUseCase
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.wasabi.util.notNull
import ea.ProgramLock
import ha.BackgroundRestorer
import ha.NavigationItemListener
import ha.PinScreenListener
import ha.ProgramInfoListener
import ub.ProgramClickHandler

class CustomEpgRecyclerView
@JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {

    // Program the next tap acts on; when null, the lock check in performClick is skipped.
    var epgProgram: EpgProgramVO? = null

    var selectedItemView: View? = null
    var binding: GetLivePlayerInfoUseCase? = null
    var navigationItemListener: NavigationItemListener? = null
    // Y of the last ACTION_DOWN, the reference point every ACTION_MOVE compares against.
    private var touchStartY = 0F
    private var moved: Boolean = false
    private var velocityTracker : VelocityTracker? = null
    var programInfoListener: ProgramInfoListener? = null
    var pinScreenListener: PinScreenListener? = null



    fun setUserLogged(boolean: Boolean) {

    }

    // The event always reaches super.onTouchEvent afterwards, so scrolling and flinging work
    // alongside the tap detection. Example: a down at y=200 and a move to y=240 leaves moved
    // false, because the move is within 50. A move to y=260 sets it true. A later move back to
    // y=230 clears it again, since each ACTION_MOVE overwrites the flag.
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        ev.notNull {
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartY = it.y
                    moved = false
                    val dx = it.x
                    // A tracker left from an earlier gesture is cleared so its samples do not mix
                    // with this one; if there is none, one is obtained.
                    if (velocityTracker != null) {
                        velocityTracker?.clear()
                    }
                    velocityTracker = velocityTracker ?: VelocityTracker.obtain()
                    velocityTracker?.addMovement(ev)
                }
                MotionEvent.ACTION_MOVE -> {
                    // A vertical drag of more than 50px counts as a scroll, not a click
                    moved = touchStartY > it.y + 50 || touchStartY < it.y - 50
                }
                MotionEvent.ACTION_UP -> {
                    // Only a touch that never moved past the threshold counts as a click; moved is
                    // cleared on ACTION_DOWN and set by the last ACTION_MOVE.
                    if (!moved) {
                        performClick()
                    }
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun performClick(): Boolean {
        // Briefly highlight the selected item, then restore its normal background
        selectedItemView?.let { view ->
            ContextCompat.getDrawable(context, R.drawable.background_epg_program)?.let { background ->
                view.context?.apply {
                    view.setBackgroundColor(ContextCompat.getColor(this, R.color.custom_white_alpha))
                }
                // BackgroundRestorer is invoked as a function after 100 ms on the main looper and
                // puts back the program background fetched above.
                BackgroundRestorer(view, background).let { runnable ->
                    Handler(Looper.getMainLooper()).postDelayed({ runnable() }, 100)
                }
            }
        }
        // A locked program opens the PIN screen and passes it the program's locked flag; otherwise
        // the program goes to ProgramClickHandler.
        if(epgProgram != null && epgProgram?.let { ProgramLock.isLocked(it.parentalLevel)  }!!) {
            pinScreenListener?.showPinScreen(epgProgram != null && epgProgram?.locked!!)
        } else epgProgram.notNull(ProgramClickHandler(this))
        return super.performClick()
    }
}
