package profile.pin

/** Progress of the recommendation check made when a profile is entered. */
enum class RecommendationStatus { IDLE, LOADING, NO_RECOMMENDATION }
