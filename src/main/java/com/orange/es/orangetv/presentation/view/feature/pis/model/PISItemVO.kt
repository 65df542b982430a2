/*
 * Makes a single PIS item parcelable by hand. writeToParcel writes its seven fields in declaration
 * order, and the nested creator, exposed as CREATOR, reads them back in that same order.
 */
package com.orange.es.orangetv.presentation.view.feature.pis.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class PISItemVO(
    val id: String,
    val title: String,
    val searchTag: String,
    val imageUrl: String,
    val aspectRatio: Float,
    val prLevel: Int,
    val channelId: String
): Parcelable {

    class PISItemVOCreator : Parcelable.Creator<PISItemVO> {
        override fun createFromParcel(inputParcel: Parcel) = with(inputParcel) {
            // Read order must match the write order exactly. Each `!!` makes unparcelling throw if
            // that string reads back as null.
            PISItemVO(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readFloat(),
                readInt(),
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<PISItemVO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PISItemVO> = PISItemVOCreator()
    }

    override fun describeContents() = 0

    /**
     * Reordering or adding writes here needs the same change in createFromParcel, or later fields
     * are read from the wrong position.
     */
    override fun writeToParcel(outputParcel: Parcel, flags: Int) {
        with(outputParcel) {
            writeString(id)
            writeString(title)
            writeString(searchTag)
            writeString(imageUrl)
            writeFloat(aspectRatio)
            writeInt(prLevel)
            writeString(channelId)
        }
    }
}
