/*
 * Holds one unified-list entry as six strings. Each string is non-null and defaults to empty when
 * it is not supplied.
 */
package com.orange.es.wasabi.model

data class WAMUnifiedList (

        val id: String = "",
        val param: String = "",
        val action: String = "",
        val entryPoint: String = "",
        val image: String = "",
        val name: String = ""

)
