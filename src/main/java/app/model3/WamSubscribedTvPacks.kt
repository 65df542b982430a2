/*
 * Wraps a list of TV packs; equality compares list contents in order.
 */
package app.model3

data class WamSubscribedTvPacks(
    val tvPacks: List<WamTvPack>,
)
