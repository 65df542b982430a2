/*
 * Property reference object for Availability.externalId that can be passed wherever a KProperty1
 * is expected.
 */
package com.orange.es.wasabi.compass.model

import kotlin.jvm.internal.PropertyReference1Impl

/* synthetic */ internal object CMSearchVideoResultMapExternalId : PropertyReference1Impl(
        Availability::class.java,
        "externalId",
        "getExternalId()Ljava/lang/String;",
        0
) {
    /**
     * The receiver is cast unchecked, so any non-Availability value throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as Availability).externalId
    }
}
