/*
 * Pairs a pack's external identifier with its display name as an immutable value.
 */
package app.model3

data class WamTvPack(
    val externalId: String,
    val name: String,
)
