/*
 * Holds the base URLs of the remote services as a single process-wide object. Its fields are
 * filled once, when the object is first used. Some endpoints get their URL at declaration. The
 * init block assigns the rest, choosing several of them by whether Build.PRODUCT contains a fixed
 * product string. Every field is a public var, so any code can replace an endpoint at runtime, and
 * all later readers see the new value.
 */
package com.orange.es.wasabi.di

import android.os.Build

object BaseURL {

    /**
     * Properties declared without an initializer must be assigned in the init block, or the object
     * does not compile.
     */
    var sessionManager : String

    var serviceBroker : String

    var accessManager : String

    var PCW: String

    var MSN : String

    var MSS : String

    var MSFS: String

    var VP_PAIRING_MANAGER : String

    /**
     * These declaration initializers come before the init block in the source, so they run before
     * it.
     */
    var RightTV: String = "https://android.streaming.example/mob/api/rtv/v1/"

    var MsQR: String = "https://android.streaming.example/mob/api/msqr/v1/"

    var SuperAggregator: String = "https://android.streaming.example/mob/api/sa/v1/"

    var VerticalEPG: String

    var Pct: String

    var MSCMP: String

    var compass = "https://android.streaming.example/mob/api/reco/v1/"

    var compassSearch = "https://android.streaming.example/mob/api/search/v1/"

    var Dcs: String

    /**
     * Build.PRODUCT is read only here, so the device check happens once, when the object is first
     * used.
     */
    init {
        // Endpoints are chosen by device product; only MSN differs between the two branches
        if (Build.PRODUCT.contains("KSTB6130")) {
            sessionManager = "https://android.streaming.example/mob/api/sm/v1/"
        } else {
            sessionManager = "https://android.streaming.example/mob/api/sm/v1/"
        }

        if (Build.PRODUCT.contains("KSTB6130")) {
            serviceBroker = "https://android.streaming.example/mob/api/sb/v1/"
        } else {
            serviceBroker = "https://android.streaming.example/mob/api/sb/v1/"
        }

        if (Build.PRODUCT.contains("KSTB6130")) {
            accessManager = "https://android.streaming.example/access/CLU/"
        } else {
            accessManager = "https://android.streaming.example/access/CLU/"
        }

        PCW = if (Build.PRODUCT.contains("KSTB6130")) {
            "https://android.streaming.example/mob/api/pcw/v1/"
        } else {
            "https://android.streaming.example/mob/api/pcw/v1/"
        }

        if (Build.PRODUCT.contains("KSTB6130")) {
            MSN = "https://msn.streaming.example/mob/api/msn/v1/"
        } else {
            MSN = "https://msn.pre-streaming.example/mob/api/msn/v1/"
        }

        // MSS gets the same URL on every device, with no product check.
        MSS = "https://mss.streaming.example/mob/api/mss/v1/"

        if (Build.PRODUCT.contains("KSTB6130")) {
            MSFS = "https://stats.streaming.example/mob/data/msfs/v1/"
        } else {
            MSFS = "https://stats.streaming.example/mob/data/msfs/v1/"
        }

        if (Build.PRODUCT.contains("KSTB6130")) {
            VP_PAIRING_MANAGER =
                "https://pairing-manager-prod.apps.paas.example/pairing/"
        } else {
            VP_PAIRING_MANAGER =
                "https://pairing-manager-prod.apps.paas.example/pairing/"
        }

        VerticalEPG = "https://epg.streaming.example/epg/"

        Pct = "https://android.streaming.example/mob/api/pct/v1/"

        MSCMP = "https://android.streaming.example/mob/api/mscmp/v1/"

        Dcs = "https://dcs.streaming.example/dcs/"
    }
}
