package app.home2

import app.content.model.FilterRow
import app.navigation.Event
import app.vo.ErrorVO

/**
 * Asks the filters screen, on the shared view model's content state, to restore a stored
 * selection: the row's item at filterPosition, and the filter and sort options at their positions
 * in the cached row whose filter options hold filterButtonText.
 */
class StateEvent(
    val filterRow: FilterRow?,
    val filterPosition: Int,
    val filterButtonText: String?,
    val filterButtonPosition: Int?,
    val filterOrderPosition: Int?,
) : Event<ErrorVO>(ErrorVO())
