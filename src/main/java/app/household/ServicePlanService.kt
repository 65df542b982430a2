/*
 * Holds one service inside a service plan: its content ID, plus an optional name and model.
 */
package app.household

import content.ContentId

data class ServicePlanService(
    val externalId: ContentId,
    val name: String?,
    val model: String?
) {
    override fun toString(): String {
        return "WamServicePlanService(externalId=$externalId, name=$name, model=$model)"
    }
}
