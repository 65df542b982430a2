package app.player.viewmodel

import androidx.lifecycle.MutableLiveData
import app.playback.AdImageFetcher
import app.ui.base.BaseViewModel

class PlayerAdViewModel(
    getPlayerAdImageUseCase : AdImageFetcher
) : BaseViewModel()
{
    /**
     * Held for ad image loading; playerAdImageSource receives the fetched image.
     */
    private val playerAdImageUseCase = getPlayerAdImageUseCase

    val playerAdImageSource: MutableLiveData<PlayerAdImageVO> by lazy { MutableLiveData<PlayerAdImageVO>() }
}
