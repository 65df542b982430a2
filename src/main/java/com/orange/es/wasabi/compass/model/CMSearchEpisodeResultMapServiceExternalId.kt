/*
 * A property reference object that reads serviceExternalId from an Availability, named together
 * with its String getter's signature.
 */
package com.orange.es.wasabi.compass.model

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to Availability.serviceExternalId
internal object CMSearchEpisodeResultMapServiceExternalId : PropertyReference1Impl(
        Availability::class.java, "serviceExternalId", "getServiceExternalId()Ljava/lang/String;", 0
) {
    /**
     * The unchecked cast means any receiver that is not an Availability throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as Availability).serviceExternalId
}
