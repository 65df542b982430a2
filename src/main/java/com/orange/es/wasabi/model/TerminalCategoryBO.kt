/*
 * Holds a terminal category name and its maximum terminal count, both nullable and defaulting to
 * "" and 0.
 */
package com.orange.es.wasabi.model

data class TerminalCategoryBO(
    val name: String? = "",
    val maxTerminals: Int? = 0
)
