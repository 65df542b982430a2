/*
 * Converts Netflix recorule data keyed by string into the WAM model types, with one extension
 * function per nested type. The map conversion calls toWAMNetflixRecorule on each value. That call
 * in turn uses toWAMVariables and toWAMGraphQLPayload for the nested parts, so the whole tree is
 * rebuilt top-down.
 */
package com.orange.es.wasabi.mapper

import com.orange.es.wasabi.dcs.NetflixRecorule
import com.orange.es.wasabi.model.WAMDcsNetflixRecorules
import com.orange.es.wasabi.model.WAMGraphQLPayload
import com.orange.es.wasabi.model.WAMNetflixRecorule
import com.orange.es.wasabi.model.WAMVariables

fun Map<String, NetflixRecorule>.toWAMDcsNetflixRecorules(): WAMDcsNetflixRecorules {
    val netflixRecorules = mutableMapOf<String, WAMNetflixRecorule>()

    // Keys are copied unchanged, so the result has the same keys and size as the source; an empty
    // source map gives an empty wrapped map.
    forEach { entry ->
        netflixRecorules[entry.key] = entry.value.toWAMNetflixRecorule()
    }

    return WAMDcsNetflixRecorules(netflixRecorules)
}

fun NetflixRecorule.GraphQLPayload.toWAMGraphQLPayload(): WAMGraphQLPayload {
    return WAMGraphQLPayload(
            query,
            variables
    )
}

fun NetflixRecorule.toWAMNetflixRecorule(): WAMNetflixRecorule {
    return WAMNetflixRecorule(
            api,
            partnerId,
            query,
            variables.toWAMVariables(),
            graphQLPayload.toWAMGraphQLPayload(),
            queryCommand
    )
}

fun NetflixRecorule.Variables.toWAMVariables(): WAMVariables {
    return WAMVariables(
            groupLimit,
            tileLimit,
            query,
            limit,
            voice,
            deepLinks
    )
}
