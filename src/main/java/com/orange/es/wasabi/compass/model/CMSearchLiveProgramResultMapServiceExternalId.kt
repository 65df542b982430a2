/*
 * Wraps Availability's serviceExternalId as a property reference object, resolved through the
 * given getter signature.
 */
package com.orange.es.wasabi.compass.model

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to Availability::serviceExternalId
internal object CMSearchLiveProgramResultMapServiceExternalId : PropertyReference1Impl(
    Availability::class.java,
    "serviceExternalId",
    "getServiceExternalId()Ljava/lang/String;",
    0
) {
    /**
     * Casts the receiver, so a non-Availability argument throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as Availability).serviceExternalId
}
