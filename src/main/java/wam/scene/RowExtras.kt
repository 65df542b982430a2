package wam.scene

/**
 * What an extended row shows (its extended type and program type) and how many items it holds;
 * a row without its own count falls back to the configured maximum.
 */
data class RowExtras(
    val type: ExtendedType?,
    val programType: ProgramType?,
    val maxItems: Int,
) {
    enum class ExtendedType { EPG, U7D, PACKS, LIVE }

    enum class ProgramType { MOVIES, SERIES }
}
