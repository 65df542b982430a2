package com.orange.es.wasabi.util

/**
 * Single services that make common calls to API.
 */
interface MiniServiceParam<Model, Status> {
    /**
     * Same as MiniService but receives one string argument.
     */
    fun execute(data: String): WasABIResponse<Model, Status>
}
