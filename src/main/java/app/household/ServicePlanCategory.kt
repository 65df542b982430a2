package app.household

/**
 * Service-plan types; HouseholdSubscriptions.filterByType matches a plan's type to the constant's name.
 */
enum class ServicePlanCategory {
    PACK,
    SVA
}
