/*
 * Holds one playable video's data as a data class with value equality; the series, season, episode
 * and title fields may be null, while the ids, resumePosition and chapters must be given.
 */
package app.vps

data class VideoVO(
	val id: String,
	val seriesId: String?,
	val seasonId: String?,
	val title: String?,
	val resumePosition: Long,
	val image: String,
	val prerollAdName: String?,
	val promoId: String,
	val warningId: String,
	val contentProvider: String,
	val channelId: String,
	val programId: String,
	val openTicket: Boolean,
	val chapters: ArrayList<ExtraChapterVO>,
	val assetExternalId: String,
	val prLevel: Int,
	val service: String?,
	val catalog: String?,
	val isOtt: Boolean,
	val seasonNumber: Int?,
	val episodeNumber: Int?,
	val episodeName: String?
)
