/*
 * Builds the TcsContext that describes the device and user, from the app's DCS params and, for a
 * known user, from the WamUserConfig injected through Koin.
 */
package app.channels

import app.dto.TcsContext
import app.result2.ContentLabels
import com.orange.es.wasabi.model.WamUserConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object WamUserConfigHolder : KoinComponent {

    /**
     * Resolved from Koin on first access, so only createUserDetails needs a WamUserConfig
     * registered.
     */
    val userConfig by inject<WamUserConfig>()

    fun createAnonymousUser(): TcsContext {
        val dcsParams = AppDcsParams.INSTANCE
        // The anonymous context uses fixed placeholders for bouquet and external id, and has no
        // serial number.
        val user = TcsContext(
            deviceModel = dcsParams.modelExternalId,
            deviceCategory = dcsParams.category,
            bouquet = "NA",
            servicePlanList = emptyList(),
            externalId = "ANONYMOUS",
            serialNumber = null,
            osVersion = dcsParams.getOSVersion(),
            appBrand = ContentLabels.forBrand("orange"),
            profileType = null,
            createdBy = null
        )

        return user
    }

    fun createUserDetails(): TcsContext {
        val dcsParams = AppDcsParams.INSTANCE
        // Unlike the anonymous context, this one reads bouquet, user name and brand from
        // userConfig, and falls back to the orange brand labels when the config has no brand.
        return TcsContext(
            deviceModel = dcsParams.modelExternalId,
            deviceCategory = dcsParams.category,
            bouquet = userConfig.bouquetExternalId,
            servicePlanList = emptyList(),
            // TODO sacar Usuario logado
            externalId = userConfig.userName,
            serialNumber = dcsParams.serialId,
            osVersion = dcsParams.getOSVersion(),
            appBrand = userConfig.appBrand ?: ContentLabels.forBrand("orange"),
            profileType = null,
            createdBy = null
        )
    }
}
