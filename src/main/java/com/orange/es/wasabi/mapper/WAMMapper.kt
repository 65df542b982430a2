/*
 * Converts cast search results, and the customer and restore responses from the access manager,
 * into WAM models.
 */
package com.orange.es.wasabi.mapper

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.accessManager.model.CustomerInfo
import com.orange.es.wasabi.accessManager.model.RestoreInfo
import com.orange.es.wasabi.compass.model.CMSearchCastResult
import com.orange.es.wasabi.model.WAMContributorDetails
import com.orange.es.wasabi.model.WAMCustomerInfo
import com.orange.es.wasabi.model.WAMRestoreInfo

/**
 * Only the first image is used, turned into a full URL by WasABI.getPlatformImageUrl; with no
 * images, imageUrl is null.
 */
fun CMSearchCastResult.toWamContributorDetails(): WAMContributorDetails =
        WAMContributorDetails(
                entityType = entityType,
                externalId = externalId,
                id = id,
                imageUrl = images.firstOrNull()?.let { WasABI.getPlatformImageUrl(it.url) },
                isPopular = isPopular,
                name = name,
                roles = roles)

/**
 * Both customer and error may be null: missing customer data becomes an empty list or empty
 * strings, and a missing error leaves code null and message empty.
 */
internal fun CustomerInfo.toWamCustomerInfo(): WAMCustomerInfo =
        WAMCustomerInfo(
                msisdns = customer?.msisdns ?: emptyList(),
                document = customer?.document ?: "",
                emailContact = customer?.emailContact ?: "",
                code = error?.code,
                message = error?.message ?: "")

/**
 * Unlike the customer mapping, the error code and message both stay null when error is absent.
 */
internal fun RestoreInfo.toWamRestoreInfo(): WAMRestoreInfo {
    return WAMRestoreInfo(
            code = code,
            message = message,
            codeError = error?.code,
            messageError = error?.message
    )
}
