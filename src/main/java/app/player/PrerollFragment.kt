/*
 * A player screen for preroll content that asks the shared view model to play the preroll
 * attachment for the current item's id once views are set up. Going back only passes infoPlayer to
 * the navigator, if one is set.
 */
package app.player

import com.orange.es.orangetv.R
import com.telvanex.voplayer.VOPlayer
import databinding.FragmentPrerollBinding
import app.databinding.PlayerLayoutBinding
import app.model2.ContentType
import app.model2.ContentTypeMapper

class PrerollFragment : BasePlayerFragment<FragmentPrerollBinding>() {
    companion object {}

    override fun getLayoutId(): Int = R.layout.fragment_preroll
    /**
     * Progress updates here, and scrubbing thumbnails below, are turned off by empty overrides.
     */
    override fun startProgressUpdates() {}

    override fun initViews2() {

        viewModel.startAttachmentPlayback(
            contentType = ContentType.PREROLL,
            id = infoPlayer.id,
            sourceType = ContentTypeMapper.toTypeString(ContentType.PREROLL)
        )

    }

    override val commonLayout: PlayerLayoutBinding get() = binding.promoCommonLayout

    override fun goBack() {
        navigator?.updatePlayerInfo(infoPlayer)
    }

    override fun onScrubbingBitmap(scrubbingBitmap: VOPlayer.ScrubbingBitmap) {}
}
