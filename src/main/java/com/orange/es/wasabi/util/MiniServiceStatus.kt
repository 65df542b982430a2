package com.orange.es.wasabi.util

/**
 * Single services for services requiring a long call to obtain its status
 */
interface MiniServiceStatus<Status> {
    /**
     * Returns only a status, with no model or error wrapper.
     */
    fun execute(): Status
}
