/*
 * Holds a deferred row's content id, device items, optional source name and optional element
 * count, with equality, hashing and string form written out by hand over all four fields.
 */
package app.deferred

import api.contract.DevicesContract
import content.ContentId
import wam.scene.DeferredRow

class WamDeferredRow(
  override val id: ContentId,
  override val items: List<DevicesContract>,
  val sourceName: String?,
  val numElements: Int?
) : DeferredRow {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WamDeferredRow) return false

    // Fields are compared in declaration order, and the method returns false at the first
    // mismatch.
    if (id != other.id) return false
    if (items != other.items) return false
    if (sourceName != other.sourceName) return false
    if (numElements != other.numElements) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash starts from id and folds in each later field with multiplier 31; a null field adds
    // 0.
    var result = id.hashCode()
    result = 31 * result + items.hashCode()
    result = 31 * result + (sourceName?.hashCode() ?: 0)
    result = 31 * result + (numElements?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "WamDeferredRow(id=$id, items=$items, sourceName=$sourceName, numElements=$numElements)"
  }
}
