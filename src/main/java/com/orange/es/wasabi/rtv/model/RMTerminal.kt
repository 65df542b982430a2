/*
 * Holds one terminal's identifiers, addresses and registration data, with its model details
 * nested, for kotlinx.serialization.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding treats each key as optional and fills absent ones with
 * empty strings, zero or an empty Model.
 */
@Serializable
data class RMTerminal(
    val activationCode: String = "",
    val id: Long = 0,
    val ip: String = "",
    val macAddress: String = "",
    val manufacturerId: String = "",
    val model: Model = Model(),
    val name: String = "",
    val operatorId: String = "",
    val registrationDate: Long = 0,
    val serialNumber: String = "",
    val smartCardId: String = "",
    val terminalModelId: String = ""
) {
    /**
     * All-default fields let Model() serve as the outer default.
     */
    @Serializable
    data class Model(
        val categoryExternalId: String = "",
        val externalId: String = "",
        val name: String = ""
    )
}
