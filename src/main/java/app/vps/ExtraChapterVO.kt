/*
 * Pairs a chapter name with an integer position, equal only when both match; for a name hashing to
 * 97 at position 2, hashCode gives 97 × 31 + 2 = 3009.
 */
package app.vps

class ExtraChapterVO(
    val name: String,
    val position: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtraChapterVO) return false

        if (name != other.name) return false
        return position == other.position
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        return "ExtraChapterVO(name=$name, position=$position)"
    }
}
