/*
 * Capture-free Function1 that maps a UI state by caseIndex. Cases 0, 1 and 3 return unchanged
 * copies, case 2 returns its input cast to Result2, case 4 marks the devices state as loading, and
 * any other index sets extraInfoType to CHANNELS. The input must be of the type its case casts to,
 * or a ClassCastException follows.
 */
package devices

import app.device.DevicesUiState
import app.result2.Result2
import profile.pin.ProfileSelectionUiState
import ui.ExtraInfoType
import ui.SettingsDetailUiState
import downloads.ui.DownloadsUiState
import recoverpassword.RecoverPasswordUiState

// Shared one-argument lambda without captured state; the body is chosen by caseIndex.
class StateResetLambda(val caseIndex: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val state = input as RecoverPasswordUiState
                // copy() with no arguments returns a new instance equal to the input.
                state.copy()
            }
            1 -> {
                val state = input as DownloadsUiState
                state.copy()
            }
            2 -> input as Result2<*>
            3 -> {
                val state = input as ProfileSelectionUiState
                state.copy()
            }
            4 -> {
                val state = input as DevicesUiState
                state.copy(isLoading = true)
            }
            else -> {
                val state = input as SettingsDetailUiState
                state.copy(extraInfoType = ExtraInfoType.CHANNELS)
            }
        }
    }
}
