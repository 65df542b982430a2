package app.items

import app.shared.BaseSpec

/**
 * Supplies a list of items (its genres), adding that to the shared base spec.
 */
interface ItemProvider : BaseSpec {
    val genres: List<Item>
}
