/*
 * Groups deferred rows under an optional title, together with a row-count limit, maxRows.
 */
package wam.scene

data class WamSceneRows(
    val title: String?,
    val value: List<DeferredRow>,
    val maxRows: Int
)
