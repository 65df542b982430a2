/*
 * One terminal entry from the list, read by Gson from JSON keys matching each field name.
 */
package com.orange.es.repository.datasource.rtv.model

import com.google.gson.annotations.SerializedName

/**
 * Every field except model is nullable, so an absent JSON key leaves it null; model nests a
 * TerminalModelDto.
 */
data class TerminalDto(
    @SerializedName("activationCode")
    val activationCode: String?,

    @SerializedName("id")
    val id: Long?,

    @SerializedName("ip")
    val ip: String?,

    @SerializedName("macAddress")
    val macAddress: String?,

    @SerializedName("manufacturerId")
    val manufacturerId: String?,

    @SerializedName("model")
    val model: TerminalModelDto,

    @SerializedName("name")
    val name: String?,

    @SerializedName("operatorId")
    val operatorId: String?,

    @SerializedName("registrationDate")
    val registrationDate: Long?,

    @SerializedName("serialNumber")
    val serialNumber: String?,

    @SerializedName("smartCardId")
    val smartCardId: String?,

    @SerializedName("terminalModelId")
    val terminalModelId: String?,
)
