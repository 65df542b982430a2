package com.orange.es.wasabi.util

/**
 * Single services to make common calls to API.
 */
interface MiniService<Model, Status> {
    /**
     * Takes no input; the returned status type is chosen by each implementation.
     */
    fun execute(): WasABIResponse<Model, Status>
}
