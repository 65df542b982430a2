/*
 * Immutable record of a terminal's name, its external id and its category's external id, compared,
 * hashed and printed using all three strings.
 */
package app.terminal

/**
 * Model for WamTerminal.
 */
class WamTerminalModel(
  val name: String,
  val externalId: String,
  val categoryExternalId: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WamTerminalModel) return false

    // All three fields are non-null strings, so the comparisons need no null handling.
    if (name != other.name) return false
    if (externalId != other.externalId) return false
    if (categoryExternalId != other.categoryExternalId) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash folds in name, externalId and categoryExternalId in that order with multiplier 31.
    var result = name.hashCode()
    result = 31 * result + externalId.hashCode()
    result = 31 * result + categoryExternalId.hashCode()
    return result
  }

  override fun toString(): String {
    return "WamTerminalModel(name=$name, externalId=$externalId, categoryExternalId=$categoryExternalId)"
  }
}
