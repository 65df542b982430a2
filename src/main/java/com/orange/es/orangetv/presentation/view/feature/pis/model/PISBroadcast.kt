/*
 * Carries a list of EPG programs through a Parcel by writing the list size and then each program's
 * own parcel form. The CREATOR field exposes a nested creator that reads the size and then
 * rebuilds that many programs in the same order.
 */
package com.orange.es.orangetv.presentation.view.feature.pis.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import kotlinx.parcelize.parcelableCreator

@StabilityInferred(parameters = 0)
data class PISBroadcast(val broadcastList: ArrayList<EpgProgramVO>) : Parcelable {

    class PISBroadcastCreator : Parcelable.Creator<PISBroadcast> {
        override fun createFromParcel(inputParcel: Parcel): PISBroadcast {
            val broadcastListSize = inputParcel.readInt()
            val broadcastList = ArrayList<EpgProgramVO>(broadcastListSize)
            // Each program is read with the Parcelize creator for EpgProgramVO, so it must consume
            // exactly what writeToParcel wrote for that program. A size of 0 gives an empty list.
            for (i in 0 until broadcastListSize) broadcastList += parcelableCreator<EpgProgramVO>().createFromParcel(inputParcel)
            return PISBroadcast(broadcastList)
        }

        override fun newArray(size: Int): Array<PISBroadcast?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PISBroadcast> = PISBroadcastCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(outputParcel: Parcel, flags: Int) {
        with(outputParcel) {
            // The count must be written first because the creator reads it to know how many
            // programs follow.
            writeInt(broadcastList.size)
            for (program in broadcastList)
                program.writeToParcel(this, flags)
        }
    }
}
