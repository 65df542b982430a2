/*
 * Parcelable enum that pairs screen positions with fixed string identifiers. MENU and APP_ITEM
 * share a value, as do EPG and LINEUP, so a value does not map back to one constant.
 */
package com.orange.es.wasabi

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class NetflixId(val value: String): Parcelable {
    MENU("ec76b1f0"),
    APP_ITEM("ec76b1f0"),
    HOME_FIRST_ROW("a9ef2351"),
    SLIDESHOW("93858a1a"),
    EPG("6a70ad21"),
    LINEUP("6a70ad21"),
    ROW_ITEM("d8ba2412"),
    PLAYER_PRG("fb4fd1e5"),
    PLAYER_PAD("21e3424f"),
    RCU_99("12ab1419")

}
