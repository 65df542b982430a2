package com.orange.es.wasabi.model

/**
 * Lists the two scene kinds the code distinguishes: landing and grid.
 */
enum class WAMFrogSceneType {
    LANDING,
    GRID,
}
