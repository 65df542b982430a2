package com.orange.es.wasabi.model

/**
 * One row of search results: its title, colour, icon and items; horizontalPadding is set on the
 * movie rows. The mapper reads the title as label and the items as items.
 */
data class WAMSearchRow(
    val title: String,
    val color: Int,
    val iconUrl: String,
    val horizontalPadding: Boolean,
    val dataList: List<WAMSearchRowItem>
) {
    val label: String get() = title
    val items: List<WAMSearchRowItem> get() = dataList
}
