/*
 * Holds a mutable list of terminals that starts empty and is filled in place.
 */
package com.orange.es.wasabi.model

class WAMTerminalList {

    val terminals = mutableListOf<WAMTerminal>()

}
