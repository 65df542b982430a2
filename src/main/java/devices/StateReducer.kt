/*
 * Produces a new UI state from the current one, with kind choosing the state type and how owner
 * and argument are read. Kind 0 fills password recovery state from a customer record (owner) and a
 * username (argument). Kind 1 puts a per-profile downloads map and a series into downloads state.
 * Any other kind turns a terminal list response (argument) into an ordered device list. Each
 * branch returns the result of copy() on the incoming state.
 */
package devices

import ui.DeviceType
import app.device.DevicesUiState
import recoverpassword.RecoverPasswordUiState
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.settings.model.DeviceVO
import com.orange.es.orangetv.presentation.view.feature.settings.model.RecoverPasswordVO
import com.orange.es.wasabi.model.WAMCustomerInfo
import com.orange.es.wasabi.model.WAMTerminalList
import com.orange.es.wasabi.util.WasABIResponse
import downloads.ui.DownloadsUiState
import download.DownloadItem
import download.SeriesDownloadVO
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO

internal class StateReducer(
    private val kind: Int,
    private val owner: Any,
    private val argument: Any,
): (Any) -> Any {
    /**
     * owner and argument are cast per branch, so invoking with mismatched types throws
     * ClassCastException.
     */
    override fun invoke(param: Any): Any = when (kind) {
        0 -> {
            val uiState = param as RecoverPasswordUiState
            val contact = owner as WAMCustomerInfo

            when {
                // The username is cleared and smsSentCorrectly is set false only when the customer
                // has neither phone numbers nor a document; other fields of the state are kept.
                contact.msisdns.isEmpty() && contact.document.isEmpty() -> {
                    uiState.copy(
                        username = "",
                        smsSentCorrectly = false
                    )
                }
                else -> {
                    val username = argument as String
                    // With one or more numbers the method is SMS_METHOD. With none but a document
                    // it is EMAIL_METHOD, and selectedPhoneNumber below becomes null.
                    val sendMethod = if (contact.msisdns.isNotEmpty()) "SMS_METHOD" else "EMAIL_METHOD"
                    val recoverInfo = RecoverPasswordVO(
                        document = contact.document,
                        emailContact = contact.emailContact,
                        message = contact.message,
                        recoverMethod = sendMethod,
                        username = username,
                        msisdns = contact.msisdns
                    )
                    uiState.copy(
                        recoverPasswordInfo = recoverInfo,
                        selectedPhoneNumber = contact.msisdns.firstOrNull()
                    )
                }
            }
        }
        1 -> {
            val current = param as DownloadsUiState
            // The downloads map is taken whole from owner and is not merged with the current
            // state's downloads.
            val prevDownloads = owner as Map<ProfileVO, List<DownloadItem>>
            val series = argument as SeriesDownloadVO

            current.copy(
                downloads = prevDownloads,
                seriesInfo = series
            )
        }
        else -> {
            val state = param as DevicesUiState
            val response = argument as WasABIResponse<*, *>
            // The terminals come from the response model in argument, not from the incoming state.
            val terminalList = response.model as WAMTerminalList
            // Ordering puts the first set-top box first, then the current device, then the rest in
            // server order. Further set-top boxes stay among the rest and no device appears twice.
            // Example: [PC, STB(current), Tablet] gives [STB, PC, Tablet].
            val stb = terminalList.terminals.firstOrNull { it.category == "Set-top box" }
            val sameDevice = terminalList.terminals.firstOrNull { it.sameDevice }
            val others = terminalList.terminals.filter { it !== stb && it !== sameDevice }
            // takeIf drops the current device when it is the set-top box already picked, and
            // listOfNotNull drops missing entries, so with neither present the list keeps server
            // order.
            val orderedTerminals = listOfNotNull(stb, sameDevice?.takeIf { it !== stb }) + others
            val terminalsVO = orderedTerminals.map { terminal ->
                DeviceVO(
                    deviceId = terminal.id,
                    name = terminal.name,
                    serialNumber = terminal.serialNumber,
                    type = when (terminal.category) {
                        "Set-top box"  -> DeviceType.STB
                        "Smartphone"   -> DeviceType.SMARTPHONE
                        "Tablet"       -> DeviceType.TABLET
                        "PC"           -> DeviceType.PC
                        "Connected-TV" -> DeviceType.SMART_TV
                        "Stick"        -> DeviceType.CHROMECAST
                        else           -> null
                    },
                    isOnline = terminal.sameDevice,
                    isPaired = terminal.allowDelete,
                    iconRes = when (terminal.category) {
                        "Set-top box"  -> R.drawable.ic_device_stb
                        "Smartphone"   -> R.drawable.ic_device_mobile
                        "Tablet"       -> R.drawable.ic_device_tablet
                        "Connected-TV" -> R.drawable.ic_device_tv
                        "Stick"        -> R.drawable.ic_streaming_white
                        "Media_Player" -> R.drawable.ic_device_tv
                        "PC"           -> R.drawable.ic_device_desktop
                        else -> R.drawable.ic_error
                    }
                )
            }
            // Loading ends in the same copy that delivers the device list.
            state.copy(
                isLoading = false,
                devices = terminalsVO
            )
        }
    }
}
