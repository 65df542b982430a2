/*
 * Holds one subscription entry with its content ID, description and optional activation time in
 * epoch form, plus optional type, set-top-box flag, nested services, channel packages and region.
 * HouseholdSubscriptions reads the nested services and packages from plan entries.
 */
package app.household

import app.model3.WamTvPack
import content.ContentId

/**
 * The short constructor sets allowedSTB to false, not null, while type, services, packages and
 * region stay null.
 */
data class SubscriptionInfo(
    val name: String?,
    val externalId: ContentId,
    val description: String,
    val activateDate: Long?,
    val type: String?,
    val allowedSTB: Boolean?,
    val services: ArrayList<ServicePlanService>?,
    val channelPackages: ArrayList<WamTvPack>?,
    val regionId: String?,
) {
    // Builds an entry without type, services, channel packages or region.
    constructor(name: String?, externalId: ContentId, description: String, activateDate: Long?) : this(
        name, externalId, description, activateDate, null, false, null, null, null
    )

    override fun toString(): String {
        return "WamSubscriptions(name=$name, externalId=$externalId, description=$description, " +
            "activateDate=$activateDate, type=$type, allowedSTB=$allowedSTB, services=$services, " +
            "channelPackages=$channelPackages, regionId=$regionId)"
    }
}
