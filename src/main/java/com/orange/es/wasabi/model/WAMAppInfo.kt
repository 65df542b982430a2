/*
 * Plain class, so instances compare by identity; mutable position defaults to -1, while
 * isSystemApp and isSelected default to true.
 */
package com.orange.es.wasabi.model

import android.graphics.drawable.Drawable

class WAMAppInfo(
        val icon: Drawable? = null,
        val encodeIcon: String = "",
        val name: String = "",
        val packageName: String = "",
        val content: String? = null,
        val isSystemApp: Boolean = true,
        var position: Int = -1,
        var movePosition: Boolean = false,
        var isSelected: Boolean = true
) {
}
