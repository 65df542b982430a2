/*
 * Copies service-plan subscription data into a WamUserConfig by reading each plan's "type" extra
 * field, and converts a TerminalCategory into a TerminalCategoryBO. Plans typed "offer" set the
 * offer id, plans typed "pack" with an external id are appended to the pack list, and any other
 * type is ignored.
 */
package com.orange.es.wasabi.mapper

import com.orange.es.wasabi.model.TerminalCategoryBO
import com.orange.es.wasabi.model.WamUserConfig
import com.orange.es.wasabi.refactor.rtv.model.HouseholdSubscriptionsDto
import com.orange.es.wasabi.rtv.model.TerminalCategory

/**
 * Mapper from [com.orange.es.wasabi.refactor.rtv.model.HouseholdSubscriptionsDto] to [WamUserConfig]
 */
internal fun List<HouseholdSubscriptionsDto.ServicePlanInfo?>.setServicePlanUserInfo(user: WamUserConfig) {
    val extraFieldName = "type"
    this.filterNotNull().forEach { subscriptions ->
        subscriptions.servicePlan?.extrafields?.find { it.name == extraFieldName }?.let {
            // A later "offer" entry overwrites an earlier one, and a null externalId is written
            // through as null.
            if (it.value == "offer") {
                user.servicePlanOfferId = subscriptions.servicePlan?.externalId
            } else if (subscriptions.servicePlan?.externalId != null && it.value == "pack") {
                // Appending starts from an empty list when none is set yet and keeps repeated ids.
                user.servicePlanPackIdList = user.servicePlanPackIdList.orEmpty() + subscriptions.servicePlan!!.externalId!!
            }
        }
    }
}

internal fun TerminalCategory.map(): TerminalCategoryBO = TerminalCategoryBO(this.name, this.maxTerminals)
