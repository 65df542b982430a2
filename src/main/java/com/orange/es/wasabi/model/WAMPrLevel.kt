/*
 * Converts a DMPrLevel into a color and text that are never null.
 */
package com.orange.es.wasabi.model

import android.graphics.Color
import com.orange.es.wasabi.dcs.model.DMBasic

data class WAMPrLevel(val color: Int = Color.BLACK, val text: String = "") {
    companion object {
        fun fromDMPrLevel(dmPrLevel: DMBasic.DMPrLevel): WAMPrLevel {
            // A null color falls back to black and a null text to an empty string.
            return WAMPrLevel(
                color = Color.parseColor(dmPrLevel.color ?: "#000000"),
                text = dmPrLevel.text ?: ""
            )
        }
    }
}
