/*
 * Shows extra explanatory text under particular settings entries, picked by a string id.
 * CustomSettingsDescription matches the id and lays out wording strings, fetched by key from
 * WasABI, in a padded column. Each column holds an intro paragraph and a list drawn by
 * BulletedList, and the downloads entry adds a final line after the list. BulletedList turns each
 * string into a row made of a prefix and the text.
 */
package app.settings.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.orange.es.wasabi.WasABI

import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

/**
 * Composable to display a bulleted or numbered list of descriptions.
 */
@Composable
fun BulletedList(items: List<String>, numbered: Boolean = false) {
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each item gets its own row, in list order. An empty list leaves the column with no
        // children.
        items.forEachIndexed { index, item ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The index is zero-based, so the first item is shown as "1. " and the third as
                // "3. ". Unnumbered lists use the same bullet for every item.
                val prefix = if (numbered) "${index + 1}. " else "• "
                GenericText(
                    text = prefix,
                    type = TextStyleType.BODY_LARGE,
                    color = MaterialTheme.colorScheme.onSecondary,
                    modifier = Modifier.padding(horizontal = 6.dp)
                )
                // weight(1f) gives this text the width left over after the prefix is measured.
                // Long items therefore wrap within their column, and the prefix keeps its own
                // width.
                GenericText(
                    text = item,
                    type = TextStyleType.BODY_LARGE,
                    color = MaterialTheme.colorScheme.onSecondary,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * Provides a custom description block for specific settings items.
 */
@Composable
fun CustomSettingsDescription(id: String) {
    // Ids other than the two matched here reach the empty else branch and emit nothing.
    when (id) {
        "downloadManagement" -> {
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                GenericText(
                    text = WasABI.getWordingString("settings.downloads.informationalBlock"),
                    type = TextStyleType.BODY_LARGE,
                    color = MaterialTheme.colorScheme.onSecondary
                )
                // Passes three wording keys in a fixed order with numbered set to true, so they
                // appear as steps 1 to 3.
                BulletedList(
                    items = listOf(
                        WasABI.getWordingString("settings.downloads.firstLine"),
                        WasABI.getWordingString("settings.downloads.secondLine"),
                        WasABI.getWordingString("settings.downloads.thirdLine")
                    ),
                    numbered = true
                )
                // Sits after the numbered list in the column, so it is drawn below the steps.
                GenericText(
                    text = WasABI.getWordingString("settings.downloads.fourthLine"),
                    type = TextStyleType.BODY_LARGE,
                    color = MaterialTheme.colorScheme.onSecondary
                )
            }
        }

        "pinAndParentalControls" -> {
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                GenericText(
                    text = WasABI.getWordingString("settings.controlParental.description"),
                    type = TextStyleType.BODY_LARGE,
                    color = MaterialTheme.colorScheme.onSecondary
                )
                // numbered is left at its default of false, so these three entries get bullets
                // rather than numbers.
                BulletedList(
                    items = listOf(
                        WasABI.getWordingString("settings.optionDescription.purshasesAndRent"),
                        WasABI.getWordingString("settings.optionDescription.parentalControl"),
                        WasABI.getWordingString("settings.optionDescription.kidsProfile")
                    )
                )
            }
        }

        else -> {
        }
    }
}
