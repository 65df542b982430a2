/*
 * Renders a category tile: a rounded, elevated card filled with the category image, cropped to
 * fit, and the category name below it. Clicks anywhere in the column reach the caller's callback,
 * which takes no arguments.
 */
package app.ui.row

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.content.model.CategoryVO
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.TextStyleType

@Composable
fun CategoryItem(
    categoryItem: CategoryVO,
    onClick: () -> Unit
) {
    // Keyed on onClick, so the clickable modifier gets the same lambda across recompositions until
    // the callback changes.
    val onItemClick = remember(onClick) { { onClick() } }
    Column(
        modifier = Modifier
            .width(152.dp)
            .clickable(onClick = onItemClick)
    ) {
        // The card's 152 dp width matches the column's, with a fixed 86 dp height.
        Card(
            modifier = Modifier.width(152.dp).height(86.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 8.dp,
            )
        ) {
            // A null imageUrl becomes an empty url, while name goes to contentDescription as is,
            // even if null.
            LoadImageByUrl(
                url = categoryItem.imageUrl.orEmpty(),
                contentDescription = categoryItem.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        // Here a null name is shown as empty text.
        GenericText(
            modifier = Modifier.padding(top = 8.dp),
            type = TextStyleType.BODY_SMALL,
            text = categoryItem.name.orEmpty(),
            singleLine = true
        )
    }
}
