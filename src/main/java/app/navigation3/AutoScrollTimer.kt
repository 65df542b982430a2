/*
 * Runs a three-second countdown with one-second ticks and does nothing until it ends, then scrolls
 * the row's list so its first small horizontal item sits at the top edge.
 */
package app.navigation3

import android.os.CountDownTimer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListScreenBinding
import app.content.model.NavigationRowVO
import app.content.model.SmallHorizontalVO

class AutoScrollTimer(
    val binding: ListScreenBinding,
    val row: NavigationRowVO
) : CountDownTimer(3000, 1000) {

    /**
     * Ticks are ignored; only the end of the countdown acts.
     */
    override fun onTick(millisUntilFinished: Long) {}

    // Scrolls the list to the first small horizontal item when the countdown ends
    override fun onFinish() {
        val scrollIndex = row.items.indexOfFirst {it is SmallHorizontalVO}
        (binding.itemList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            scrollIndex,
            0
        )
    }

}
