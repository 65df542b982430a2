/*
 * Tracks whether any cast route is reachable and opens the right route dialog. watchRoutes stores
 * the cast context's merged selector and registers routeCallback on the shared MediaRouter. Every
 * later route change recomputes routesAvailable. showRouteDialog reuses the stored selector, so
 * watchRoutes should run first for the chooser to be filtered.
 */
package app.cast

import android.content.Context
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.app.MediaRouteControllerDialog
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.appcompat.R

object CastRouteManager {

    var router: MediaRouter? = null
    var routeSelector: MediaRouteSelector? = null
    val routesAvailable: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Read-only view for observers; a StateFlow emits only when the boolean actually flips.
     */
    val routesAvailableState: StateFlow<Boolean> = routesAvailable.asStateFlow()

    /**
     * The media router with the cast context's routes (the receiver application's devices); it looks for
     * them, and each change of its routes updates routesAvailable.
     */
    fun watchRoutes(context: Context) {
        val selector = CastContext.getSharedInstance(context).mergedSelector
        routeSelector = selector
        router = MediaRouter.getInstance(context).apply { addCallback(selector, routeCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY) }
        // Callbacks report only later changes, so routes the router already knows are checked once
        // here.
        updateRoutesAvailable()
    }

    fun showRouteDialog(context: Context) {
        val currentSession: CastSession? = CastContext.getSharedInstance(context).sessionManager.currentCastSession

        // A connected session gets the controller dialog for its route; otherwise the chooser
        // lists routes that match the stored selector.
        if (currentSession != null && currentSession.isConnected) {
            val dialog = MediaRouteControllerDialog(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
            dialog.show()
        } else {
            val dialog = MediaRouteChooserDialog(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
            routeSelector?.let { dialog.setRouteSelector(it) }
            dialog.show()
        }
    }

    val routeCallback = object : MediaRouter.Callback() {
        override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
            updateRoutesAvailable()
        }

        override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
            updateRoutesAvailable()
        }

        override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
            updateRoutesAvailable()
        }
    }

    private fun updateRoutesAvailable() {
        // A null router, before watchRoutes, yields false; router is assigned only after
        // routeSelector, so the assertion holds whenever router is set.
        val anyRouteAvailable= router?.routes?.any { route ->
            route.matchesSelector(routeSelector!!)
        } ?: false
        routesAvailable.value = anyRouteAvailable
    }
}
