/*
 * Logs the user out and resets local data. performLogout logs out of WasABI and reloads the user
 * configuration. It then fetches a fresh channel list through the loader, stores it in the channel
 * repository and deletes every stored recording.
 */
package app.playback

import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.repository.ChannelRepository
import com.orange.es.wasabi.repository.IRecordingsRepository

class LogoutAndClearAction(private val repository: ChannelRepository, private val repositoryRecordings: IRecordingsRepository) : AsyncUseCase<Any?, Any?>() {
    data class Params(val dcsParams: AppDcsParams, val vortex: ChannelListLoader)

    override suspend fun execute(params: Any?) {
        params as Params
        performLogout(params)
    }

    /**
     * The steps run in order. If one throws, the later ones are skipped, so recordings are deleted
     * only after the channel list has been updated.
     */
    suspend fun performLogout(params: Params) {
        WasABI.logout(params.dcsParams)
        WasABI.getUserConfig(params.dcsParams)
        val channelList = params.vortex.fetchChannelList()
        repository.updateChannelList(channelList)
        repositoryRecordings.deleteAllRecordings()
    }
}
