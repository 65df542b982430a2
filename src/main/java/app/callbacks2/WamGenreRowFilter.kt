/*
 * Callback holding a genre row filter's name, genres, row and action.
 */
package app.callbacks2

import app.wam.WamContentAction

class WamGenreRowFilter(
    val name: String,
    override val action: WamContentAction,
    val genres: String,
    val rowId: String
) : ActionCallback
