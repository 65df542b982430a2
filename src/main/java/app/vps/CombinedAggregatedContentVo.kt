/*
 * Groups platform, third-party and downloadable content lists into one value whose equality
 * compares the three lists element by element and in order, so the same items reordered count as
 * different.
 */
package app.vps

class CombinedAggregatedContentVo(
    val platformContent: List<NavigationItem>,
    val thirdPartyContent: ArrayList<AggregatedThirdContentVo>,
    val downloadableContent: List<NavigationItem>,
    ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedAggregatedContentVo) return false

        if (platformContent != other.platformContent) return false
        if (thirdPartyContent != other.thirdPartyContent) return false
        if (downloadableContent != other.downloadableContent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = platformContent.hashCode()
        // The lists must not change while an instance sits in a hashed collection, since the hash
        // is recomputed from their current contents.
        result = 31 * result + thirdPartyContent.hashCode()
        result = 31 * result + downloadableContent.hashCode()
        return result
    }

    override fun toString(): String {
        return "CombinedAggregatedContentVo(platformContent=$platformContent, thirdPartyContent=$thirdPartyContent, downloadableContent=$downloadableContent)"
    }
}
