/*
 * Carries a profile's audio, subtitle, parental, purchase, playback and recommendation preferences
 * as one immutable value. Only profileId and myTeam may be null, and no field has a default.
 */
package ui

data class ProfilePropertiesVO (val profileId: Int?,
                                val audio: String,
                                val subtitles: String,
                                val parentalLevel: String,
                                val purchaseControl: Boolean,
                                val autoPlay: Boolean,
                                val autoPreview: Boolean,
                                val myTeam: String?,
                                val isRecommendationsActive: Boolean)
