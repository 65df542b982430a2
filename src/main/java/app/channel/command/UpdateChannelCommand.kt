package app.channel.command

import app.async.UseCase
import app.channel.favorite.ToggleChannelFavorite
import app.result2.Result2

/**
 * Marks a channel as favourite, or removes the mark, through the favourite toggle.
 */
class UpdateChannelCommand(private val toggleChannelFavorite: ToggleChannelFavorite) :
    UseCase<UpdateChannelCommand.UpdateChannelParams, Boolean>() {

    data class UpdateChannelParams(val channelId: String)

    override suspend fun perform(params: UpdateChannelParams): Result2<Boolean> =
        toggleChannelFavorite.run(ToggleChannelFavorite.Params(params.channelId))
}
