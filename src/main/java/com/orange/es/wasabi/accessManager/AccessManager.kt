/*
 * Wraps the two access-manager endpoints so callers receive a typed Result instead of a raw HTTP
 * response.
 */
package com.orange.es.wasabi.accessManager

import com.orange.es.wasabi.accessManager.model.AMCustomerInfo
import com.orange.es.wasabi.accessManager.model.AMRestoreCredentials
import com.orange.es.wasabi.util.ApiResponse
import com.orange.es.wasabi.util.Result

class AccessManager(private val apiAccessManagerApi: AccessManagerApi){

    suspend fun getCustomerInfo(user: String?): Result<AMCustomerInfo> {
        val response = apiAccessManagerApi.getCustomerInfo(user = user)
        // Parsing into AMCustomerInfo is left to ApiResponse.create, which is given the class
        // token together with the unparsed response.
        return ApiResponse.create(AMCustomerInfo::class.java, response)
    }

    suspend fun restoreCredentials(user: String?, msisdn: String?, doc: String?): Result<AMRestoreCredentials> {
        // Null arguments are passed through unchanged, and client keeps its default value.
        val response = apiAccessManagerApi.restoreCredentials(user = user, msisdn = msisdn, doc = doc)
        return ApiResponse.create(AMRestoreCredentials::class.java, response)
    }
}
