/*
 * Sealed set of login outputs: an app-init event, eligibility data to show, or a biometric prompt
 * request carrying user info.
 */
package app.login3

import app.cast3.CastUserInfo
import app.ui.base.ComposeStableBase
import app.login3.InitAppEvent
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityVO

sealed class LoginEvent(): ComposeStableBase() {
    data class InitEvent(val initAppEvent: InitAppEvent) : LoginEvent()
    data class NRSEvent(val nrs: EligibilityVO) : LoginEvent()
    data class ShowBiometricPrompt(val userData: CastUserInfo) : LoginEvent()
}
