/*
 * Runs one of seven bodies, picked by the index fixed at construction, with the single captured
 * value b as receiver or context. Indexes 0 to 2 only cast and forward to static helpers. Index 3
 * forwards a consumed UI event to a scene fragment, index 4 fills the subscriptions screen, index
 * 5 derives a new dialog state from a show event, and every index from 6 up reacts to an
 * eligibility status on the main activity. A captured value or argument of the wrong type fails
 * with ClassCastException when invoke runs.
 */
package androidx.compose.foundation

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import app.ui.base.BaseFragment
import binding.SubscriptionsBinding
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityStatus
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.EventForwarder
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.util.notNull
import app.navigation.Event
import app.navigation.ViewUtils
import dialog.DialogEvent
import dialog.DialogState
import app.dispatch.SceneFragment
import app.subscriptions.ui.SubscriptionsAdapter
import app.subscriptions.SubscriptionsFragment
import uistate.UiEvent

/**
 * Merged lambda bodies taking one captured value; [a] selects the body.
 */
class BorderCacheAndSubscriptionsLambdas(captured: Any?, index: Int) : Function1<Any?, Any?> {
    @JvmField val a: Int = index
    @JvmField val b: Any? = captured

    override fun invoke(arg: Any?): Any? {
        when (a) {
            0 -> return BorderModifierNode.b(b as BorderModifierNode, arg as CacheDrawScope)
            1 -> return BasicTextContextMenuProviderKt.b(b as MutableState<*>, arg as LayoutCoordinates)
            2 -> return DCS.onListLoaded(b as WAMConfig, arg as List<*>)
            3 -> {
                // When consume() returns null, nothing is forwarded and the body just returns
                // Unit.
                val uiEvent = (arg as Event<*>).consume() as UiEvent?
                if (uiEvent != null) {
                    // The captured value must be a SceneFragment; it is wrapped in a new
                    // EventForwarder for each event.
                    uiEvent.notNull(EventForwarder(b as SceneFragment, 2))
                }
                return Unit
            }
            4 -> {
                // The binding is fetched and null-checked again before each of the three updates,
                // so each update is skipped on its own whenever the fragment has no binding.
                val list = arg as List<*>
                val fragment: BaseFragment = b as SubscriptionsFragment
                val binding = fragment.binding as SubscriptionsBinding?
                if (binding != null) {
                    binding.list.adapter = SubscriptionsAdapter(list)
                }
                val emptyBinding = fragment.binding as SubscriptionsBinding?
                if (emptyBinding != null) {
                    // An empty list shows emptyView and hides the list; with three items the
                    // adapter gets all three, emptyView is hidden and the list is shown.
                    ViewUtils.setVisible(emptyBinding.emptyView, list.isEmpty())
                }
                val listBinding = fragment.binding as SubscriptionsBinding?
                if (listBinding != null) {
                    ViewUtils.setVisible(listBinding.list, !list.isEmpty())
                }
                return Unit
            }
            5 -> {
                val state = arg as DialogState
                // The captured event must be a DialogEvent.Show, and any other subtype throws
                // ClassCastException; only its label and value reach the copied state.
                val show = (b as DialogEvent) as DialogEvent.Show
                // 63 is the default-argument mask of the copy call
                return DialogState.copyWithDefaults(state, false, null, null, null, false, show.label, show.value, 63)
            }
            else -> {
                val status = arg as EligibilityStatus
                val activity = b as MainActivity
                // The status is stored on the activity before the view model is told about it.
                activity.eligibilityStatus = status
                // Active goes to onEligibilityActive with true; every other status goes to
                // onEligibilityChanged together with the device format computed from the activity.
                if (status is EligibilityStatus.Active) {
                    activity.mainViewModel().onEligibilityActive(status, true)
                } else {
                    activity.mainViewModel().onEligibilityChanged(status, ViewUtils.deviceFormat(activity))
                }
                return Unit
            }
        }
    }
}
