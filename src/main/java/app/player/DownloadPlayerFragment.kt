/*
 * Plays a downloaded item from local storage. On restore it starts an embedded HTTP server on port
 * 8889 over the app's Videos folder, then wires the seek bar, touch handling and toolbar. When
 * playback ends it stops that server again. The seek bar works in percent of duration, and seeking
 * turns that percentage back into milliseconds both for frame previews and for the final seek.
 * isScrubbing is shared by the preview callback, the seek finish and the progress updates to
 * choose which label shows the current position.
 */
package app.player

import androidx.constraintlayout.widget.ConstraintLayout
import app.api.ItemMenuVO
import app.channels.ContentType
import app.channels.formatHms
import app.channels.hasPictureInPicture
import app.databinding.SubtitlesAudioLayoutBinding
import app.databinding.PlayerLayoutBinding
import app.databinding.PlayerScrubbingBaseBinding
import app.navigation.setVisible
import app.player.viewmodel.PlayerViewModel
import app.streaming.MediaServerHolder
import com.orange.es.orangetv.R
import com.telvanex.vodownloader.NanoHTTPD
import com.telvanex.voplayer.VOPlayer
import okhttp3.internal.toImmutableList
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class DownloadPlayerFragment : BasePlayerFragment<PlayerScrubbingBaseBinding>() {

    private val playerViewModel by viewModel<PlayerViewModel>()
    /**
     * Replaced in onRestored and its server cleared in reportPlaybackEnd.
     */
    private var mediaServerHolder: MediaServerHolder? = null
    /**
     * True while a scrub preview bitmap is on screen; startProgressUpdates reads it to pick the
     * position label.
     */
    private var isScrubbing = false


    override fun onBindingReady() {
        super.onBindingReady()
        // onTapped flips this flag, and controls and seek buttons are shown whenever it ends up
        // false.
        binding.enabled = false
    }

    override fun createSaveLayout(): SubtitlesAudioLayoutBinding {
        return binding.subtitlesAudio
    }

    override fun getLayoutId(): Int = R.layout.fragment_download_player

    override val commonLayout: PlayerLayoutBinding get() = binding.playerCommon

    override fun initViews2() {
        // Loads the download record for the id carried in infoPlayer.
        viewModel.getDownload(infoPlayer.id)
    }

    override fun onRestored() {
        val context = requireContext()
        // The holder is replaced on every restore; a server is created below only if the new
        // holder has none.
        mediaServerHolder = MediaServerHolder()
        if (mediaServerHolder?.server == null) {
            try {
                val directory = context.filesDir
                val videosPath = directory?.absolutePath + "/Videos"
                val videosFolder: File = File(videosPath)
                // Serves files from the Videos folder under the app's files directory; a failure
                // here is only printed, leaving the server null.
                val server = NanoHTTPD(8889, videosFolder)
                mediaServerHolder?.server = server
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onRestored()
        binding.progressBar.setOnSeekBarChangeListener(seekBarListener)
        binding.root.setOnTouchListener(this)
        binding.name = infoPlayer.title
        binding.subtitle = infoPlayer.subTitle

        // Subtitles are always offered; the PIP entry is added only when the package manager
        // reports picture-in-picture support.
        val menuItems = mutableListOf(ItemMenuVO(0, "subtitles", null, ContentType.SUBTITLES, true, true))
        val packageManager = activity?.packageManager
        if (packageManager != null && packageManager.hasPictureInPicture)
            menuItems.add(ItemMenuVO(1, "PIP", null, ContentType.PIP, true, true))
        setupToolbar(menuItems.toImmutableList())

        resetHideTimer()

        binding.playerCommon.pauseButton.setVisible(true)

    }

    override fun onScrubbingBitmap(scrubbingBitmap: VOPlayer.ScrubbingBitmap) {
        val binding = binding
        val bitmap = scrubbingBitmap.bitmap
        // A null bitmap means the preview ended, so the card is hidden and the seek buttons
        // return.
        if(bitmap != null) {
            isScrubbing = true
            val card = binding.scrubCard
            val layoutParams = card.layoutParams as ConstraintLayout.LayoutParams
            setSeekButtonsVisible(false)
            binding.scrubImage.setImageBitmap(bitmap)
            binding.scrubCard.setVisible(true)
            binding.scrubTitle.setVisible(false)
            val bar = binding.progressBar
            // Room the card can travel, so its right edge stays within the bar.
            val progressWidth = bar.width - card.width
            val progressDuration = player.duration
            // Position 30000 of duration 120000 gives 25.0; a zero or negative duration gives 0.
            val percentage = if(progressDuration > 0) {
                (scrubbingBitmap.position.toFloat() / progressDuration.toFloat() * 100.0f).coerceIn(0.0f, 100.0f)
            }
            else {
                0.0f
            }
            // The percentage is divided by bar.max, so with max 100 a value of 25 places the card
            // at a quarter of progressWidth.
            layoutParams.leftMargin = ((percentage /
                        bar.max) * progressWidth).toInt()
            card.layoutParams = layoutParams
        }
        else {
            isScrubbing = false
            binding.scrubCard.setVisible(false)
            setSeekButtonsVisible(true)
        }
    }
    
    override fun onSeekProgress(progress: Int) {
        val binding = binding
        val player = player
        // Progress 40 on a 600000 ms duration requests a frame at 240000 ms.
        val seekPositionMs = (progress / 100f) * player.duration
        player.requestFrameAt(seekPositionMs.toInt())
    }

    override fun onTapped() {
        val binding = binding
        binding.enabled = binding.enabled == false
        setControlsVisible(binding.enabled == false)
        setSeekButtonsVisible(binding.enabled == false)
        // Each tap also resets the preview area to the title view with the current position.
        binding.scrubCard.setVisible(false)
        binding.scrubTitle.setVisible(true)
        binding.scrubDuration.text = formatHms(player.currentPosition)
    }

    override fun onSeekFinished(progress: Int) {
        val binding = binding
        val player = player
        isScrubbing = false
        binding.scrubCard.setVisible(false)
        binding.scrubTitle.setVisible(true)
        val seekPositionMs = (progress / 100f) * player.duration
        // Uses the same percent-to-milliseconds conversion as onSeekProgress, then ends the
        // preview.
        player.seekTo(seekPositionMs.toInt())
    }

    override fun onPlaybackStart() {
        startProgressUpdates()
        // Set after the first update, so the total duration replaces the remaining-time title
        // until the next update.
        binding.title = formatHms(player.duration)
        super.onPlaybackStart()
    }

    override fun onPlaybackError() {
        player
    }

    override fun startProgressUpdates() {
            val player = player

            // A zero duration skips the bar to avoid dividing by zero; 45000 of 180000 gives 25.
            if (player.duration != 0L) {
                binding.progressBar.progress = ((player.currentPosition * 100)/player.duration).toInt()
            }

            // The title shows remaining time with a leading minus sign.
            binding.setTitle(
                "-" + formatHms(player.duration - player.currentPosition)
            )

            if (isScrubbing){
                binding.progressLabel.text = formatHms(player.currentPosition)
            } else {
                binding.scrubDuration.text = formatHms(player.currentPosition)
            }
        super.startProgressUpdates()
        return
    }

    override fun reportPlaybackEnd() {
        mediaServerHolder?.let {
            try {
                // A failing stop is only printed, and the reference is cleared either way before
                // the base class ends playback.
                it.server?.stop()
            }
            catch (e : Exception)
            {
                e.printStackTrace()
            }
            it.server = null
        }
        super.reportPlaybackEnd()
    }

    companion object
}
