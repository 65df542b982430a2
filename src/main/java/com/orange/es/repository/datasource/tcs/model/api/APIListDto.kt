package com.orange.es.repository.datasource.tcs.model.api

import json.JsonField

/**
 * Each property maps one JSON key from the service list to its endpoint settings; some keys differ
 * from the property names, such as "RTE" to rteData and "DCS" to dcsData. Every entry is nullable,
 * so a key absent from the payload leaves that property null, and callers must check before use.
 */
data class APIListDto(

    @field:JsonField("getIP")
    val getIP: APIModelDto?,
    @field:JsonField("RTE")
    val rteData: APIModelDto?,
    @field:JsonField("compass")
    val compass: APIModelDto?,
    @field:JsonField("searchCompass")
    val searchCompass: APIModelDto?,
    @field:JsonField("sessionManager")
    val sessionManager: APIModelDto?,
    @field:JsonField("serviceBroker")
    val serviceBroker: APIModelDto?,
    @field:JsonField("DCS")
    val dcsData: APIModelDto?,
    @field:JsonField("imageRepository")
    val imageRepository: APIModelDto?,
    @field:JsonField("accessManager")
    val accessManager: APIModelDto?,
    @field:JsonField("iby")
    val iby: APIModelDto?,
    @field:JsonField("pcw")
    val pcwData: APIModelDto?,
    @field:JsonField("npvr")
    val npvrData: APIModelDto?,
    @field:JsonField("verticalEPG")
    val verticalEPG: APIModelDto?,
    @field:JsonField("MSN")
    val msnData: APIModelDto?,
    @field:JsonField("MSFS")
    val msfsData: APIModelDto?,
    @field:JsonField("MSCMP")
    val mscmpData: APIModelDto?,
    @field:JsonField("MSQR")
    val msqrData: APIModelDto?,
    @field:JsonField("sa")
    val saData: APIModelDto?,
    @field:JsonField("MSS")
    val mssData: APIModelDto?,
    @field:JsonField("shortio")
    val shortIo: APIModelDto?
)
