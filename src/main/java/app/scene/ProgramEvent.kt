/*
 * Defines the closed set of events: an updated filter row, an updated alert, and a PIN request
 * that carries no data.
 */
package app.scene

import app.content.model.FilterRow
import app.ui.base.ComposeStableBase
import com.orange.es.orangetv.presentation.view.feature.epgprogram.model.NotifyProgramVO

sealed class ProgramEvent: ComposeStableBase() {
    data class FilterUpdated(val filter: FilterRow) : ProgramEvent()
    data class AlertUpdated(val alert: NotifyProgramVO): ProgramEvent()
    class RequestPin : ProgramEvent() {
        /**
         * Any RequestPin equals any other RequestPin instance.
         */
        override fun equals(other: Any?): Boolean = this === other || other is RequestPin

        // vps is always null here, so hashing it fails
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "RequestPin(vps=null)"
    }
}
