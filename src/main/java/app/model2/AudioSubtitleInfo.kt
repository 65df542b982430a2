/*
 * Holds one audio or subtitle option; its defaults give a codeId of "-1", an empty language and
 * name, and selected set to false.
 */
package app.model2

class AudioSubtitleInfo(val codeId: String = "-1", val language: String = "",
                        val name: String = "",var selected: Boolean = false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioSubtitleInfo) return false
        if (codeId != other.codeId) return false
        if (language != other.language) return false
        if (name != other.name) return false
        // Selected is a var yet takes part in equals and hashCode, so flipping it on an instance
        // stored in a hash set or used as a map key leaves that instance filed under its old hash.
        return selected == other.selected
    }

    override fun hashCode(): Int {
        var result = codeId.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "AudioSubtitleInfo(codeId=$codeId, language=$language, name=$name, " +
                "isSelected=$selected)"
    }
}
