package app.vps

/**
 * A purchasable slot of a scene footer or content sheet (rent or buy); endpointUrl is the content it
 * opens, and becomes the player's id when the slot is played.
 */
class AdSlot(val endpointUrl: String)
