/*
 * Mutable row and scene indices, both starting at zero.
 */
package com.orange.es.wasabi.model

class SceneFocusedPosition {
    var rowPosition = 0
    var scenePosition = 0

    companion object {
        const val SCENE_SLIDE_SHOW_POSITION = -1
    }

}
