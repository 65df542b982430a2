/*
 * Holds the data for an external app item shown in rows and lists. Only name, image, action,
 * description and prLevel must be given, and the optional extras such as actions, quality and
 * logos fall back to their defaults.
 */
package app.text

import analytics2.AnalyticsScreenExtension
import api.contract.DevicesContract
import app.bridge.LegacyApi
import app.core.Displayable
import app.metrics.PlatformImage
import app.model.ParentalRating
import app.sources.ListSource
import app.spec.SpecItem
import app.wam.WamContentAction
import app.wam.row.RowItem

/**
 * Equality and copy cover every constructor property. The label comes from serviceName, not name,
 * so it is null when no service name is given.
 */
data class WamExternalApp(
    override val name: String?,
    override val imageUrl: PlatformImage,
    override val action: WamContentAction,
    val quality: String? = null,
    val actions: List<WamContentAction> = emptyList(),
    val serviceName: String? = null,
    val isSystemApp: Boolean = false,
    val description: String?,
    val prLevel: ParentalRating?,
    val servicePlan: String? = null,
    val imageTitleTreatment: PlatformImage? = null,
    val providerLogoUrl: PlatformImage? = null,
) : TitledItem,
    RowItem,
    DevicesContract,
    SpecItem,
    LegacyApi,
    AnalyticsScreenExtension,
    ListSource,
    Displayable {

    /**
     * Name of the service.
     */
    override fun getLabel(): String? = serviceName
}
