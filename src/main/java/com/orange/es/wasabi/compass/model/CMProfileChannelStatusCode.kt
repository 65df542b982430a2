/*
 * Lists the undefined, success and failure outcomes for profile channels.
 */
package com.orange.es.wasabi.compass.model

enum class CMProfileChannelStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    STATUS_FAILURE
}
