/*
 * Converts a parsed package list into user packages, keeping each entry's name and external id, in
 * list order.
 */
@file:JvmName("RMPackageListKt")

package com.orange.es.wasabi.rtv.model

import com.orange.es.wasabi.model.WAMUserPackage
import com.orange.es.wasabi.model.WAMUserPackagesList

fun RMPackageList.transform(): WAMUserPackagesList {
    val userPackages = mutableListOf<WAMUserPackage>()
    // A null list gives an empty result; entries with a null name are skipped, and a null external
    // id becomes "".
    packageList?.forEach { rmp ->
        rmp.name?.let {
            rmp.externalId.let { externalId ->
                userPackages.add(
                    WAMUserPackage(
                        it,
                        externalId ?: ""
                    )
                )
            }
        }
    }
    return WAMUserPackagesList(userPackages)
}
