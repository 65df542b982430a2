/*
 * Property reference object for Availabilities.videoId that works like the serviceId reference and
 * can be passed as a KProperty1.
 */
package com.orange.es.wasabi.compass.model

import kotlin.jvm.internal.PropertyReference1Impl

/* synthetic */ internal object CMVideoRecommendationRecommendationMapVideoId : PropertyReference1Impl(
        Availabilities::class.java,
        "videoId",
        "getVideoId()Ljava/lang/String;",
        0
) {
    /**
     * The receiver must be an Availabilities instance, or the cast throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as Availabilities).videoId
    }
}
