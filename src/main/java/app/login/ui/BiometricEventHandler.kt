/*
 * Acts as the login screen's event callback, turning each LoginEvent into navigation or a
 * biometric prompt. Init events for home or PIN setup navigate through the supplied lambda, and
 * any other init event is dropped. NRS events navigate with the value they carry. A prompt request
 * builds a BiometricPrompt on the activity. Its success callback dispatches a login to the view
 * model with the user name and password carried by that event.
 */
package app.login.ui

import android.content.Context
import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.login3.InitAppEvent
import app.login3.LoginAction
import app.login3.LoginEvent
import app.startup2.StartupViewModel
import biometric.BiometricAuthCallback
import com.orange.es.wasabi.WasABI

class BiometricEventHandler(
    private val navigate: (LoginAction) -> Unit,
    private val activity: FragmentActivity,
    private val viewModel: StartupViewModel,
    private val context: Context
) : (LoginEvent) -> Unit {

    override fun invoke(event: LoginEvent) {
        when (event) {
            is LoginEvent.InitEvent -> when (event.initAppEvent) {
                InitAppEvent.Home -> navigate(LoginAction.NavigationAction.Home)
                InitAppEvent.PinConfig -> navigate(LoginAction.NavigationAction.PinConfig)
                else -> Unit
            }
            is LoginEvent.ShowBiometricPrompt -> {
                val title = WasABI.getWordingString("biometric.login.title")
                val description = WasABI.getWordingString("biometric.login.title")
                val cancel = WasABI.getWordingString("biometric.login.negative.button")

                // A recognised fingerprint logs in with the stored credentials the prompt was shown for.
                val onSuccess = { viewModel.dispatchIntent(LoginAction.ProcessLogin(event.userData.userName, event.userData.password, true)) }

                // The main-thread executor makes BiometricAuthCallback, and so the login dispatch,
                // run on the UI thread.
                val executor = ContextCompat.getMainExecutor(activity)
                val biometricPrompt = BiometricPrompt(activity, executor, BiometricAuthCallback(onSuccess))

                // A negative button text is required here because device credentials are not among
                // the allowed authenticators; BIOMETRIC_WEAK accepts weak as well as strong
                // biometric sensors.
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(title)
                    .setSubtitle(description)
                    .setNegativeButtonText(cancel)
                    .setAllowedAuthenticators(Authenticators.BIOMETRIC_WEAK)
                    .build()

                biometricPrompt.authenticate(promptInfo)
            }
            is LoginEvent.NRSEvent -> navigate(LoginAction.NavigationAction.ShowNRS(event.nrs))
        }
    }
}
