package app.model2

import app.playback2.Supplier
import com.google.android.gms.internal.measurement.ra_2
import com.google.android.gms.internal.measurement.sa_2
import com.orange.es.wasabi.model.WAMChannel

class ChannelMapper : Supplier {

    /**
     * Returns the value read from the supplier as an Int, narrowed from whatever zza returns.
     */
    override fun get(): Any {
        return (sa_2.b.get() as ra_2).zza().toInt()
    }

    companion object {

        /**
         * Copies a WAMChannel into a ChannelVo, renaming start-over to stov and recordable to
         * npvr.
         */
        fun WAMChannel.toChannelVo() = ChannelVo(
            id = id,
            stovEnabled = isStartOverEnabled,
            catchupEnabled = isCatchUpEnabled,
            npvrEnabled = isRecordable,
            channelName = name,
            channelShortName = shortName
        )
    }
}
