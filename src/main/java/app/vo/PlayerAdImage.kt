/*
 * Pairs an ad image URL with a duration. toString labels it PlayerAdImageVO.
 */
package app.vo

public data class PlayerAdImage(
    val imageUrl: String,
    val duration: Long
) {
    override fun toString(): String {
        return "PlayerAdImageVO(imageUrl=$imageUrl, duration=$duration)"
    }
}
