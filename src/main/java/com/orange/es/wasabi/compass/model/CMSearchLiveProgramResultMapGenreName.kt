/*
 * Wraps Genre's name as a property reference object that reads it.
 */
package com.orange.es.wasabi.compass.model

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to Genre::name
internal object CMSearchLiveProgramResultMapGenreName : PropertyReference1Impl(
    Genre::class.java,
    "name",
    "getName()Ljava/lang/String;",
    0
) {
    /**
     * A receiver that is not a Genre fails the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as Genre).name
}
