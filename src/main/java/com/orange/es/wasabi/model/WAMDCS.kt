package com.orange.es.wasabi.model

/**
 * Top-level shortcuts to each enum orientation value, read when this file's class is first loaded.
 */
val FrogHorizontal = WAMDCS.FrogViewOrientation.HORIZONTAL.orientation

val FrogHorizontalBackground = WAMDCS.FrogViewOrientation.HORIZONTALBACKGROUND.orientation

val FrogVertical = WAMDCS.FrogViewOrientation.VERTICAL.orientation

val FrogCast = WAMDCS.FrogViewOrientation.CAST.orientation
