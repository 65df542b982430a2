/*
 * Holds one channel's guide entry with its parental level and logo path, builds the logo URL once
 * on first use, and carries the programs list used for per-program parental checks.
 */
package com.orange.es.wasabi.model

import androidx.room.Ignore
import com.orange.es.wasabi.WasABI

data class WAMEpgItem(
    val externalID: String = "",
    val flags: Int = 0,
    val name: String? = "",
    val rcNumber: Int = 0,
    val prLevel: Int = 0,
    val subscribed: Boolean = false,
    val channelLogo: String = "",
    val isFav: Boolean = false,
) {
    @delegate:Ignore
    val logo: String by lazy { WasABI.getPlatformImageUrl(channelLogo) }

    @Ignore
    lateinit var programs: List<WAMEpgProgram>

    /**
     * Returns the stricter of the channel and program levels (channel 7, program 12 gives 12), or
     * the channel level when there are no programs; programs must be assigned first or lateinit
     * throws.
     */
    fun getProgramPRL(index: Int): Int {
        if (programs.isNullOrEmpty()) return prLevel
        val programPRL = programs[index].prLevel
        return if (programPRL > prLevel) programPRL else prLevel
    }
}
