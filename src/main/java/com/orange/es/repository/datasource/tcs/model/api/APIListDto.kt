/*
 * Holds the parsed JSON object of named endpoint entries, one nullable APIModelDto per key, for
 * Gson to fill. Gson matches each property to the key in its @SerializedName, not to the property
 * name, so the JSON key "RTE" fills rteData and "pcw" fills pcwData.
 */
package com.orange.es.repository.datasource.tcs.model.api

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves a property null when its key is absent from the
 * JSON. Callers must null-check an entry before reading its url or timeout.
 */
data class APIListDto(

    @field:SerializedName("getIP")
    val getIP: APIModelDto?,
    @field:SerializedName("RTE")
    val rteData: APIModelDto?,
    @field:SerializedName("compass")
    val compass: APIModelDto?,
    @field:SerializedName("searchCompass")
    val searchCompass: APIModelDto?,
    @field:SerializedName("sessionManager")
    val sessionManager: APIModelDto?,
    @field:SerializedName("serviceBroker")
    val serviceBroker: APIModelDto?,
    @field:SerializedName("DCS")
    val dcsData: APIModelDto?,
    @field:SerializedName("imageRepository")
    val imageRepository: APIModelDto?,
    @field:SerializedName("accessManager")
    val accessManager: APIModelDto?,
    @field:SerializedName("iby")
    val iby: APIModelDto?,
    @field:SerializedName("pcw")
    val pcwData: APIModelDto?,
    @field:SerializedName("npvr")
    val npvrData: APIModelDto?,
    @field:SerializedName("verticalEPG")
    val verticalEPG: APIModelDto?,
    @field:SerializedName("MSN")
    val msnData: APIModelDto?,
    @field:SerializedName("MSFS")
    val msfsData: APIModelDto?,
    @field:SerializedName("MSCMP")
    val mscmpData: APIModelDto?,
    @field:SerializedName("MSQR")
    val msqrData: APIModelDto?,
    @field:SerializedName("sa")
    val saData: APIModelDto?,
    @field:SerializedName("MSS")
    val mssData: APIModelDto?,
    @field:SerializedName("shortio")
    val shortIo: APIModelDto?
)
