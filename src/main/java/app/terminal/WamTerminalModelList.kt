/*
 * Wraps a mutable list of nullable terminal models and hands equality, hashing and string form to
 * that list, so two wrappers match when their lists hold equal elements in order.
 */
package app.terminal

class WamTerminalModelList(
  val terminals: java.util.ArrayList<WamTerminalModel?>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WamTerminalModelList) return false

    if (terminals != other.terminals) return false

    return true
  }

  override fun hashCode(): Int {
    return terminals.hashCode()
  }

  override fun toString(): String {
    return "WamTerminalModelList(terminals=$terminals)"
  }
}
