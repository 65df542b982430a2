package app.wam.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The API endpoints of the app settings, one per backend; each may be absent.
 */
@Serializable
@SerialName("com.orange.es.domain.model.tcs.api.WamAPIList")
data class WamAPIList(
        val getIP: WamApiModel?,
        val rteData: WamApiModel?,
        val compass: WamApiModel?,
        val searchCompass: WamApiModel?,
        val sessionManager: WamApiModel?,
        val serviceBroker: WamApiModel?,
        val dcsData: WamApiModel?,
        val imageRepository: WamApiModel?,
        val accessManager: WamApiModel?,
        val iby: WamApiModel?,
        val pcwData: WamApiModel?,
        val npvrData: WamApiModel?,
        val verticalEPG: WamApiModel?,
        val msnData: WamApiModel?,
        val msfsData: WamApiModel?,
        val mscmpData: WamApiModel?,
        val msqrData: WamApiModel?,
        val saData: WamApiModel?,
        val mssData: WamApiModel?,
        val shortIo: WamApiModel?)
