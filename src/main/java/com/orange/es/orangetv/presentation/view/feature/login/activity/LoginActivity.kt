/*
 * Hosts the login screen as a Compose activity. onCreate copies the onboarding, initial-screen and
 * deep-link extras into fields before setting content, so the activity handed to LoginContent
 * already carries them, and LoginCompleteAction later reads isInitialScreen, deepLink, analytics
 * and deepLinkNavigator from it. As an ActionHandler it accepts only query destinations, turning
 * each into a URL open, an app launch or a store page.
 */
package com.orange.es.orangetv.presentation.view.feature.login.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.FragmentActivity
import analytics3.AnalyticsTracker
import app.channels.isPackageInstalled
import app.content.model.ActionItem
import app.navigation.ActionHandler
import app.navigation.AppDependencies
import app.navigation.ViewUtils
import app.theme.AppTheme.ThemedContent
import com.orange.es.orangetv.presentation.view.feature.notifications.model.DeepLink
import navigation2.Destination
import org.koin.android.ext.android.inject

class LoginActivity : FragmentActivity(), ActionHandler {
    @JvmField var isOnboarding = false
    internal var isInitialScreen = false
    internal var deepLink: DeepLink? = null

    internal val analytics: AnalyticsTracker by inject()
    val deepLinkNavigator: AppDependencies by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        isOnboarding = intent?.getBooleanExtra("onboarding", false) ?: false
        isInitialScreen = intent?.getBooleanExtra("initial_screen", false) ?: false
        // Stays null when the extra is absent or the intent is null.
        deepLink = intent?.getParcelableExtra("DEEP_LINK")

        setContent {
            ThemedContent {
                LoginContent(this@LoginActivity).invoke(currentComposer, 0)
            }
        }
    }

    /**
     * Only the action type decides the outcome; navigate, displayItem and the deepLink flag are
     * ignored, and any non-query destination throws.
     */
    override fun handleAction(action: Destination, navigate: Boolean, displayItem: ActionItem?, deepLink: Boolean) {
        when (action) {
            is Destination.QueryDestination -> {
                // With limit 2, later slashes stay in the second part: "a/b/c" gives package "a"
                // and intent "b/c"; an id with no slash gives one part, so intent becomes "".
                val parts = action.id.split("/", limit = 2)
                val packageName = parts.getOrElse(0) { "" }
                val intent = parts.getOrElse(1) { "" }

                // A non-empty second part wins over the package, and an empty id does nothing.
                if (intent.isNotEmpty()) {
                    ViewUtils.openUrl(this, intent)
                } else if (packageName.isNotEmpty()) {
                    if (isPackageInstalled(packageName)) {
                        ViewUtils.openApp(this, packageName)
                    } else {
                        ViewUtils.openUrl(this, "market://details?id=$packageName")
                    }
                }
            }
            else -> throw IllegalStateException("Action not supported")
        }
    }
}
