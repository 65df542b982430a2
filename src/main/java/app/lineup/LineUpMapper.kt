/*
 * Maps line-up data for the live navigation screen. toProgramItem builds one
 * NavigationLiveProgramVO from a WAMLineUpItem, filling defaults for absent values and resolving
 * images through WasABI. hasEntries tests a VPS UI state for channel rows, and interleave merges
 * two strings character by character. The functions share no state.
 */
package app.lineup

import app.channels.ContentType
import app.channels.formatTime
import app.vps.VpsUiState
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMLineUpItem
import navigation.NavigationLiveProgramVO

class LineUpMapper {

    companion object {

        fun interleave(s1: String, s2: String): String {

            // Only accepts an s1 of the same length as s2 or one longer: "ace" and "bd" give
            // "abcde", while "ab" with "cde" throws.
            if (s1.length - s2.length < 0 || s1.length - s2.length > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val result = StringBuilder(s1.length + s2.length)
            for (i in 0 until s1.length) {
                result.append(s1[i])
                // When s1 is one longer, this check skips s2 on the last step so it is never
                // indexed past its end.
                if (s2.length > i) {
                    result.append(s2[i])
                }
            }
            return result.toString()
        }

        fun toProgramItem(p: WAMLineUpItem): NavigationLiveProgramVO {
            val programName: String = p.programName ?: "Sin información"
            val imageUrl = WasABI.getPlatformImageUrl(p.channelLogo)
            val type: ContentType = ContentType.SCENE
            val id: String? = p.externalChannelId
            // Missing start and end dates both default to 0.
            val start: Long = p.startDate ?: 0
            val end: Long = p.endDate ?: 0
            val progress: Int = p.progress
            var soon = "Sin información"
                // The next-program text is built only when its start, end and name are all
                // present, as "<start>-<end> <name>" using formatTime; otherwise the placeholder
                // stays.
                if (p.nextStartDate != null && p.nextEndDate != null && p.nextProgram != null) {
                val str = p.nextStartDate?.let { formatTime(it) }
                val str2 = p.nextEndDate?.let { formatTime(it) }
                soon =
                    "$str-$str2 ${p.nextProgram}"
            }

            val category = p.category

            val fav = p.isFav
            val programId = p.programId ?: "0"
            val imageUrl2 = WasABI.getPlatformImageUrl(p.programImage)
            val subscribed = p.subscribed

            // An empty external id is passed on as null rather than as an empty string.
            val externalId = if (p.NRS_External_ID.isNotEmpty()) {
                p.NRS_External_ID
            } else {
                null
            }

            val fingerprint = p.isFingerprint

            // A positive channel rating takes precedence over the program's own: channel 18 with
            // program 12 gives 18, while channel 0 gives 12.
            val prLevel = if (p.channelPrLevel > 0) {
                p.channelPrLevel
            } else {
                p.prLevel
            }

            val channelLongName = p.channelName
            val channelShortName = p.channelShortName
            val rcNumber = p.rcNumber.toString()

            // A null channel id becomes an empty string here, and every item starts unselected.
            return NavigationLiveProgramVO(
                programName,
                imageUrl,
                type,
                id.orEmpty(),
                start,
                end,
                progress,
                soon,
                category,
                fav,
                programId,
                imageUrl2,
                isSubscribed = subscribed,
                idNRS = externalId,
                isFingerPrint = fingerprint,
                prLevel = prLevel,
                channelName = channelLongName,
                channelShortName = channelShortName,
                rcNumber = rcNumber,
                isSelected = false
            )
        }

        fun hasEntries(state: VpsUiState): Boolean {
            // True only when vpsVo and its channelRows are both non-null and the rows are
            // non-empty.
            return !state.vpsVo?.channelRows.isNullOrEmpty()
        }
    }
}
