/*
 * Declares file-private endpoint name constants for the terminal requests.
 */
package com.orange.es.wasabi.rtv.service

private const val GET_TERMINAL_LIST = "GetTerminalList"

private const val REGISTER_TERMINAL = "RegisterTerminal"

private const val UNREGISTER_TERMINAL = "UnregisterTerminal"
