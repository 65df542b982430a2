/*
 * Holds one corner row's id, items, optional title and source, and background as an immutable
 * DeferredRow with value-based equality. equals and hashCode use all five properties in the same
 * order, and a null title or source hashes as 0. This keeps rows built from equal parts equal and
 * hashing alike.
 */
package wam.corner

import content.ContentId
import app.metrics.PlatformImage
import app.shared.BaseSpec
import wam.scene.DeferredRow
import wam.scene.RowSource
import wam.scene.WamRowTitle

class WamCornerRow(
        override val id: ContentId,
        override val items: List<BaseSpec>,
        val title: WamRowTitle?,
        val source: RowSource?,
        val background: PlatformImage
) : DeferredRow {

    override fun toString(): String =
            "WamCornerRow(id=$id, items=$items, title=$title, source=$source, background=$background)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WamCornerRow) return false

        if (id != other.id) return false
        if (items != other.items) return false
        if (title != other.title) return false
        if (source != other.source) return false
        if (background != other.background) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + background.hashCode()
        return result
    }
}
