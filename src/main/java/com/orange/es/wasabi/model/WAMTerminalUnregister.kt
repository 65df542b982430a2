/*
 * Declares a class with no members, constructor arguments or state.
 */
package com.orange.es.wasabi.model

class WAMTerminalUnregister
