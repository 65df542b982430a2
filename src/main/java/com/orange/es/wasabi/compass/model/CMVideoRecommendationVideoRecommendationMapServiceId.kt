package com.orange.es.wasabi.compass.model

import kotlin.jvm.internal.PropertyReference1Impl

/* synthetic */ internal object CMVideoRecommendationVideoRecommendationMapServiceId : PropertyReference1Impl(
        Availabilities::class.java,
        "serviceId",
        "getServiceId()Ljava/lang/String;",
        0
) {
    /**
     * Reads serviceId from an Availabilities receiver, the same property read by
     * CMVideoRecommendationRecommendationMapServiceId.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as Availabilities).serviceId
    }
}
