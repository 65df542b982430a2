package app.navigation

import androidx.fragment.app.FragmentActivity

/**
 * The app's navigator: keeps the stack of NavigationCommand screens and shows each one in the activity
 * that hosts it (AppNavigator).
 */
interface AppDependencies {
    fun navigate(screen: NavigationCommand, context: FragmentActivity, restore: Boolean = false, purge: Boolean = false)

    fun goBack()

    fun currentScreen(): NavigationCommand?

    fun restoreCurrentScreen(context: FragmentActivity)

    /**
     * The compiled default-argument form of [navigate] that some callers use: bit 2 of mask means
     * restore was left at its default; purge is always left at its default.
     */
    object Defaults {
        @JvmStatic
        fun navigate(dependencies: AppDependencies, screen: NavigationCommand, context: FragmentActivity, restore: Boolean, mask: Int) =
            dependencies.navigate(screen, context, if (mask and 4 != 0) false else restore)
    }
}
