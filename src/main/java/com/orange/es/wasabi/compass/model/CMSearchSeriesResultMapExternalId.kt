/*
 * Wraps Availability's externalId as a property reference object that reads it from any
 * Availability.
 */
package com.orange.es.wasabi.compass.model

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to Availability::externalId
internal object CMSearchSeriesResultMapExternalId : PropertyReference1Impl(
    Availability::class.java,
    "externalId",
    "getExternalId()Ljava/lang/String;",
    0
) {
    /**
     * Casts the receiver, so a non-Availability argument throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as Availability).externalId
}
