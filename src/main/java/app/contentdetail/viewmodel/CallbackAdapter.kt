package app.contentdetail.viewmodel

import androidx.lifecycle.viewModelScope
import app.content.ActionItem
import app.playback.ChannelDataFetcher
import app.profile2.WamProfileList
import app.result2.Result2
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.wasabi.model.WAMProgram2
import epg.toEpgProgram
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import wam.model.WamEpgAlert

/**
 * Returns a callback that fetches channel data for the program's channel, then the selected
 * profile, and hands the program, with its alert mark, to the producer.
 */
internal fun ProgramResultHandler.CallbackAdapter(
    viewModel: ContentDetailViewModel,
    program: WAMProgram2,
    producer: ProducerScope<EpgProgramVO>
) = { item: ActionItem? ->
    viewModel.getChannelDataUseCase.execute(
        scope = viewModel.viewModelScope,
        params = ChannelDataFetcher.Params(program.externalChannelId),
    ) { channel ->
        viewModel.getSelectedProfileUseCase.execute(viewModel.viewModelScope, Unit) { result ->
            // The program is marked as alerted when the profile's alerts setting names it; a missing
            // profile or an unreadable setting means no alert.
            val alerts = (result as? Result2.Success)?.value?.settings?.filterIsInstance<WamProfileList.WamProfileSetting>()
                ?.find { it.name == "settings.epgAlerts" }?.value ?: ""
            val hasAlert = try {
                Json { ignoreUnknownKeys = true; isLenient = true }.decodeFromString(ListSerializer(WamEpgAlert.serializer()), alerts)
                    .any { it.programId == program.id }
            } catch (e: Exception) {
                false
            }
            viewModel.sendEpgProgramToChannel(producer, program.toEpgProgram(channel, item?.order ?: 0, hasAlert))
        }
    }
}
