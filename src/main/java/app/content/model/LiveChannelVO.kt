/*
 * Holds one live channel entry as an ActionItem, including progress and the isSubscribed and
 * editingMode flags, and gives it value semantics over all ten constructor properties. equals and
 * hashCode read the same properties in the same order, so they stay consistent with each other.
 */
package app.content.model

import navigation2.NavAction

class LiveChannelVO(
    override val imageUrl: String?,
    override val action: NavAction,
    override val name: String,
    val channelUrl: String?,
    val description: String?,
    val duration: String?,
    val progress: Int?,
    val isSubscribed: Boolean,
    val editingMode: Boolean,
    val source: String?,
) : ActionItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Returns false at the first property that differs, so the order of these checks affects
        // only speed, not the result.
        if (other !is LiveChannelVO) return false

        if (imageUrl != other.imageUrl) return false
        if (action != other.action) return false
        if (name != other.name) return false
        if (channelUrl != other.channelUrl) return false
        if (description != other.description) return false
        if (duration != other.duration) return false
        if (progress != other.progress) return false
        if (isSubscribed != other.isSubscribed) return false
        if (editingMode != other.editingMode) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from imageUrl, or 0 when it is null, and folds in each later property as
        // 31 * result + hash.
        var result = imageUrl?.hashCode() ?: 0
        result = 31 * result + action.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (channelUrl?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        // progress is added as its Int value, so null and 0 hash the same.
        result = 31 * result + (progress ?: 0)
        result = 31 * result + isSubscribed.hashCode()
        result = 31 * result + editingMode.hashCode()
        // source is nullable, and Kotlin's hashCode extension on a nullable value gives 0 for
        // null.
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String {
        return "LiveChannelVO(" +
                "imageUrl=$imageUrl, " +
                "action=$action, " +
                "name=$name, " +
                "channelUrl=$channelUrl, " +
                "description=$description, " +
                "duration=$duration, " +
                "progress=$progress, " +
                "isSubscribed=$isSubscribed, " +
                "editingMode=$editingMode, " +
                "source=$source)"
    }
}
