/*
 * Keeps the raw "response" value as Gson parsed it and pulls out the strings listed under its
 * "value" key. getBlockedServices turns response into text with toString and parses that text with
 * org.json. A null response, empty text or a missing array all give an empty list, while text that
 * is not a JSON object makes JSONObject throw.
 */
package com.orange.es.wasabi.refactor.rtv.model

import org.json.JSONArray
import org.json.JSONObject

import com.google.gson.annotations.SerializedName

data class BlockedServicesDto (
        @SerializedName("response")
        val response:Any?
) {
    /**
     * Each element is read with getString, so non-string elements come back as their string form;
     * this never returns null.
     */
    private fun jsonArrayToList(jsonArray: JSONArray): List<String>? {
        if (jsonArray.length() == 0) return emptyList()
        val jsonList = mutableListOf<String>()
        for (i in 0 until jsonArray.length()) {
            val jsonString: String = jsonArray.getString(i)
            jsonList.add(jsonString)
        }
        return jsonList
    }

    // Reads the "value" array of the response JSON as a list of service names.
    fun getBlockedServices(): List<String> {
        response?.toString()?.let {
            if (it.isNotEmpty()) {
                val jsonObject = JSONObject(it)
                // optJSONArray gives null when "value" is missing or is not an array, which ends
                // in an empty list.
                val jsonArray = jsonObject.optJSONArray("value")
                return jsonArray?.let { array -> jsonArrayToList(array) ?: emptyList() } ?: emptyList()
            }
        }
        return emptyList()
    }
}
