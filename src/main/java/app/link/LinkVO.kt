/*
 * Serializable link made of an optional key, title and destination; equality and hash both use all
 * three fields.
 */
package app.link

import java.io.Serializable

class LinkVo(
    val key: String?,
    val title: String?,
    val destination: String?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkVo) return false
        return key == other.key && title == other.title && destination == other.destination
    }

    override fun hashCode(): Int {
        // A null field counts as 0 in this 31-based hash, so a link with all three fields null
        // hashes to 0.
        var result = key?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (destination?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LinkVO(key=$key, title=$title, destination=$destination)"
    }

}
