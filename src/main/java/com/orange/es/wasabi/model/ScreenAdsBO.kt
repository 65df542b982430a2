/*
 * Mutable pair of a string-to-string content map and an integer duration.
 */
package com.orange.es.wasabi.model

data class ScreenAdsBO(
        var content: Map<String, String>,
        var duration: Int) {
}
