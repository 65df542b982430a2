/*
 * Shows a list of audio or subtitle tracks as RecyclerView rows and keeps exactly one of them
 * flagged as selected. Both a row tap and an outside call to selectByLanguage go through the same
 * selection path. That path clears the old item's flag, sets the new one, rebinds both rows and
 * reports the new track to the listener. The selectedPosition field links binding and selection:
 * binding records where the selected item sits, and selection reads it to find the flag to clear.
 */
package player.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ImageNameBinding
import app.model2.AudioSubtitleInfo
import app.player.BasePlayerFragment

import com.orange.es.orangetv.R

class AudioSubtitleAdapter(private val audioSubtitleList: List<AudioSubtitleInfo>, private val listener: BasePlayerFragment.TrackChangeListener) :
    RecyclerView.Adapter<AudioSubtitleAdapter.AudioSubtitleViewHolder>() {

    /**
     * Starts at 0 until a bound row with a set flag overwrites it. A selection made before then
     * clears item 0's flag, whichever item is really flagged.
     */
    private var selectedPosition: Int = 0

    inner class AudioSubtitleViewHolder(val binding: ImageNameBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioSubtitleViewHolder {
        val binding = DataBindingUtil.inflate<ImageNameBinding>(
            LayoutInflater.from(parent.context), R.layout.item_subtitles, parent, false
        )
        return AudioSubtitleViewHolder(binding)
    }

    fun selectByLanguage(language: String?) {
        // indexOfFirst returns -1 when there is no match, and takeIf turns that into null. If
        // several items share a language, the first one wins. With an empty list index is null, so
        // no list access happens.
        val index = audioSubtitleList.indexOfFirst { it.language == language }.takeIf { it != -1 }
        // "qas" falls back to the "spa" entry when it has no entry of its own
        if (index == null && language == "qas") {
            val index2 = audioSubtitleList.indexOfFirst { it.language == "spa" }.takeIf { it != -1 } ?: return
            // The old flag is cleared before the position moves, so at most one item stays
            // flagged. For example, moving from 2 to 4 rebinds row 2 unbolded and then row 4 in
            // bold.
            audioSubtitleList[selectedPosition].selected = false
            notifyItemChanged(selectedPosition)
            selectedPosition = index2
            audioSubtitleList[selectedPosition].selected = true
            notifyItemChanged(selectedPosition)

            // The listener is also called when the chosen index equals the current one, after the
            // same flag is cleared and set again.
            listener.onTrackChanged(audioSubtitleList[selectedPosition])
        } else if (index != null) {
            audioSubtitleList[selectedPosition].selected = false
            notifyItemChanged(selectedPosition)
            selectedPosition = index
            audioSubtitleList[selectedPosition].selected = true
            notifyItemChanged(selectedPosition)

            listener.onTrackChanged(audioSubtitleList[selectedPosition])
        }
    }

    override fun getItemCount(): Int = audioSubtitleList.size

    override fun onBindViewHolder(holder: AudioSubtitleViewHolder, position: Int) {
        val audioSubscription = audioSubtitleList[position]
        holder.binding.apply {
            name = audioSubscription.name
            if (audioSubscription.selected) {
                // Every bind of a flagged row resyncs the position, so flags set on the list items
                // outside this adapter are picked up.
                selectedPosition = holder.adapterPosition
            }
            selected = audioSubscription.selected
            labelView.setTypeface(null, if (audioSubscription.selected) Typeface.BOLD else Typeface.NORMAL)
            root.setOnClickListener {
                // A row whose language also appears on an earlier row selects that earlier row,
                // because the lookup is by language and not by position.
                selectByLanguage(audioSubscription.language)
            }
        }
    }
}
