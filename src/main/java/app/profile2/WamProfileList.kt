/*
 * Wraps a list of profiles whose equality rests on a few identifying fields only, so they behave
 * predictably in sets, maps and list comparisons.
 */
package app.profile2

data class WamProfileList(
    val response: List<WamProfile>
) {
    data class WamProfile(
        val externalId: String?,
        val id: Int?,
        val imageName: String?,
        val images: NewWamProfileImage?,
        val name: String?,
        val suspended: Int?,
        val type: String?,
        val firstLogin: String?,
        val editable: Boolean?,
        val settings: ArrayList<*>?,
        val localImagePath: String?,
        val createdBy: String?,
    ) {

        /**
         * Two profiles are equal when id, name, externalId, image name and type all match; image
         * URLs, settings, suspended, editable and the remaining fields are ignored.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WamProfile) return false
            return id == other.id && name == other.name && externalId == other.externalId && images?.name == other.images?.name && type == other.type
        }

        /**
         * Hashes only fields that equals also compares, so equal profiles always share a hash;
         * name is compared but not hashed, which keeps that rule.
         */
        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (externalId?.hashCode() ?: 0)
            result = 31 * result + (images?.name?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            return result
        }
    }

    data class WamProfileSetting(val name: String, val value: String)
}
