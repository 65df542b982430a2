/*
 * Two scene kinds; a WAMScene starts as BROWSING, though its sceneType field is nullable.
 */
package com.orange.es.wasabi.model

enum class WAMSceneType {
    BROWSING, PAGE
}
