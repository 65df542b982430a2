/*
 * Groups a styled message with two button labels and a description string.
 */
package app.epg.ui

import androidx.compose.ui.text.AnnotatedString

data class RecordTexts(
    val message: AnnotatedString,
    val mainButton: String,
    val extraButton: String,
    val description: String,
)
