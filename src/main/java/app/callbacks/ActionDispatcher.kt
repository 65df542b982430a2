package app.callbacks

import android.net.Uri
import android.view.Gravity
import android.view.View
import analytics.ScreenType
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.platform.ComposeView
import androidx.drawerlayout.widget.DrawerLayout
import app.api.MenuItem2
import app.api.ProfileMenuParams
import app.contentdetail.viewmodel.CallbackAdapter
import app.detail.ContentDetails
import app.mainmenu.ui.ProfileMenuHost
import app.mainmenu.ui.ProfileMenuWrapper
import app.navigation.ViewUtils
import app.player.LiveFragment
import app.result2.Result2
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.wasabi.compass.service.SearchMovies
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.util.WasABIResponse

/**
 * Shared callback; [kind] selects which action runs against [target].
 */
class ActionDispatcher(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // Each call adds another caId parameter; repeated calls produce duplicate keys rather
            // than replacing the value.
            val caId = input as String
            (target as Uri.Builder).appendQueryParameter("caId", caId)
            Unit
        }

        1 -> DCS.handleBooleanResult(target as WAMConfig, input as Boolean)

        2 -> {
            // The fraction is truncated to an integer percent; for example, 0.999 becomes 99.
            val percent = ((input as Float) * 100).toInt()
            (target as LiveFragment).updateProgressPercent(percent)
            Unit
        }

        3 -> {
            val result = input as Result2<*>
            val callback = target as CallbackAdapter
            when (result) {
                is Result2.Success -> callback.invoke(result.value as ContentDetails?)
                is Result2.Failure -> callback.invoke(null)
            }
            Unit
        }

        4 -> SearchMovies.handleResponse(target as WasABIResponse, input as String)

        else -> {
            showProfileMenu(target as MainActivity, input as List<MenuItem2>)
            Unit
        }
    }

    /**
     * Binds the menu views of [activity], assigns the menu icons and renders the profile menu.
     */
    private fun showProfileMenu(activity: MainActivity, items: List<MenuItem2>) {
        // Set up the drawer content ComposeView.
        val drawer = activity.findViewById<ComposeView>(R.id.compose_drawer)
        // Each call looks up the views again and overwrites the activity's references.
        activity.drawerContent = drawer

        // Grab the actual DrawerLayout container.
        activity.drawerLayout = activity.findViewById<DrawerLayout>(R.id.drawer_layout)

        // Find the additional dialog container view.
        activity.bottomSheetView =
            activity.findViewById<ComposeView>(R.id.compose_dialog_container)

        // The profile may be null and is passed to the menu params as it is.
        val profile: ProfileVO? = activity.profile

        // Icons are chosen by the ordinal of the item's deep link type.
        items.forEach { item ->
            when (item.deepLink.ordinal) {
                // The icons are keyed to the ordinal of the deep link; reordering the enum would
                // change which items get which icons.
                4 -> item.imageRes = R.drawable.ic_menu_myorange
                6 -> item.imageRes = R.drawable.ic_user
                11 -> item.imageRes = R.drawable.ic_menu_settings
                36 -> item.imageRes = R.drawable.ic_exit
                37 -> item.imageRes = R.drawable.ic_profiles

                else -> {
                    /* no-op */
                }
            }
        }

        // Every menu item navigates; four of them also report a screen view, three under a name
        // that differs from the id.
        val onProfileClick = { item: MenuItem2 ->
            MainActivity.openDestination(activity, item.deepLink, false, null, item.entryPoint, 6)
            when (item.entryPoint) {
                "Home_Mycontent" -> activity.analytics().trackScreen(ScreenType.PAGE, "Home_Mycontent")
                "changeProfile" -> activity.analytics().trackScreen(ScreenType.PAGE, "Perfiles")
                "ajustes" -> activity.analytics().trackScreen(ScreenType.PAGE, "topConfig")
                "MyOrange" -> activity.analytics().trackScreen(ScreenType.PAGE, "MyOrange")
            }
        }
        // Tablets have no drawer to close, so the drawer state is reset and the bottom sheet
        // hidden instead.
        val onDismiss = {
            if (ViewUtils.isTablet(activity)) {
                activity.drawerOpenState.value = false
                activity.bottomSheetView?.visibility = View.GONE
            } else {
                activity.drawerLayout?.closeDrawer(Gravity.START)
            }
        }

        val params = ProfileMenuParams(
            initialProfile = profile,
            menuItems = items,
            onMenuItemClick = onProfileClick,
            onDismiss = onDismiss
        )

        // Large screens show the menu in the dialog container made visible here; other screens
        // show it in the drawer.
        if (ViewUtils.isLargeScreen(activity)) {
            // Show the dialog container and set its content.
            activity.bottomSheetView?.apply {
                this.setVisibility(View.VISIBLE)
                // The key passed to composableLambdaInstance must stay stable for a given lambda
                // so the composition can match it across recompositions.
                this.setContent(
                    ComposableLambdaKt.composableLambdaInstance(
                        1054735584,
                        true,
                        ProfileMenuHost(activity, params)
                    )
                )
            }
        } else {
            // Otherwise render the menu inside the drawer.
            activity.drawerContent?.setContent(
                ComposableLambdaKt.composableLambdaInstance(
                    1525323561,
                    true,
                    ProfileMenuWrapper(params)
                )
            )
        }
    }
}
