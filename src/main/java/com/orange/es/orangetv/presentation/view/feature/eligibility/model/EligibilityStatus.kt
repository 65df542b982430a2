/*
 * Models the eligibility outcomes as a sealed set of variants, each exposing an identifier, a
 * service name and a title text, and makes every variant Parcelable so it can be passed through a
 * Parcel. Each variant writes its own strings in writeToParcel, and its companion CREATOR reads
 * them back in the same order. Variants built from three strings parcel all three. Unspecified and
 * QROffer parcel only the id and rebuild the other two properties from it on read.
 */
package com.orange.es.orangetv.presentation.view.feature.eligibility.model

import android.os.Parcel
import android.os.Parcelable

sealed class EligibilityStatus(
    open val identifier: String,
    open val serviceName: String,
    open val titleText: String,
) : Parcelable {
    /**
     * Final and zero for every variant, since none of them holds file descriptors.
     */
    final override fun describeContents() = 0

    /**
     * Writes nothing here, so a variant that did not override it would parcel as empty; every
     * variant below overrides it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each subclass writes its own fields
    }

    /**
     * Parcel layout is id, service, title, and the CREATOR must read the strings in this exact
     * order or the fields come back swapped.
     */
    class Subscription(
        val _id: String,
        val _service: String,
        val _title: String
    ) : EligibilityStatus(_id, _service, _title) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
            parcel.writeString(_service)
            parcel.writeString(_title)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Subscription> {
                // Each readString is non-null asserted, so a null string in the parcel throws a
                // NullPointerException instead of building the object.
                override fun createFromParcel(parcel: Parcel) =
                    Subscription(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                // Returns a null-filled array of the requested size, as the Creator contract
                // requires.
                override fun newArray(size: Int) = arrayOfNulls<Subscription>(size)
            }
        }
    }

    /**
     * Uses the id for both identifier and serviceName and an empty title, so for Unspecified("x")
     * serviceName is "x" and titleText is "".
     */
    class Unspecified(
        val _id: String,
    ) : EligibilityStatus(_id, _id, "") {

        /**
         * Only the id is written, since the constructor derives the other two properties from it
         * on read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Unspecified> {
                override fun createFromParcel(parcel: Parcel) =
                    Unspecified(
                        parcel.readString()!!,
                    )

                override fun newArray(size: Int) = arrayOfNulls<Unspecified>(size)
            }
        }
    }

    class Active(
        val _id: String,
        val _service: String,
        val _title: String
    ) : EligibilityStatus(_id, _service, _title) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
            parcel.writeString(_service)
            parcel.writeString(_title)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Active> {
                // Kotlin evaluates arguments left to right, so the three reads fill id, service
                // and title in the order they were written.
                override fun createFromParcel(parcel: Parcel) =
                    Active(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Active>(size)
            }
        }
    }

    class NotActive(
        val _id: String,
        val _service: String,
        val _title: String
    ) : EligibilityStatus(_id, _service, _title) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
            parcel.writeString(_service)
            parcel.writeString(_title)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NotActive> {
                override fun createFromParcel(parcel: Parcel) =
                    NotActive(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<NotActive>(size)
            }
        }
    }

    /**
     * Same single-id layout as Unspecified: one string is parceled, and serviceName repeats the
     * id.
     */
    class QROffer(
        val _id: String,
    ) : EligibilityStatus(_id, _id, "") {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<QROffer> {
                override fun createFromParcel(parcel: Parcel) =
                    QROffer(
                        parcel.readString()!!,
                    )

                override fun newArray(size: Int) = arrayOfNulls<QROffer>(size)
            }
        }
    }

    class NotClientInfo(
        val _id: String,
        val _service: String,
        val _title: String
    ) : EligibilityStatus(_id, _service, _title) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
            parcel.writeString(_service)
            parcel.writeString(_title)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NotClientInfo> {
                override fun createFromParcel(parcel: Parcel) =
                    NotClientInfo(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<NotClientInfo>(size)
            }
        }
    }

    class RateChange(
        val _id: String,
        val _service: String,
        val _title: String
    ) : EligibilityStatus(_id, _service, _title) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
            parcel.writeString(_service)
            parcel.writeString(_title)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RateChange> {
                override fun createFromParcel(parcel: Parcel) =
                    RateChange(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<RateChange>(size)
            }
        }
    }
}
