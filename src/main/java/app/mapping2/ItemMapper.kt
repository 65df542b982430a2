package app.mapping2

import app.api.GlobalConfig.TcsMenu.TcsMainMenu.TcsMenuItem
import app.model.ToolbarMenuItem

fun ArrayList<TcsMenuItem>.toDownloadItems(): ArrayList<ToolbarMenuItem> {
    // Capacity is preset to the source size, since exactly one item is produced per entry.
    return mapTo(ArrayList(size)) {
        ToolbarMenuItem(
            // the id is the third segment of the entry point path
            id = it.entryPoint.split("/")[2],
            title = it.text,
            showOnAnonymous = it.showAnonymous
        )
    }
}
