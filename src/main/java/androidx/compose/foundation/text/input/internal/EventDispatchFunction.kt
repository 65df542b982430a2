/*
 * Wraps receiver-less callbacks as Function1 values. caseIndex chooses which cast and call invoke
 * applies to the argument. Indexes above 5 reach the analytics branch.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.material3.f
import androidx.compose.material3.internal.c
import androidx.lifecycle.Lifecycle

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.orange.es.orangetv.presentation.common.model.PreviewVO

import app.navigation.Event
import app.team.vo.TeamVO
import app.ui.base.ComposeStableBase

import profileedit.ProfileEditionUiState

class EventDispatchFunction(val caseIndex: Int) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? = when(caseIndex){
		0-> LegacyTextInputMethodRequest.c(p1 as List<*>)
		1-> f(p1 as KeyframesSpec.KeyframesSpecConfig<*>)
		2-> c(p1 as Lifecycle.Event)
		3-> Event(p1 as PreviewVO)
		// Calling copy with no arguments returns a new state equal to the argument.
		4-> (p1 as ProfileEditionUiState).copy()
		5-> {
			p1 as ComposeStableBase
			Unit
		}
		else-> {
			val list = p1 as List<*>
			// An empty list or a null id sets my_team to an empty string.
			Firebase.analytics.setUserProperty("my_team", (list.firstOrNull() as TeamVO?)?.id ?: "")
			Unit
		}
	}
}
