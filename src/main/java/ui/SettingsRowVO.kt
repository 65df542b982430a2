/*
 * Describes one settings row. Every field has a default except value and valueDescription, which
 * are nullable yet must be passed. status defaults to View.GONE.
 */
package ui

import android.view.View

data class SettingsRowVO (
    val entryPoint: ParentalLevel.EntryPoint? = null,
    val title: String? = null,
    val description: String? = null,
    val titleColor: Int = 0,
    val items: List<ActivitySelectionGridItemVO>? = null,
    val typeSettings: String? = null,
    val values: List<String>?= null,
    val value: String?,
    val valueDescription: String?,
    val status: Int = View.GONE,
    val expandedItems: MutableList<SettingsItemRowVO>? = null,
    val icon: String? = null,
    val intent: String? = null,
)
