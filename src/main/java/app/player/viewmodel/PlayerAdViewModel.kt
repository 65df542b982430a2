/*
 * Loads a player ad image by id and exposes it read-only through adImageLiveData, which returns
 * the same object as playerAdImageSource.
 */
package app.player.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.playback.AdImageFetcher
import app.vo.PlayerAdImage
import app.ui.base.BaseViewModel

class PlayerAdViewModel(
    getPlayerAdImageUseCase : AdImageFetcher
) : BaseViewModel()
{
    private val playerAdImageUseCase = getPlayerAdImageUseCase

    val playerAdImageSource: MutableLiveData<PlayerAdImage> by lazy { MutableLiveData<PlayerAdImage>() }
    val adImageLiveData: LiveData<PlayerAdImage> get() = playerAdImageSource

    /** Fetches the image page and posts its image and how long it shows. */
    fun loadAdImage(adImageId: String) {
        // Only the URL and the duration are kept, and each load replaces the image set before.
        playerAdImageUseCase.execute(viewModelScope, AdImageFetcher.AdImageParams(adImageId)) {
            playerAdImageSource.value = PlayerAdImage(it.imageUrl, it.duration)
        }
    }
}
