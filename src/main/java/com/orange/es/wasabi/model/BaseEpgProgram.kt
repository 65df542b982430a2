/*
 * Supplies derived display values for a program-guide entry. Subclasses provide raw channel and
 * program fields and epoch-millisecond dates. Progress is recomputed on each read, while the logo
 * URL, rating level and HH:mm times are cached on first access and their delegates are ignored by
 * Room.
 */
package com.orange.es.wasabi.model

import android.text.format.DateFormat
import androidx.annotation.Keep
import androidx.room.Ignore
import com.orange.es.wasabi.WasABI

@Keep
abstract class BaseEpgProgram {
    abstract val channelLogo: String?

    abstract val channelPRL: Int

    abstract val programPRL: Int?

    abstract val startDate: Long?

    abstract val endDate: Long?

    val progress: Int
        get() = run {
            val time = System.currentTimeMillis()
            // Null dates count as 0 and the result is held to 0..100; e.g. start 1000, end 3000,
            // now 1500 gives 500*100/2000 = 25.
            if (time > (endDate ?: 0)) 100 else if (time < (startDate
                    ?: 0)
            ) 0 else ((time - (startDate ?: 0)) * 100 / ((endDate
                ?: 0) - (startDate ?: 0))).toInt()
        }

    @delegate:Ignore
    val logo: String by lazy {
        WasABI.getPlatformImageUrl(channelLogo.orEmpty())
    }

    @delegate:Ignore
    val prLevel: Int by lazy {
        programPRL ?: 0
    }

    @delegate:Ignore
    val startTime: String by lazy {
        DateFormat.format("HH:mm", startDate ?: 0).toString()
    }

    @delegate:Ignore
    val endTime: String by lazy {
        DateFormat.format("HH:mm", endDate ?: 0).toString()
    }
}
