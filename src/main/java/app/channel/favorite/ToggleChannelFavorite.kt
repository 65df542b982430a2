/*
 * Flips a channel's favourite state. It reads the current favourite ids from the old repository
 * and adds or removes the requested id. It sends that whole list through ChannelApi, then sets the
 * opposite flag in the old repository.
 */
package app.channel.favorite

import app.api2.ChannelApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.repository.ChannelRepository

class ToggleChannelFavorite(
    private val repository: ChannelApi,
    private val oldRepository: ChannelRepository
) : SuspendUseCase<Boolean, ToggleChannelFavorite.Params> {

    override suspend fun run(params: Params): Result2<Boolean> {

        // Current favourites from the old repository, toggled for the requested channel
        val favoriteList = oldRepository.getChannelList()
            .filter { it.isFav }
            .map { it.id }
            .toMutableList()
        val favoriteId = params.channelExternalId
        // Membership decides the direction of the toggle; if an id appears twice, remove drops
        // only its first copy.
        val isFavorite = favoriteList.contains(favoriteId)

        if (isFavorite) {
            favoriteList.remove(favoriteId)
        } else {
            favoriteList.add(favoriteId)
        }

        repository.updateProfileChannelList(favoriteList)

        val result = oldRepository.setChannelFavorite(favoriteId, !isFavorite)
        // Success wraps whatever setChannelFavorite returned; this method never builds a failure
        // result itself.
        return Result2.Success(result)
    }

    data class Params(val channelExternalId: String)
}
