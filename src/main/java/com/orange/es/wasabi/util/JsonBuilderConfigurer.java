/*
 * Lets Kotlin code call ExtensionsKt.configureJsonBuilder through the raw Function1 interface,
 * passing the builder through and returning its result.
 */
package com.orange.es.wasabi.util;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class JsonBuilderConfigurer implements Function1 {

    @Override
    public final Object invoke(Object object) {
        // Any argument that is not a JsonBuilder fails here with ClassCastException.
        JsonBuilder jsonBuilder = (JsonBuilder) object;
        return ExtensionsKt.configureJsonBuilder(jsonBuilder);
    }
}
