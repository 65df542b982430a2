/*
 * Holds one highlighted entry as an ActionItem with value semantics: equals, hashCode and toString
 * cover the same thirteen properties in the same order, so equal values compare, hash and print
 * alike. A property added to the constructor must be added to all three methods.
 */
package app.content.model

import navigation2.NavAction

/**
 * actions is stored as the list that was passed in, so later changes to that list change the
 * results of equals and hashCode.
 */
class HighlightVO (
    val highlightTitle: String?,
    val highlightTitleColor: Int,
    override val name: String?,
    val year: String?,
    val prLevel: String?,
    val prLevelColor: Int?,
    val duration: String?,
    val extraInfo: String?,
    val extraInfo2: String?,
    val description: String?,
    val actions: ArrayList<NavAction>,
    override val imageUrl: String,
    override val action: NavAction
): ActionItem{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check also rejects null, == treats two null properties as equal, and actions is
        // compared element by element in order.
        return  other is HighlightVO &&
                highlightTitle == other.highlightTitle &&
                highlightTitleColor == other.highlightTitleColor &&
                name == other.name &&
                year == other.year &&
                prLevel == other.prLevel &&
                prLevelColor == other.prLevelColor &&
                duration == other.duration &&
                extraInfo == other.extraInfo &&
                extraInfo2 == other.extraInfo2 &&
                description == other.description &&
                actions == other.actions &&
                imageUrl == other.imageUrl &&
                action == other.action
    }
    override fun hashCode(): Int {
        // Each step adds the next property's hash to 31 times the running value, a null gives 0
        // and overflow wraps; a null title and color 5 give 0, then 31*0+5 = 5.
        var result = highlightTitle?.hashCode() ?: 0
        result = 31 * result + highlightTitleColor
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (year?.hashCode() ?: 0)
        result = 31 * result + (prLevel?.hashCode() ?: 0)
        // prLevelColor is added as its plain Int, so null and 0 contribute the same.
        result = 31 * result + (prLevelColor ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (extraInfo?.hashCode() ?: 0)
        result = 31 * result + (extraInfo2?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + actions.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String {
        return "HighlightVO(" +
                "highlightTitle=$highlightTitle, " +
                "highlightTitleColor=$highlightTitleColor, " +
                "name=$name, " +
                "year=$year, " +
                "prLevel=$prLevel, " +
                "prLevelColor=$prLevelColor, " +
                "duration=$duration, " +
                "extraInfo=$extraInfo, " +
                "extraInfo2=$extraInfo2, " +
                "description=$description, " +
                "actions=$actions, " +
                "imageUrl=$imageUrl, " +
                "action=$action)"
    }
}
