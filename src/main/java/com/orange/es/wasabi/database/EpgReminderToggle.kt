/*
 * Holds two callbacks in one Function1 chosen by branch. Branch 0 hands a recording list and
 * connection to the recordings DAO helper. Any other branch toggles a reminder for an EPG program
 * in the loaded profile. It decodes settings.epgAlerts, then either removes the alert with the
 * program's id or appends one built from channel, program id and start time. The re-encoded list
 * is saved through the content detail view model's profile update use case.
 */
package com.orange.es.wasabi.database

import wam.model.WamEpgAlert
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import app.channels.AppDcsParams
import app.contentdetail.viewmodel.ContentDetailViewModel
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.profile2.WamProfileList
import app.result2.Result2
import app.profile3.LoginAndUpdateProfileUseCase

/**
 * Shared callback whose behaviour is selected by [branch].
 */
class EpgReminderToggle(
    @JvmField val branch: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> RecordingsDao_Impl.runWithRecordingList(
                receiver as RecordingsDao_Impl,
                argument as List<*>,
                p1 as SQLiteConnection
            )
            else -> {
                val result = p1 as Result2<*, *>
                when (result) {
                    is Result2.Success -> {
                        val unit = (result.value as WamProfileList.WamProfile?)?.let { profile ->
                            val epgAlertsStr = profile.settings?.firstOrNull { it?.name == "settings.epgAlerts" }?.value ?: ""
                            val program = argument as EpgProgramVO
                            // The start time is stored through toString, so the saved form follows
                            // that type's string conversion.
                            val newAlert = WamEpgAlert(program.channelId, program.programId, program.startTime.toString())
                            val viewModel = receiver as ContentDetailViewModel
                            // ignoreUnknownKeys lets stored alerts carry fields that WamEpgAlert
                            // lacks without failing the decode.
                            val json = Json { ignoreUnknownKeys = true }

                            // Unlike the removal callback, undecodable text starts from an empty
                            // list. For example, stored text that is not a JSON array is replaced
                            // by a one-element list holding only the new alert.
                            val alertsList = try {
                                json.decodeFromString<List<WamEpgAlert>>(epgAlertsStr)
                            } catch (e: Exception) {
                                emptyList()
                            }.toMutableList()

                            // toggles the alert: removes it when present, adds it otherwise
                            val existingIndex = alertsList.indexOfFirst { it.programId == newAlert.programId }
                            if (existingIndex >= 0) {
                                alertsList.removeAt(existingIndex)
                            } else {
                                alertsList.add(newAlert)
                            }

                            val newAlertsStr = json.encodeToString(alertsList)
                            // The empty onResult drops the outcome of the profile update.
                            viewModel.updateProfileUseCase.executeDefault(
                                viewModel.viewModelScope,
                                LoginAndUpdateProfileUseCase.Params(
                                    dcsParams = AppDcsParams.instance,
                                    profileId = profile.id,
                                    epgAlerts = newAlertsStr
                                ),
                                onResult = {}
                            )
                            Unit
                        }
                        Result2.Success(unit)
                    }
                    is Result2.Failure -> Result2.Failure(result.error, result.message)
                }
                Unit
            }
        }
    }
}
