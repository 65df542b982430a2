/*
 * Sealed hierarchy of login-screen actions, grouped into form edits, the remember toggle,
 * standalone login and terminal steps, and navigation targets. The nested sealed classes let a
 * handler match a whole group at once or each case on its own.
 */
package app.login3

import android.content.Context
import app.ui.base.ComposeStableMarker
import loginmodel.DeviceStatus
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityVO

sealed class LoginAction: ComposeStableMarker() {
    sealed class LoginFormAction: LoginAction() {
        data class OnStatusChanged(val status: DeviceStatus): LoginFormAction()
        data class ChangeUsername(val username: String): LoginFormAction()
        data class ChangePassword(val password: String): LoginFormAction()
        data class OnRememberToggled(val remember: Boolean): LoginFormAction()
        data class OnLoginClicked(val username: String, val password: String, val remember: Boolean, val serialId: String): LoginFormAction()
        data object GetNRS: LoginFormAction()
        /**
         * Holds an Android Context, so an instance should not outlive the screen that created it.
         */
        data class CheckBiometricAuth(val context: Context): LoginFormAction()
    }

    sealed class RememberAction: LoginAction() {
        data object ToggleRemember: RememberAction()
    }
    /**
     * Carries the same credentials as OnLoginClicked but has no serialId and sits outside
     * LoginFormAction.
     */
    data class ProcessLogin(val userName: String, val password: String, val remember: Boolean): LoginAction()
    data object ForgotCredentialsAction: LoginAction()
    data object RegisterTerminal: LoginAction()
    data object ChangeTerminal: LoginAction()

    sealed class NavigationAction: LoginAction() {
        /**
         * Each object extends LoginAction.NavigationAction, so matching on NavigationAction covers
         * every navigation case.
         */
        data object Profiles : LoginAction.NavigationAction()
        data object Home : LoginAction.NavigationAction()
        data object Recover : LoginAction.NavigationAction()
        data object PinConfig : LoginAction.NavigationAction()
        data class ShowNRS(val nrs: EligibilityVO) : LoginAction.NavigationAction()
    }
}
