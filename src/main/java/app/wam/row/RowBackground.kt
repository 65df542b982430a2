package app.wam.row

/**
 * How a vertical row draws its background.
 */
enum class RowBackground { BLUR }
