/*
 * Reacts to player responses. The constructor carries a mode plus two untyped context values whose
 * meaning depends on that mode. In mode 0 they are the program and its view model: a successful
 * live-player response is mapped to a player object and started on the view model's scope. In
 * other modes they are a sheet state and a callback, handed together with the thrown error to a
 * library function.
 */
package app.epg

import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.SheetState
import androidx.lifecycle.viewModelScope
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.wasabi.dcs.model.DMBasic
import com.orange.es.wasabi.model.WAMLivePlayerInfo
import com.orange.es.wasabi.model.WAMLivePlayerStatusCode
import com.orange.es.wasabi.util.WasABIResponse
import kotlinx.coroutines.launch
import mappers.PlayerVOMapper

class PlayerResponseHandler(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {
    /**
     * Runs the handler selected by [mode].
     */
    override fun invoke(
        p1: Any?
    ): Any? {
        when (mode) {
            0 -> {
                val it = p1 as WasABIResponse<*, *>
                val requestStatus = it.requestStatus as WAMLivePlayerStatusCode
                // Only ordinal 0 of the status enum is acted on. Any other status returns Unit
                // without starting playback.
                if (requestStatus.ordinal == 0) {
                    val model = it.model as WAMLivePlayerInfo
                    val epgProgramVO = first as EpgProgramVO
                    val channelId = epgProgramVO.channelId
                    val viewModel = second as EpgProgramViewModel
                    val playerConfig = viewModel.playerConfig
                    // With no player config, the mapper receives an empty source-type list.
                    val sourceTypes = playerConfig?.sourceTypes ?: emptyList<DMBasic.SourceType>()
                    val playerVO = PlayerVOMapper.toPlayerVO(model, "LIVE", channelId, sourceTypes)
                    viewModel.viewModelScope.launch {
                        PlayerStartCoroutine(viewModel, playerVO).invoke()
                    }
                }
                return Unit
            }
            else -> {
                val th = p1 as Throwable
                return ModalBottomSheetKt.k(
                    first as SheetState,
                    second as () -> Unit,
                    th
                )
            }
        }
    }
}
