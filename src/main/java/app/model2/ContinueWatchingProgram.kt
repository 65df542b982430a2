/*
 * Holds where to resume a program: its id, resume position, iIdList, whether fast-forward is
 * allowed and an asset id. Equality and hashing cover all five fields, and the three nullable
 * strings count as equal when both are null.
 */
package app.model2

class ContinueWatchingProgram(val id: String?, val resumePosition: Long,val iIdList: String?,val fastForwardEnabled: Boolean, val assetId: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContinueWatchingProgram) return false

        if (id != other.id) return false
        if (resumePosition != other.resumePosition) return false
        if (iIdList != other.iIdList) return false
        if (fastForwardEnabled != other.fastForwardEnabled) return false
        if (assetId != other.assetId) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, so an instance whose three strings are all null hashes from
        // resumePosition and fastForwardEnabled alone.
        var result = id?.hashCode() ?: 0
        result = 31 * result + resumePosition.hashCode()
        result = 31 * result + (iIdList?.hashCode() ?: 0)
        result = 31 * result + fastForwardEnabled.hashCode()
        result = 31 * result + (assetId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContinueWatchingU7dProgramVO(id=$id, resumePosition=$resumePosition, iIdList=$iIdList, " +
                "isFastForwardEnable=$fastForwardEnabled, assetId=$assetId)"
    }
}
