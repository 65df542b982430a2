/*
 * Holds a show's data as a data class with value equality; seasons must be given, while
 * contributors, categories and services may be null.
 */
package app.vps

data class TvShowVO (
	val id: String,
	val name: String,
	val parental: Int,
	val image: String,
	val imageTitleTreatment: String,
	val year: String,
	val description: String,
	val contributors: ArrayList<CastCrewVO>?,
	val categories: ArrayList<String>?,
	val seasons: ArrayList<TvShowSeasonVO>,
	val services: List<String>?,
	val channelLogo: String?,
	val rating: String?,
	val isOtt: Boolean?,
)
