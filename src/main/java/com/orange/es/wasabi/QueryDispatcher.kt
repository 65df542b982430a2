/*
 * Wraps seven callbacks behind one `Function1`, choosing a branch by `id` and casting `target` and
 * `arg` to the types that branch needs. Most branches forward to a single call. One branch turns
 * an EPG program into a VPS screen state. The default branch reads the selected profile and its
 * settings from SQLite in two passes over a single statement, and closes that statement on every
 * path.
 */
package com.orange.es.wasabi

import actions.FragmentActions
import androidx.collection.LongSparseArray
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.wasabi.compass.service.CompassLogin
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.dcs.model.DMBasic
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.util.notNull
import app.download.db.ProfileDaoImpl
import kotlin.collections.AbstractMap
import app.navigation.Event
import org.koin.core.KoinApplication
import app.player.LiveFragment
import app.storage.ProfileEntity
import app.storage.ProfileWithSettings
import app.storage.SettingsProfileEntity
import tracking.TrackingData
import app.vo.DurationVO
import app.vo.ErrorVO
import app.vo.ParentalVO
import app.vps.NewVpsVo
import app.vps.PisChannelRowVo
import app.vps.VpsUiState

/** Runs one of several callbacks, chosen by [id], against [target]. */
class QueryDispatcher(
    val target: Any,
    val id: Int
) : Function1<Any?, Any?> {
    /**
     * The cast to `LinkedHashMap<String, String>` is unchecked, so wrong key or value types are
     * not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg: Any?): Any? {
        return when (id) {
            0 -> BaseApplication.setupKoin(target as BaseApplication, arg as KoinApplication)
            1 -> DCS.buildTvosContext(target as WAMConfig, arg as DMBasic.NetflixBundle)
            2 -> {
                // A null content or null error makes no call at all; content that is not an
                // `ErrorVO` throws here.
                val error = (arg as Event<*>).getContentIfNotHandled() as ErrorVO?
                if (error != null) {
                    error.notNull(FragmentActions(target as LiveFragment, 1))
                }
                Unit
            }
            3 -> AbstractMap.a(target as AbstractMap<*, *>, arg as Map.Entry<*, *>)
            4 -> {
                val state = arg as VpsUiState
                val program = target as EpgProgramVO
                // Minutes become seconds in Long arithmetic, for example 90 becomes 5400, and the
                // text field is left empty.
                val duration = DurationVO(program.durationMinutes * 60L, "")
                val parental = ParentalVO(
                    program.parentalRating,
                    WasABI.getParentalLevel(program.parentalRating).color
                )
                val trackingInfo = TrackingData.Program.Info(
                    program.id,
                    program.title,
                    program.description,
                    program.subtitle,
                    program.imageUrl
                )
                val startTime = program.startTime
                val episodeNumber = program.episodeNumber?.toLong()
                // The program is listed only if it has not started yet, or it has started but is
                // unrestricted and has catch-up. For example, a program that began earlier without
                // catch-up yields an empty list.
                val programs = listOfNotNull(
                    if (startTime < System.currentTimeMillis() && (program.isRestricted || !program.hasCatchUp)) null
                    else program
                )
                // There is always exactly one row, for the program's own channel, even when its
                // program list is empty.
                val rows = listOf(PisChannelRowVo(program.channelId, program.channelName, programs))
                // Only `vpsVo` is replaced. The arguments are positional, so their order must
                // match the constructor of `NewVpsVo`. `contentId` fills two positions, and
                // `referenceId` becomes its string or null.
                state.copy(
                    vpsVo = NewVpsVo(
                        program.contentId,
                        null,
                        program.referenceId?.toString(),
                        program.contentId,
                        program.imageUrl,
                        program.subtitle,
                        program.title,
                        null,
                        program.channelName,
                        null,
                        null,
                        duration,
                        parental,
                        program.description,
                        null,
                        null,
                        null,
                        null,
                        null,
                        program.tags,
                        null,
                        null,
                        null,
                        trackingInfo,
                        null,
                        null,
                        null,
                        startTime,
                        null,
                        null,
                        episodeNumber,
                        program.isRestricted,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        rows,
                        null
                    )
                )
            }
            5 -> CompassLogin.buildParams(target as LinkedHashMap<String, String>, arg as String)
            else -> {
                // Loads the selected profile together with its settings profiles
                val connection = arg as SQLiteConnection
                val dao = target as ProfileDaoImpl
                // Every selected row is scanned, but only the first becomes the result.
                val statement = connection.prepare("SELECT * FROM profiles WHERE is_selected = 1")
                try {
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val typeIndex = getColumnIndexOrThrow(statement, "type")
                    val localImagePathIndex = getColumnIndexOrThrow(statement, "local_image_path")
                    val isSelectedIndex = getColumnIndexOrThrow(statement, "is_selected")
                    val imageNameIndex = getColumnIndexOrThrow(statement, "image_name")
                    val imageUrlIndex = getColumnIndexOrThrow(statement, "image_url")
                    val backgroundUrlIndex = getColumnIndexOrThrow(statement, "background_url")
                    val createdByIndex = getColumnIndexOrThrow(statement, "created_by")
                    val suspendedIndex = getColumnIndexOrThrow(statement, "suspended")
                    val settingsById = LongSparseArray<ArrayList<SettingsProfileEntity>>()
                    // The first pass seeds an empty list per distinct profile id, with duplicates
                    // skipped by `containsKey`, so `fetchSettings` receives every key in one call.
                    while (statement.step()) {
                        val key = statement.getLong(idIndex)
                        if (!settingsById.containsKey(key)) {
                            settingsById.put(key, ArrayList())
                        }
                    }
                    // Rewinds the statement to its start so the following step reads the first row
                    // again.
                    statement.reset()
                    dao.fetchSettings(connection, settingsById)
                    // Zero selected rows yield null instead of a profile.
                    if (statement.step()) {
                        // The id is read as Long and narrowed to Int.
                        val profileId = statement.getLong(idIndex).toInt()
                        val name = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                        val type = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)
                        val localImagePath =
                            if (statement.isNull(localImagePathIndex)) null else statement.getText(localImagePathIndex)
                        // `is_selected` is read without a null check, and any nonzero value counts
                        // as true.
                        val isSelected = statement.getLong(isSelectedIndex).toInt() != 0
                        val imageName = if (statement.isNull(imageNameIndex)) null else statement.getText(imageNameIndex)
                        val imageUrl = if (statement.isNull(imageUrlIndex)) null else statement.getText(imageUrlIndex)
                        val backgroundUrl =
                            if (statement.isNull(backgroundUrlIndex)) null else statement.getText(backgroundUrlIndex)
                        val createdBy = if (statement.isNull(createdByIndex)) null else statement.getText(createdByIndex)
                        // `suspended` stays null when the column is null; otherwise it is narrowed
                        // to Int.
                        val suspended =
                            if (statement.isNull(suspendedIndex)) null else statement.getLong(suspendedIndex).toInt()
                        val entity = ProfileEntity(
                            profileId,
                            name,
                            type,
                            localImagePath,
                            isSelected,
                            imageName,
                            imageUrl,
                            backgroundUrl,
                            createdBy,
                            suspended
                        )
                        // The lookup uses the row's Long id, the same key seeded in the first
                        // pass.
                        val settings = settingsById.get(statement.getLong(idIndex))
                        ProfileWithSettings(entity, settings)
                    } else {
                        null
                    }
                } finally {
                    // The statement is closed after success, after a null result, and after a
                    // missing column throws from `getColumnIndexOrThrow`.
                    statement.close()
                }
            }
        }
    }
}
