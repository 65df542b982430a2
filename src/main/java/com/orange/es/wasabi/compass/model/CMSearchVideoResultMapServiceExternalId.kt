/*
 * Property reference object for Availability.serviceExternalId that works like the externalId
 * reference beside it and can be passed as a KProperty1.
 */
package com.orange.es.wasabi.compass.model

import kotlin.jvm.internal.PropertyReference1Impl

/* synthetic */ internal object CMSearchVideoResultMapServiceExternalId : PropertyReference1Impl(
        Availability::class.java,
        "serviceExternalId",
        "getServiceExternalId()Ljava/lang/String;",
        0
) {
    /**
     * The receiver is cast without a check, so passing null or another type throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as Availability).serviceExternalId
    }
}
