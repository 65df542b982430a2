/*
 * Dispatches one Function1 by kind code to six behaviours: refreshing CRM links, passing a
 * one-time event from MainFragment on, reacting to a profile result in HomeViewModel, reading an
 * entry point from a Bundle, filling the add-profile image of a selection state, and turning a
 * login-status result into the startup login status. Kinds 0 and 4 return values and the others
 * return Unit. Both Result2 branches accept only Success or Error and throw
 * NoWhenBranchMatchedException for any other subtype.
 */
package com.orange.es.wasabi.dcs

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.orange.es.wasabi.database.RecordingDetailLoader
import com.orange.es.wasabi.util.notNull
import app.configuration.AppConfigurationUseCase
import app.dto.UserProfile
import app.home.HomeViewModel
import login3.LoginStatusKind
import app.login3.LoginStatusVO
import splash.MainFragment
import mapping.mapCatalog
import app.mycontent.view.MyAccountFragment
import app.navigation.Event
import profile.pin.ProfileSelectionUiState
import app.profile2.WamProfileImageIndex
import reducers.StateReducer
import app.result2.Result2
import app.startup2.StartupViewModel
import app.status.LoginStatus

/** Shared callback: [kind] selects which of the behaviours below is applied to [target]. */
class DcsResultFunction(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { val __result = DCS.refreshCrmLinks(target as DCS, p1 as String)
                __result
            }
            1 -> { p1 as Event<*>
                // When getContentIfNotHandled gives null nothing happens; otherwise notNull gets a
                // callback built from the MainFragment and the number 4.
                p1.getContentIfNotHandled()?.notNull(androidx.compose.runtime.p0_2(target as MainFragment, 4))
                Unit
            }
            2 -> { p1 as Result2<*>
                val viewModel = target as HomeViewModel
                if (p1 is Result2.Success<*>) {
                    // A Success must carry a UserProfile. The configuration use case then runs in
                    // the view model's scope with Params(true), and a RecordingDetailLoader built
                    // from 1, the view model and this profile handles its result.
                    val profile = p1.value as UserProfile
                    viewModel.appConfigurationUseCase.invoke(
                        viewModel.viewModelScope,
                        AppConfigurationUseCase.Params(true),
                        RecordingDetailLoader(1, viewModel, profile)
                    )
                } else {
                    // Any Result2 that is neither Success nor Error throws here instead of being
                    // ignored.
                    if (p1 !is Result2.Error) {
                        throw NoWhenBranchMatchedException()
                    }
                    // On Error, appConfigurationData receives null rather than keeping whatever
                    // value it held before.
                    viewModel.appConfigurationData.postValue(null)
                }
                Unit
            }
            3 -> {
                // Bundle.getString gives null for a missing key, so entryPoint becomes null when
                // ENTRY_POINT is absent.
                p1 as Bundle
                (target as MyAccountFragment).entryPoint = p1.getString("ENTRY_POINT")
                Unit
            }
            4 -> {
                p1 as ProfileSelectionUiState
                // Only the first image URL of the first image group of the mapped catalog is used.
                // An empty group list or a missing or empty image list gives null.
                val __result = p1.copy(addProfileImage = (target as WamProfileImageIndex).mapCatalog().imageGroups.firstOrNull()?.images?.firstOrNull()?.imageUrl)
                __result
            }
            else -> { p1 as Result2<*>
                val viewModel = target as StartupViewModel
                if (p1 is Result2.Success<*>) {
                    val status = p1.value as LoginStatus
                    // The reducer with code 6 is applied on every Success before the status is
                    // mapped, so it also runs for error statuses such as ordinal 7.
                    viewModel.updateState(StateReducer(6))
                    // Maps each login status (by declaration order) to the result shown at startup
                    val loginStatus = when (status.ordinal) {
                        // Ordinals 5 and 6 share the invalid-credentials key, and ordinal 13 or
                        // higher throws, so a new LoginStatus constant needs its own branch.
                        // Example: ordinal 3 gives SUCCESS with no message key, and ordinal 2
                        // gives TERMINAL.
                        0 -> LoginStatusVO(LoginStatusKind.ERROR, "error.terminal.unknownFailure")
                        1, 3, 4 -> LoginStatusVO(LoginStatusKind.SUCCESS, null)
                        2 -> LoginStatusVO(LoginStatusKind.TERMINAL, null)
                        5 -> LoginStatusVO(LoginStatusKind.ERROR, "error.login.invalidCredentials")
                        6 -> LoginStatusVO(LoginStatusKind.ERROR, "error.login.invalidCredentials")
                        7 -> LoginStatusVO(LoginStatusKind.ERROR, "error.timeout.detail")
                        8 -> LoginStatusVO(LoginStatusKind.ERROR, "error.terminal.invalidTerminal")
                        9 -> LoginStatusVO(LoginStatusKind.ERROR, "error.login.notAuthenticated")
                        10 -> LoginStatusVO(LoginStatusKind.ERROR, "error.login.geoblocked")
                        11 -> LoginStatusVO(LoginStatusKind.ERROR, "error.login.invalidOperatorNetwork")
                        12 -> LoginStatusVO(LoginStatusKind.INVALID_APP, null)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    viewModel.setLoginStatus(loginStatus)
                } else {
                    if (p1 !is Result2.Error) {
                        throw NoWhenBranchMatchedException()
                    }
                    // An Error result gets the same key as ordinal 9, and the reducer is not
                    // applied on this path.
                    viewModel.setLoginStatus(LoginStatusVO(LoginStatusKind.ERROR, "error.login.notAuthenticated"))
                }
                Unit
            }
        }
    }
}
