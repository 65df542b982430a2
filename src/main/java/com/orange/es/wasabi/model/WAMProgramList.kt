/*
 * Wraps one growable list of WAMProgram items, which callers fill through programs.
 */
package com.orange.es.wasabi.model

class WAMProgramList {

    val programs = mutableListOf<WAMProgram>()
}
