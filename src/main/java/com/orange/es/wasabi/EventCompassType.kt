package com.orange.es.wasabi

/**
 * The Compass event types the app registers; [type] is the value sent as the event's type.
 */
enum class EventCompassType(val type: String) {
    TYPE_PLAY("play"),
    TYPE_ZAPPING("zapping"),
    TYPE_RATE("rate"),
    TYPE_WISH_LIST("wish_list"),
    TYPE_RECORD("record"),
    TYPE_RECORD_SERIES("record_series"),
    TYPE_ORDER("order"),
    TYPE_REDIRECT_WATCH("redirect_watch"),
    TYPE_CONTENT_END("content_end"),
}
