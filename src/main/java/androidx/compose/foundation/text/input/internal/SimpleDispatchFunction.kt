/*
 * Selects one of four argument-only actions by caseIndex, casting the argument to each case's
 * type.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.input.TextFieldBuffer

import com.orange.es.repository.repositoryimpl.ChannelRepository
import com.orange.es.wasabi.model.WAMChannel

import profileedit.ProfileEditionUiState

import app.ui.base.MviViewModel

class SimpleDispatchFunction(val caseIndex: Int) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? = when(caseIndex){
		0-> g(p1 as TextFieldBuffer)
		1-> ChannelRepository.isParentalRatingZero(p1 as WAMChannel)
		2-> (p1 as ProfileEditionUiState).copy()
		else-> {
			// Only the cast runs, so a non-MviViewModel throws and any other value yields Unit.
			p1 as MviViewModel<*, *>
			Unit
		}
	}
}
