/*
 * A Parcelable value carrying required home and row ids plus an optional type, title and source,
 * and reporting no special contents.
 */
package com.orange.es.orangetv.presentation.view.component.actions

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ElementsInfoVO(
    val homeId: String,
    val rowId: String,
    val type: String?,
    val title: String?,
    val source: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
