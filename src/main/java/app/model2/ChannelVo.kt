/*
 * Describes a channel by id, full and short name, and three flags for start-over, catch-up and
 * recording, and builds one from a WAMChannel through the toChannelVo extension. Equality compares
 * all six fields and the hash code folds the same six in the same order, so two instances built
 * from the same channel data match in sets and maps.
 */
package app.model2

import com.orange.es.wasabi.model.WAMChannel

class ChannelVo(val id: String, 
                val channelName: String,
                val channelShortName: String,
                val stovEnabled: Boolean,
                val catchupEnabled: Boolean,
                val npvrEnabled: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelVo) return false
        if (id != other.id) return false
        if (stovEnabled != other.stovEnabled) return false
        if (catchupEnabled != other.catchupEnabled) return false
        if (npvrEnabled != other.npvrEnabled) return false
        if (channelName != other.channelName) return false
        if (channelShortName != other.channelShortName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + stovEnabled.hashCode()
        result = 31 * result + catchupEnabled.hashCode()
        result = 31 * result + npvrEnabled.hashCode()
        result = 31 * result + channelName.hashCode()
        result = 31 * result + channelShortName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChannelVO(id=$id, stovEnable=$stovEnabled, catchupEnable=$catchupEnabled, " +
                "npvrEnable=$npvrEnabled, channelName=$channelName, channelShortName=$channelShortName)"
    }
}

/**
 * Maps isStartOverEnabled to stovEnabled, isCatchUpEnabled to catchupEnabled and isRecordable to
 * npvrEnabled; named arguments let this order differ from the constructor's.
 */
fun WAMChannel.toChannelVo() = ChannelVo(
    id = id,
    stovEnabled = isStartOverEnabled,
    catchupEnabled = isCatchUpEnabled,
    npvrEnabled = isRecordable,
    channelName = name,
    channelShortName = shortName
)
