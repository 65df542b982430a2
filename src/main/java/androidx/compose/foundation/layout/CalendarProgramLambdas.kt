/*
 * Implements one Function1 that stores a captured object and an integer selector, and whose invoke
 * runs one of nine bodies chosen by that selector. Each body casts the captured object and the
 * argument to the types it needs, so a mismatched pair fails at the cast with an exception.
 * Selectors 0 through 7 pick the numbered branches. Any other value falls through to the last
 * branch. Some branches return a new value, such as a copied UI state, while the rest change a
 * fragment and return Unit.
 */
package androidx.compose.foundation.layout

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.compose.runtime.MovableContentState
import androidx.compose.runtime.MovableContentStateReference
import androidx.core.content.ContextCompat
import com.orange.es.orangetv.presentation.view.feature.epgprogram.model.NotifyProgramVO
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.model.WAMConfig
import app.databinding.SubscriptionBinding
import app.download.ui.DownloadsFragment
import epg.guide.EpgGuideViewModel
import app.viewmodel.EpgUiState
import mapping.mapCatalog
import navigation.setVisible
import profileedit.ProfileEditionUiState
import app.profile2.WamProfileImageIndex
import app.dispatch.SceneFragment
import app.player.PromoWarningFragment
import app.subscriptions.SubscriptionsFragment

/** Function shared by several lambdas; [dispatch] selects the body that runs. */
class CalendarProgramLambdas(@JvmField val captured: Any?, @JvmField val dispatch: Int) :
    Function1<Any?, Any?> {
    override operator fun invoke(p0: Any?): Any? {
        return when (dispatch) {
            0 -> ContextualFlowColumnOverflow.Companion.f(
                captured as Function3<*, *, *, *>,
                p0 as FlowLayoutOverflowState
            )

            1 -> MovableContentState.a(
                captured as MovableContentState,
                p0 as MovableContentStateReference
            )

            2 -> DCS.applyBiometricLoginEnabled(
                captured as WAMConfig,
                p0 as Boolean
            )

            // The calendar write is gated on WRITE_CALENDAR. When it is missing, permissions are
            // requested and the program is held in pendingProgram. When it is granted, the program
            // is added at once.
            3 -> {
                val vo = p0 as NotifyProgramVO?
                val fragment = captured as SceneFragment
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        "android.permission.WRITE_CALENDAR"
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Only WRITE_CALENDAR is checked, but the whole CALENDAR_PERMISSIONS set is
                    // requested, with request code 1.
                    fragment.requestPermissions(SceneFragment.CALENDAR_PERMISSIONS, 1)
                    fragment.pendingProgram = vo
                } else {
                    // A null argument reaching this path makes the !! throw a
                    // NullPointerException.
                    fragment.addProgramToCalendar(vo!!)
                }
                Unit
            }

            4 -> {
                val bundle = p0 as Bundle
                // Bundle.getString returns null for a missing key, so adImageId is then
                // overwritten with null.
                val adImageId = bundle.getString("image_url")
                (captured as PromoWarningFragment).adImageId = adImageId
                Unit
            }

            5 -> {
                val binding = p0 as SubscriptionBinding
                val fragment = captured as SubscriptionsFragment
                // Both flags are read from the view model at call time, so each call mirrors their
                // current values.
                binding.subscriptionsSubscribeMessage.setVisible(fragment.viewModel.showSubscribeMessage)
                binding.subscriptionsSubscribeButton.setVisible(fragment.viewModel.showSubscribeButton)
                Unit
            }

            6 -> (captured as EpgGuideViewModel).buildUiState(
                p0 as EpgUiState
            )

            7 -> {
                val state = p0 as ProfileEditionUiState
                // Only images is replaced; every other field of the state is carried over by copy.
                state.copy(images = mapCatalog(captured as WamProfileImageIndex))
            }

            else -> {
                val id = p0 as String
                (captured as DownloadsFragment).navigationListener?.onIdSelected(id)
                Unit
            }
        }
    }
}
