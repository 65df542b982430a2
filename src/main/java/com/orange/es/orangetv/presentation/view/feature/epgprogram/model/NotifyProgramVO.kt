/*
 * Carries a notifiable EPG programme as a ContentItem and flattens it into a Parcel field by
 * field. The secondary constructor reads values back in exactly the order writeToParcel writes
 * them, so adding or moving a field means changing both.
 */
package com.orange.es.orangetv.presentation.view.feature.epgprogram.model

import android.os.Parcel
import android.os.Parcelable
import app.channels.ContentType
import app.navigation2.ContentItem

data class NotifyProgramVO(
    override val entryPoint: String,
    override val title: String,
    override val imageUrl: String,
    override val deepLinkType: ContentType,
    val aspectRatio: Float,
    val extraInfo: String,
    override val progress: Int?,
    val id: Long,
    val channelId: String,
    val startDate: Long,
    val endDate: Long,
    val channelName: String,
    val isActive: Boolean
) : ContentItem, Parcelable {

    /**
     * The enum is parceled by name and restored with valueOf, which throws if the name is not a
     * ContentType constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ContentType.valueOf(parcel.readString()!!),
        parcel.readFloat(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryPoint)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(deepLinkType.name)
        parcel.writeFloat(aspectRatio)
        parcel.writeString(extraInfo)
        // Nullable progress: presence flag followed by the value
        if (progress == null) {
            // Progress 42 is written as the ints 1 then 42, while null is just 0; the constructor
            // reads the second int only when the flag is nonzero.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(progress)
        }
        parcel.writeLong(id)
        parcel.writeString(channelId)
        parcel.writeLong(startDate)
        parcel.writeLong(endDate)
        parcel.writeString(channelName)
        // Booleans go as ints, and the constructor treats any nonzero value as true.
        parcel.writeInt(if (isActive) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotifyProgramVO> {
            override fun createFromParcel(parcel: Parcel) = NotifyProgramVO(parcel)
            override fun newArray(size: Int) = arrayOfNulls<NotifyProgramVO?>(size)
        }
    }
}
