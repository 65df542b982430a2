/*
 * Puts two behaviours behind one Function1, chosen by kind. Kind 0 returns the scene state with
 * its movie info mapped from the source and argument. Any other kind fires the row adapter's item
 * click listener.
 */
package app.scene

import app.mapper2.ContentMapper
import app.navigation2.ContentItem
import app.navigation2.NavigationRowAdapter
import app.wam.video.WamVps

class MovieInfoOrItemClickFunction(
    val kind: Int,
    val source: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                return (input as SceneUiState).copy(
                    movieInfo = ContentMapper.toContentDetails(
                        source as WamVps,
                        (argument as String),
                        null
                    )
                )
            }

            else -> {
                val listener = (source as NavigationRowAdapter).options.onItemClickListener

                // When no listener is set nothing happens, but Unit is still returned.
                listener?.onItemClick(argument as ContentItem)
                return Unit
            }
        }
    }
}
