/*
 * A Supplier whose get reads sa_2.b, casts it to ra_2 and returns zza() as an Int.
 */
package app.model2

import app.playback2.Supplier
import com.google.android.gms.internal.measurement.ra_2
import com.google.android.gms.internal.measurement.sa_2

class ChannelMapper : Supplier {

    override fun get(): Any {
        return (sa_2.b.get() as ra_2).zza().toInt()
    }
}
