/*
 * Builds a display model for a terminal by copying fields from an RMTerminal and working out
 * whether the terminal may be deleted.
 */
package com.orange.es.wasabi.model

import com.orange.es.wasabi.R
import com.orange.es.wasabi.rtv.model.RMTerminal

class WAMTerminal(terminal: RMTerminal, deviceID: String) {

    val id: Long = terminal.id
    val name: String = terminal.name
    val serialNumber = terminal.serialNumber
    val category: String = terminal.model.categoryExternalId
    /**
     * The terminal is treated as the current device only when its serial number equals the
     * deviceID passed in.
     */
    val sameDevice: Boolean = serialNumber.equals(deviceID)
    /**
     * Deletion is allowed only for a terminal that is not the current device and whose category is
     * not exactly "Set-top box", for example a phone with another serial.
     */
    var allowDelete = !sameDevice && !category.equals("Set-top box")
    var iconResource: Int = R.drawable.ic_launcher
    var modelName: String = terminal.model.name

}
