/*
 * Three layout kinds for a scene row; a WAMSceneRow defaults its type to BROWSE.
 */
package com.orange.es.wasabi.model

enum class WAMRowType {
    BROWSE, LINEUP, SLIDESHOW
}
