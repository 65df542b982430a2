package app.channels

import app.dto.TcsContext
import app.result2.ContentLabels
import com.orange.es.wasabi.model.WamUserConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object WamUserConfigHolder : KoinComponent {

    /**
     * Injected lazily, so the first read of userConfig needs Koin to be started.
     */
    val userConfig by inject<WamUserConfig>()

    /**
     * Anonymous contexts use the fixed bouquet "NA", the user name "ANONYMOUS" and no serial id.
     */
    fun createAnonymousUser(): TcsContext {
        val dcsParams = AppDcsParams.instance
        val user = TcsContext(
            deviceModel = dcsParams.modelExternalId,
            deviceType = dcsParams.category,
            bouquetExternalId = "NA",
            userProfileExternalIds = emptyList(),
            userName = "ANONYMOUS",
            serialId = null,
            osVersion = dcsParams.osVersion,
            appBrand = ContentLabels.forBrand("orange"),
            bstId = null,
            provider = null
        )

        return user
    }

    fun createUserDetails(): TcsContext {
        val dcsParams = AppDcsParams.instance
        return TcsContext(
            deviceModel = dcsParams.modelExternalId,
            deviceType = dcsParams.category,
            bouquetExternalId = userConfig.bouquetExternalId,
            userProfileExternalIds = emptyList(),
            // TODO sacar Usuario logado
            userName = userConfig.userName,
            serialId = dcsParams.serialId,
            osVersion = dcsParams.osVersion,
            appBrand = userConfig.appBrand ?: ContentLabels.forBrand("orange"),
            bstId = null,
            provider = null
        )
    }
}
