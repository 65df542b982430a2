/*
 * Base and pre resource-index URLs; DCSParams uses the base one by default.
 */
@file:JvmName("DCSParamsKt")

package com.orange.es.wasabi.dcs

const val DCS_BASE_URL = "https://dcs.tvprovider.example/dcs/getResourceIndex"
const val DCS_PRE_BASE_URL = "https://dcs.pre-tvprovider.example/dcs/" + "/getResourceIndex"
