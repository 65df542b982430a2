package app.player.viewmodel

import androidx.lifecycle.viewModelScope
import app.channels.AppDcsParams
import app.login.RegisterEvent
import com.orange.es.wasabi.EventCompassType
import com.orange.es.wasabi.WasABI

/**
 * What zappingPostLoop posts while the live player stays on a channel: registers a zapping event
 * for the programme on air with the current profile. Nothing is sent before a programme is known.
 */
class ViewEvent(private val viewModel: ChannelViewModel) : Runnable {

    override fun run() {
        val program = viewModel.channelInfo.value ?: return
        viewModel.registerEventUseCase.executeDefault(
            scope = viewModel.viewModelScope,
            params = RegisterEvent.Params(
                deviceModel = AppDcsParams.INSTANCE.modelExternalId,
                type = EventCompassType.TYPE_ZAPPING.type,
                profileId = WasABI.wamConfig.lastProfileId,
                programId = program.getId().toLongOrNull()
            )
        )
    }
}
