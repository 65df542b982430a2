/*
 * Writes launch flags into an activity Bundle chosen by the NavigationCommand this callback was
 * built with, so the same (Bundle) -> Unit can be passed wherever a Bundle needs filling.
 */
package app.navigation

import android.os.Bundle

internal class ActivityBundleInitializer(private val screen: NavigationCommand) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        when (screen) {
            is NavigationCommand.ConfirmAction -> {
                bundle.putBoolean("initial_screen", true)
                bundle.putBoolean("onboarding", true)
            }
            is NavigationCommand.DeepLinkResult -> {
                // The initial-screen flag follows whether the deep link was handled, and the link
                // itself is stored under "DEEP_LINK".
                bundle.putBoolean("initial_screen", screen.isHandled)
                bundle.putBoolean("onboarding", false)
                bundle.putParcelable("DEEP_LINK", screen.deepLink)
            }
            else -> bundle.putBoolean("initial_screen", false)
        }
    }
}
