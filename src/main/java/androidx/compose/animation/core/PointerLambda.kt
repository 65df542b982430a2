/*
 * Stateless single-argument function chosen by kind. Kinds 0 to 2 forward the argument to other
 * functions, and every kind above 2 rewrites the secondary actions of a detail screen state.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.gestures.ScrollableKt
import androidx.compose.ui.input.pointer.PointerType
import androidx.navigation.NavController
import androidx.navigation.PopUpToBuilder
import app.vps.DetailAction.ContentAction
import app.vps.DetailAction.ContentAction.AddToWishList
import app.vps.DetailAction.ContentAction.RemoveFromWishList
import app.vps.VpsUiState
import kotlin.jvm.functions.Function1

class PointerLambda(private val kind: Int) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? = when (kind) {
		0 -> VectorConvertersKt.e(p1 as Float)
		1 -> ScrollableKt.a(p1 as PointerType)
		2 -> NavController.d(p1 as PopUpToBuilder)
		else -> {
			val state = p1 as VpsUiState
			val vpsVo = state.vpsVo
			val secondaryActions = if (vpsVo == null) null else vpsVo.secondaryActions
			// Each add-to-wish-list action is swapped for the matching removal action.
			val list: ArrayList<ContentAction>? =
				if (vpsVo == null || secondaryActions == null) null else {
					val actions = ArrayList<ContentAction>(secondaryActions.size)
					for (action in secondaryActions) {
						if (action is AddToWishList) {
							val season = vpsVo.seriesSeasons?.firstOrNull()
							// Uses the first season's id when it is present, else the action's own
							// external id; for seasons [s1, s2] the id comes from s1.
							val seasonId = season?.seasonId ?: action.externalId
							actions.add(RemoveFromWishList(seasonId, action.recommendationType))
							continue
						}
						actions.add(action)
					}
					actions
				}
			state.copy(vpsVo = vpsVo?.copy(secondaryActions = list))
		}
	}
}
