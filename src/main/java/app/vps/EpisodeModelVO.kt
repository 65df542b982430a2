/*
 * Models one episode with its identifiers, artwork, playback positions, rating, pre-roll and
 * chapter data as a value object. Equality checks each field in turn and returns at the first
 * difference, and hashCode folds the same fields with the multiplier 31, so instances that compare
 * equal also hash alike. Chapters are compared through ExtraChapterVO's own equality, in list
 * order.
 */
package app.vps

import com.orange.es.wasabi.model.WAMElementAction

class EpisodeModelVO(
    val id: String,
    val externalChannelId: String,
    val episodeId: String,
    val programId: String,
    val seasonExternalId: String,
    val seriesId: String,
    val promoScreenId: String,
    val warningScreenId: String,
    val pricingMatrixId: Long,
    val name: String,
    val image: String,
    val imageAspectRatio: Float,
    val resumePosition: Long,
    val duration: Long,
    val prLevel: Int,
    val contentProvider: String,
    val color: Int,
    val action: WAMElementAction,
    val hasPreRoll: Boolean,
    val preRollAdName: String,
    val serviceName: String?,
    val viewingMethod: String,
    val chapter: ArrayList<ExtraChapterVO>,
    val isOtt: Boolean,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val episodeName: String?
) {
    /**
     * Set to an empty list at construction rather than taken as a parameter, so it is equal across
     * instances and never changes the outcome of equals.
     */
    val securityGroups: List<String> = listOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpisodeModelVO) return false

        if (id != other.id) return false
        if (externalChannelId != other.externalChannelId) return false
        if (episodeId != other.episodeId) return false
        if (programId != other.programId) return false
        if (seasonExternalId != other.seasonExternalId) return false
        if (seriesId != other.seriesId) return false
        if (promoScreenId != other.promoScreenId) return false
        if (warningScreenId != other.warningScreenId) return false
        if (pricingMatrixId != other.pricingMatrixId) return false
        if (name != other.name) return false
        if (image != other.image) return false
        // compareTo is used rather than == so that NaN matches NaN and 0.0 differs from -0.0, the
        // same rules Float.hashCode follows through the bit pattern; with == a ratio of 0.0 would
        // equal -0.0 while their hashes differ.
        if (imageAspectRatio.compareTo(other.imageAspectRatio) != 0) return false
        if (resumePosition != other.resumePosition) return false
        if (duration != other.duration) return false
        if (prLevel != other.prLevel) return false
        if (contentProvider != other.contentProvider) return false
        if (color != other.color) return false
        if (action != other.action) return false
        if (hasPreRoll != other.hasPreRoll) return false
        if (preRollAdName != other.preRollAdName) return false
        if (serviceName != other.serviceName) return false
        if (viewingMethod != other.viewingMethod) return false
        // Compared element by element in order through ExtraChapterVO.equals, so the same chapters
        // listed in another order make two episodes unequal.
        if (chapter != other.chapter) return false
        if (securityGroups != other.securityGroups) return false
        if (isOtt != other.isOtt) return false
        if (seasonNumber != other.seasonNumber) return false
        if (episodeNumber != other.episodeNumber) return false
        if (episodeName != other.episodeName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + externalChannelId.hashCode()
        result = 31 * result + episodeId.hashCode()
        result = 31 * result + programId.hashCode()
        result = 31 * result + seasonExternalId.hashCode()
        result = 31 * result + seriesId.hashCode()
        result = 31 * result + promoScreenId.hashCode()
        result = 31 * result + warningScreenId.hashCode()
        // Long.hashCode folds the high 32 bits into the low 32 with xor, so for example 1L hashes
        // to 1 and 1L shl 32 also hashes to 1.
        result = 31 * result + pricingMatrixId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + imageAspectRatio.hashCode()
        result = 31 * result + resumePosition.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + prLevel.hashCode()
        result = 31 * result + contentProvider.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + hasPreRoll.hashCode()
        result = 31 * result + preRollAdName.hashCode()
        // Each nullable field adds 0 when null, which keeps hashCode from throwing, while equals
        // compares the nulls directly.
        result = 31 * result + (serviceName?.hashCode() ?: 0)
        result = 31 * result + viewingMethod.hashCode()
        // chapter is a mutable list, so changing it after the episode is stored in a hashed set or
        // map changes this hash and the entry can no longer be found.
        result = 31 * result + chapter.hashCode()
        result = 31 * result + securityGroups.hashCode()
        result = 31 * result + isOtt.hashCode()
        result = 31 * result + (seasonNumber?.hashCode() ?: 0)
        result = 31 * result + (episodeNumber?.hashCode() ?: 0)
        result = 31 * result + (episodeName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints every field including the fixed securityGroups, and prints any chapters through
        // ExtraChapterVO.toString.
        return "EpisodeModelVO(id=$id, externalChannelId=$externalChannelId, episodeId=$episodeId, programId=$programId, seasonExternalId=$seasonExternalId, " +
                "seriesId=$seriesId, promoScreenId=$promoScreenId, warningScreenId=$warningScreenId, pricingMatrixId=$pricingMatrixId, name=$name, " +
                "image=$image, imageAspectRatio=$imageAspectRatio, resumePosition=$resumePosition, duration=$duration, prLevel=$prLevel, contentProvider=$contentProvider, " +
                "color=$color, action=$action, hasPreRoll=$hasPreRoll, preRollAdName=$preRollAdName, serviceName=$serviceName, viewingMethod=$viewingMethod, chapter=$chapter, " +
                "securityGroups=$securityGroups, isOtt=$isOtt, seasonNumber=$seasonNumber, episodeNumber=$episodeNumber, episodeName=$episodeName)"
    }
}
