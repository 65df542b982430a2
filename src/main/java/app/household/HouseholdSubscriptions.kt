/*
 * Holds a household's service, channel-package and service-plan subscriptions and answers ID
 * lookups across them. The plan list may be null, and every query that reads it falls back to an
 * empty list or returns null. Service IDs merge direct services with services nested inside plans.
 * Channel package IDs come only from plans.
 */
package app.household

data class HouseholdSubscriptions(
    val serviceSubscriptionInfoList: List<SubscriptionInfo>,
    val channelPackageSubscriptionInfoList: List<SubscriptionInfo>,
    val servicePlanSubscriptionInfoList: List<SubscriptionInfo>?
) {
    fun servicePlanExternalIds(): List<String> {
        // Entries whose externalId has a null value are dropped.
        return this.servicePlanSubscriptionInfoList?.mapNotNull { it.externalId.value } ?: listOf()
    }

    fun filterByType(type: ServicePlanCategory): ArrayList<SubscriptionInfo>? {
        // A null plan list gives null here rather than an empty list, and a plan with a null type
        // never matches.
        return this.servicePlanSubscriptionInfoList?.filterTo(ArrayList()) { it.type.equals(type.name, ignoreCase = true) }

    }

    fun getAllServiceIds(): List<String> {
        val services = mutableListOf<String>()
        val serviceSubscriptions = serviceSubscriptionInfoList.mapNotNull { it.externalId.value }
        services.addAll(serviceSubscriptions)
        // Plans whose services list is null are skipped before flattening.
        val servicePlanSubscriptions = servicePlanSubscriptionInfoList?.mapNotNull { servicePlanSubscription ->
            servicePlanSubscription.services?.mapNotNull { service ->
                service.externalId.value
            }
        }?.flatten() ?: listOf()
        services.addAll(servicePlanSubscriptions)
        // distinct keeps the first occurrence, so direct service IDs come first and an ID found in
        // both sources appears once.
        return services.distinct()
    }

    fun getChannelPackageIds(): List<String> {
        val servicePlans = servicePlanSubscriptionInfoList ?: return listOf()
        return servicePlans.mapNotNull { it.channelPackages }.flatten().map { it.externalId }.distinct()
    }

    fun findServiceSubscription(service: String): SubscriptionInfo? {
        // Matches on name, while findServicePlanSubscription matches on the services' externalId
        // values.
        return this.serviceSubscriptionInfoList.firstOrNull { it.name == service }
    }

    fun findServicePlanSubscription(service: String): SubscriptionInfo? {
        return this.servicePlanSubscriptionInfoList?.firstOrNull {
            // The == true check treats a plan with null services as no match.
            it.services?.any { planService -> planService.externalId.value == service } == true
        }
    }

    override fun toString(): String {
        return "WamHouseholdSubscriptions(serviceSubscriptionInfoList=$serviceSubscriptionInfoList, " +
            "channelPackageSubscriptionInfoList=$channelPackageSubscriptionInfoList, " +
            "servicePlanSubscriptionInfoList=$servicePlanSubscriptionInfoList)"
    }
}
