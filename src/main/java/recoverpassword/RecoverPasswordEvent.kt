/*
 * Six user actions on the password recovery screen are modelled as one closed set, so a handler
 * must cover every case; only the first two carry a phone number string.
 */
package recoverpassword

import app.ui.base.ComposeStableMarker

sealed class RecoverPasswordEvent : ComposeStableMarker() {
    data class UpdateUsername(val phoneNumber: String) : RecoverPasswordEvent()

    data class SelectPhoneNumber(val phoneNumber: String) : RecoverPasswordEvent()

    data object SendSMSClicked : RecoverPasswordEvent()

    data object OnSuccessDismissed : RecoverPasswordEvent()

    data object OnErrorDismissed : RecoverPasswordEvent()

    data object OnRecoverPasswordClicked : RecoverPasswordEvent()
}
