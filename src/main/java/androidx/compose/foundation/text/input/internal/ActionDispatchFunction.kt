/*
 * Adapts several unrelated callbacks to one Function1 shape. Each instance keeps a receiver in
 * target and a fixed caseIndex, and invoke casts both target and the argument to the types that
 * case expects, then runs it. A mismatched pairing throws ClassCastException at call time. Any
 * index above 6 falls to the profile-selection branch.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.material3.a
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.ColorProducer

import app.channels.AppDcsParams
import app.channels.AppState
import app.content.model.ActionItem
import app.home2.FiltersFragment
import app.navigation.Event
import common.Destination.DeepLinkResult
import common.setVisible
import app.player.viewmodel.ChannelViewModel
import app.result2.Result2
import app.ui.base.BaseFragment
import app.vo.ErrorVO
import navigation2.ActionListAdapter
import profileedit.ProfileEditAction
import profiles.selection.ProfileSelectionViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orange.es.orangetv.presentation.view.feature.notifications.model.DeepLink
import com.orange.es.orangetv.presentation.view.feature.splash.activity.SplashActivity
import com.orange.es.wasabi.rtv.model.ExtendedProgramOnChannel
import com.orange.es.wasabi.util.notNull

class ActionDispatchFunction(val target: Any, val caseIndex: Int) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? = when(caseIndex){
		0-> a(target as (() -> Unit), p1 as DragAndDropEvent)
		1-> a(target as ColorProducer, p1 as CacheDrawScope)
		2-> {
			p1 as DeepLink
			target as SplashActivity

			// The order is navigate, then track the app start, then tag Crashlytics, then finish.
			// This keeps the activity alive while it is passed to navigate.
			target.getErrorHandler().navigate(DeepLinkResult(true, deepLink = p1), target)
			target.trackAppStart()

			// The HOUSEHOLD key and the user id both get the same anonymous value.
			FirebaseCrashlytics.getInstance().setCustomKey("HOUSEHOLD", AppDcsParams.instance.anonymous)
			FirebaseCrashlytics.getInstance().setUserId(AppDcsParams.instance.anonymous)

			target.finish()
		}
		3-> {
			// When the event yields null, no error is shown.
			val errorVO = (p1 as Event<*>).getContentIfNotHandled() as ErrorVO?
			errorVO?.notNull { (target as BaseFragment).showError(it) }
			Unit
		}
		4-> {
			p1 as Result2<*>
			target as ChannelViewModel

			// The mapped result is built but not used
			when (p1) {
				is Result2.Success<*> -> {
					// This becomes true only when the program is present, has extrafields, one of
					// them is named "deferred" with value "false", and servicesStatistics is true.
					// For example, "deferred" = "true" gives false, and so does a null
					// preferenceStore.
					target.favoriteSource.value = (p1.value as ExtendedProgramOnChannel?).let {
						(it != null && it.extrafields != null
							&& it.extrafields?.any { extrafield -> extrafield.name == "deferred" && extrafield.value == "false" } == true
							&& AppState.preferenceStore?.servicesStatistics == true)
					}
					Result2.Success(Unit)
				}
				is Result2.Failure<*> -> Result2.Failure<Nothing>(p1.error, p1.details)
			}
			Unit
		}
		5-> {
			val item = p1 as ActionItem
			val adapter = target as ActionListAdapter
			adapter.actionHandler?.onAction(item, adapter.textLoader, adapter.titleResId, adapter.subtitleResId)
			Unit
		}
		6-> {
			val show = p1 as Boolean

			// Showing reveals only extraLayout, while hiding also hides contentLayout. A later
			// show therefore leaves contentLayout hidden.
			if (show) (target as FiltersFragment).binding?.extraLayout?.setVisible(true) else {
				(target as FiltersFragment).binding?.extraLayout?.setVisible(false)
				(target as FiltersFragment).binding?.contentLayout?.setVisible(false)
			}
			Unit
		}
		else-> {
			(target as ProfileSelectionViewModel).handleIntent(p1 as ProfileEditAction)
			Unit
		}
	}
}
