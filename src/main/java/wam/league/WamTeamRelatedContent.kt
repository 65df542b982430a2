/*
 * Carries eleven optional string values as public JVM fields for a team's related-content request.
 * Equality, hashing and the text form are all built from the full set, so two instances match only
 * when every value matches, nulls included.
 */
package wam.league

class WamTeamRelatedContent(
        @JvmField val api: String?,
        @JvmField val categories: String?,
        @JvmField val client: String?,
        @JvmField val imageName: String?,
        @JvmField val maxPrLevel: String?,
        @JvmField val maxResults: String?,
        @JvmField val method: String?,
        @JvmField val orderBy: String?,
        @JvmField val quality: String?,
        @JvmField val searchBy: String?,
        @JvmField val text: String?
) {
    /**
     * Fields are compared in declaration order and the method returns false at the first
     * difference; two all-null instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WamTeamRelatedContent) return false

        if (api != other.api) return false
        if (categories != other.categories) return false
        if (client != other.client) return false
        if (imageName != other.imageName) return false
        if (maxPrLevel != other.maxPrLevel) return false
        if (maxResults != other.maxResults) return false
        if (method != other.method) return false
        if (orderBy != other.orderBy) return false
        if (quality != other.quality) return false
        if (searchBy != other.searchBy) return false
        if (text != other.text) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, each step multiplying by 31 and counting null
     * as 0. Equal instances therefore always get the same hash.
     */
    override fun hashCode(): Int {
        var result = api?.hashCode() ?: 0
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + (client?.hashCode() ?: 0)
        result = 31 * result + (imageName?.hashCode() ?: 0)
        result = 31 * result + (maxPrLevel?.hashCode() ?: 0)
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (method?.hashCode() ?: 0)
        result = 31 * result + (orderBy?.hashCode() ?: 0)
        result = 31 * result + (quality?.hashCode() ?: 0)
        result = 31 * result + (searchBy?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    /**
     * The printed prefix spells the name with capital WAM, unlike the class name, so text searches
     * over logged values must use that spelling.
     */
    override fun toString(): String =
            "WAMTeamRelatedContent(" +
            "api=$api, categories=$categories, client=$client, imageName=$imageName, " +
            "maxPrLevel=$maxPrLevel, maxResults=$maxResults, method=$method, orderBy=$orderBy, " +
            "quality=$quality, searchBy=$searchBy, text=$text)"
}
