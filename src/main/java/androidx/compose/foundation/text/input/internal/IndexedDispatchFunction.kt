/*
 * Maps one argument to a result by caseIndex with no bound receiver. Indexes above 5 only cast to
 * Result2 and return Unit.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.material3.internal.a
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import androidx.window.embedding.EmbeddingBackend

import com.orange.es.wasabi.database.ChannelDao_Impl

import downloads.ui.DownloadsUiState

import app.result2.Result2
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext

class IndexedDispatchFunction(val caseIndex: Int) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? = when(caseIndex){
		0-> TextFieldKeyEventHandler.a(p1 as SelectionMovementDeletionContext)
		1-> a(p1 as SemanticsPropertyReceiver)
		2-> EmbeddingBackend.Companion.a(p1 as EmbeddingBackend)
		3-> ChannelDao_Impl.queryExternalIdList(p1 as SQLiteConnection)
		// Leaves selection mode by clearing the selected ids and the delete confirmation together.
		4-> (p1 as DownloadsUiState).copy(isSelectionMode = false, selectedItemIds = emptySet(), showDeleteSelectedConfirmation = false)
		// Negation overflows for Int.MIN_VALUE, which stays unchanged.
		5-> -(p1 as Int)
		else-> {
			p1 as Result2<*>
			Unit
		}
	}
}
