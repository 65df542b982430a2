/*
 * Produces one program tile per channel of the user's profile, showing what that channel airs now.
 * The channel repository supplies the profile list, the full channel list and each channel's
 * current program. Results are always wrapped in Success, so repository exceptions propagate to
 * the caller.
 */
package app.catalog.usecase

import app.content.tile.ContentTile
import app.result2.Result2
import program.ProgramTile
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.repository.ChannelRepository
import app.action.ActionType
import app.metrics.PlatformImage
import app.model.ParentalRating
import app.wam.WamContentAction
import subscription.Subscription

/**
 * Use case for loading current programs from channels that are in the user's profile.
 */
class CurrentProgramsUseCase(
    private val channelRepository: ChannelRepository
) : SuspendUseCase<List<ContentTile>, Unit> {

    override suspend fun run(params: Unit): Result2<List<ContentTile>> {
        return loadCurrentPrograms()
    }

    private suspend fun loadCurrentPrograms(): Result2<List<ContentTile>> {
        // Profile channels are matched by externalId against the full list's id, so both must use
        // the same identifier scheme.
        val profileChannelIds = channelRepository.getProfileChannelList().map { it.externalId }
        val channelList = channelRepository.getChannelList()
        val list = mutableListOf<ContentTile>()
        // Tiles follow the order of the full channel list, not the profile list, and programs are
        // fetched one channel at a time; a profile id absent from the full list yields no tile.
        channelList.filter { channel -> channel.id in profileChannelIds }.forEach { channel ->
            val program = channelRepository.getCurrentProgramForChannelNow(
                channel.id,
                System.currentTimeMillis(),
                WasABI.wamConfig.verticalEPGService.rowEpgWindowMsec
            )
            // Each tile carries program times, ids and description, the channel logo, a parental
            // rating from the program's level, and subscription data; a missing NRS id gives a
            // subscribe action with an empty id.
            list.add(
                ProgramTile(
                    program.name,
                    PlatformImage(program.imageUrl, backgroundColor = null),
                    if (channel.isSubscribed) WamContentAction(
                        program.externalChannelId,
                        ActionType.PLAY_CHANNEL,
                        null,
                        null
                    ) else WamContentAction(
                        channel.NRS_External_ID
                            ?: "", ActionType.SUBSCRIBE,
                        null,
                        null
                    ), // Subscribed channels are played, the others lead to subscription
                    program.startDate,
                    program.endDate,
                    program.externalChannelId,
                    program.id,
                    PlatformImage(channel.logo, backgroundColor = null),
                    program.description,
                    emptyList(),
                    ParentalRating(program.parentalLevel),
                    null,
                    null,
                    emptyList(),
                    Subscription(
                        nrsExternalId = channel.NRS_External_ID,
                        isSubscribed = channel.isSubscribed
                    )
                )
            )
        }
        return Result2.Success(list)
    }
}
