/*
 * Immutable snapshot of the device screen: a loading flag, optional error text, the current mode,
 * the device list and the terminal name.
 */
package app.device

import androidx.compose.runtime.Immutable
import app.ui.base.ComposeStableHolder
import com.orange.es.orangetv.presentation.view.feature.settings.model.DeviceVO

@Immutable
data class DevicesUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val mode: DevicesMode = DevicesMode.REGISTER,
    val devices: List<DeviceVO> = emptyList(),
    val terminalName: String = "") : ComposeStableHolder()
