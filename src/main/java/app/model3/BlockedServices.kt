package app.model3

/**
 * The services blocked for the household (client data "blocked_nas").
 */
data class BlockedServices(val services: List<String>?)
