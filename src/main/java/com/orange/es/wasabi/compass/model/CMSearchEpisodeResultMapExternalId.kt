/*
 * A property reference object that reads externalId from an Availability, described by its
 * getter's JVM signature.
 */
package com.orange.es.wasabi.compass.model

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to Availability.externalId
internal object CMSearchEpisodeResultMapExternalId : PropertyReference1Impl(
        Availability::class.java, "externalId", "getExternalId()Ljava/lang/String;", 0
) {
    /**
     * The receiver is cast without a check, so a receiver of another type throws
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as Availability).externalId
}
