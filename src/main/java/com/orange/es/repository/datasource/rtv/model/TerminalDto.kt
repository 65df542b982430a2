package com.orange.es.repository.datasource.rtv.model

import p6.b_2

/**
 * One terminal entry. Only model is non-null, so a terminal without a "model" object cannot be
 * mapped the same way; id and registrationDate are Long, not Int.
 */
data class TerminalDto(
    @b_2("activationCode")
    val activationCode: String?,

    @b_2("id")
    val id: Long?,

    @b_2("ip")
    val ip: String?,

    @b_2("macAddress")
    val macAddress: String?,

    @b_2("manufacturerId")
    val manufacturerId: String?,

    @b_2("model")
    val model: TerminalModelDto,

    @b_2("name")
    val name: String?,

    @b_2("operatorId")
    val operatorId: String?,

    @b_2("registrationDate")
    val registrationDate: Long?,

    @b_2("serialNumber")
    val serialNumber: String?,

    @b_2("smartCardId")
    val smartCardId: String?,

    @b_2("terminalModelId")
    val terminalModelId: String?,
)
