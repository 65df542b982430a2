package app.mainmenu.ui

import app.cast.CastRouteManager
import app.channels.ContentType
import app.databinding.ActivityMainBinding
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/** Observes whether cast devices are available and looks up the cast item of the navigation bar. */
class ObserveCastFlowJob(private val activity: MainActivity) {
    suspend fun observe() {
        CastRouteManager.routesAvailableState.collect(CastMenuCollector(activity))
    }

    /** Looks up the cast item of the navigation menu on each emission. */
    class CastMenuCollector(private val activity: MainActivity) : FlowCollector<Boolean> {
        /**
         * Each emission looks up the cast menu item and shows it only when the emitted value
         * reports available cast devices.
         */
        override suspend fun emit(value: Boolean) {
            with(activity) {
                // Assumes the activity binding is the main layout binding; any other binding
                // throws a cast exception.
                val navigation = (binding as ActivityMainBinding).mainBottomNavigation
                // The cast item is matched by its deep link, so the lookup finds nothing when no
                // item links to casting.
                val castItem = navigation.menuItems.find { it.deepLink == ContentType.CAST }
                if (castItem != null) {
                    navigation.menu.findItem(castItem.id)?.isVisible = value
                }
            }
        }
    }
}
