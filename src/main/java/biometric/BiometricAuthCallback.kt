package biometric

import androidx.biometric.BiometricPrompt

/**
 * Answers the biometric login prompt: a recognised user runs onSuccess; an error or a rejected
 * attempt leaves the login screen as it is.
 */
class BiometricAuthCallback(private val onSuccess: () -> Unit) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        onSuccess()
    }
}
