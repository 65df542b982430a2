/*
 * Routes one callback through three branches picked by kind, casting owner, item and extra to what
 * that branch needs. Filter clicks are reported to the adapter and then run. Profile taps either
 * open the PIN modal or navigate to the profile screen. Login navigation intents push a route onto
 * a back stack list or call a supplied callback. Every branch returns Unit.
 */
package app.navigation3

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityVO
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import app.login3.LoginAction
import app.login3.LoginAction.NavigationAction
import app.content.model.FilterItem
import app.content.model.FilterRow
import profiles.selection.ProfilesViewModel
import profile.pin.ProfileNavigationEvent
import profile.pin.ProfileSelectionUiState
import app.login.navigation.AppRoute

/**
 * Dispatches on [kind]: 0 handles a filter click, 1 a profile selection,
 * anything else a login navigation intent.
 */
class DispatchHandler(
    val owner: Any?,
    val item: Any?,
    val kind: Int,
    val extra: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Expects p1 to be a FilterItem, owner a NavigationAdapter, item its FilterRow and
            // extra the filters row holder; any other type throws at the cast.
            0 -> {
                (p1 as FilterItem).let { filter ->
                    val adapter = owner as NavigationAdapter
                    adapter.itemActions?.onItemClick(
                        action = filter,
                        row = item as FilterRow,
                        rowPosition = (extra as NavigationAdapter.FiltersRowViewHolder).bindingAdapterPosition,
                        itemPosition = item.items.indexOf(filter)
                    )
                    adapter.rowActions?.handle(action = filter.action.destination)
                }
            }

            1 -> {
                val canEnterEditMode = p1 as Boolean
                val selection = owner as ProfileSelectionUiState
                val profileSelected = selection.profileSelected?.type
                val edit = item as ProfileVO?
                val editType = edit?.type

                val vm = extra as ProfilesViewModel

                // The PIN modal shows only when both profiles have a type, the tapped profile's
                // order is greater than the selected one's and edit mode is allowed. For example,
                // orders 2 over 1 with true shows it, while a null selection navigates directly.
                if (profileSelected != null && editType != null && editType.order > profileSelected.order && canEnterEditMode) {
                    vm.reduceState { copy(showPinModal = true, profileToSelect = edit) }
                } else {
                    vm.sendEvent(ProfileNavigationEvent.NavigateToProfileFragment(profile = edit))
                }
            }

            else -> {
                val navIntent = p1 as LoginAction
                // Login actions that are not navigation actions fall through and do nothing.
                if (navIntent is NavigationAction) {
                    when (navIntent) {
                        NavigationAction.Recover -> {
                            (owner as SnapshotStateList<AppRoute>).add(AppRoute.PlayerRoute)
                        }

                        NavigationAction.Home -> (item as () -> Unit).invoke()
                        NavigationAction.Profiles -> {
                            (owner as SnapshotStateList<AppRoute>).add(AppRoute.PinRoute)
                        }

                        NavigationAction.PinConfig -> {
                            (owner as SnapshotStateList<AppRoute>).add(AppRoute.SettingsRoute)
                        }

                        is NavigationAction.ShowNRS -> {
                            (extra as (EligibilityVO) -> Unit).invoke(navIntent.nrs)
                        }
                    }
                }
            }
        }
        return Unit
    }
}
