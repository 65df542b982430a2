/*
 * Combines three callbacks behind one Function1 picked by branch. Branch 0 passes a configuration
 * entity and connection to the configuration DAO helper. Branch 1 reads the loaded profile's
 * settings.epgAlerts JSON and drops the alert whose program id equals the action item's action id.
 * It then sends the rewritten list back through the recordings view model's profile update use
 * case. Any other branch records the selected tab index in a Compose int state and emits the
 * matching EPG tab event.
 */
package com.orange.es.wasabi.database

import wam.model.WamEpgAlert
import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import com.orange.es.wasabi.database.model.NetflixConfigurationEntity
import app.channels.AppDcsParams
import app.content.model.ActionItem
import epgui.EpgTabEvent
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.profile2.WamProfileList
import app.home.viewmodel.BaseRecordingsViewModel
import app.result2.Result2
import app.profile3.LoginAndUpdateProfileUseCase

/**
 * Shared callback whose behaviour is selected by [branch].
 */
class EpgReminderRemover(
    @JvmField val branch: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> NetflixConfigurationDao_Impl.runWithConfiguration(
                receiver as NetflixConfigurationDao_Impl,
                argument as NetflixConfigurationEntity,
                p1 as SQLiteConnection
            )
            1 -> {
                val result = p1 as Result2<*, *>
                when (result) {
                    is Result2.Success -> {
                        // A null profile leaves unit null and sends no update.
                        val unit = (result.value as WamProfileList.WamProfile?)?.let { profile ->
                            val epgAlertsStr = profile.settings?.firstOrNull { it?.name == "settings.epgAlerts" }?.value ?: ""
                            val item = argument as ActionItem?
                            val actionType = item?.action?.action?.id ?: ""
                            val viewModel = receiver as BaseRecordingsViewModel
                            val json = Json { ignoreUnknownKeys = true }

                            // Alert text that cannot be decoded returns from the let early, so the
                            // stored alerts are left untouched rather than overwritten.
                            val alertsList = try {
                                json.decodeFromString<List<WamEpgAlert>>(epgAlertsStr)
                            } catch (e: Exception) {
                                null
                            }?.toMutableList() ?: return@let Unit

                            // Only the first alert with that program id is removed, and duplicates
                            // stay. When none match, the unchanged list is still re-encoded and
                            // saved.
                            val existingIndex = alertsList.indexOfFirst { it.programId == actionType }
                            if (existingIndex >= 0) {
                                alertsList.removeAt(existingIndex)
                            }

                            val newAlertsStr = json.encodeToString(alertsList)
                            // The empty onResult drops the outcome, so a failed profile update is
                            // not reported here.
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
            else -> {
                // The index is stored before any event fires. Index 0 sends FirstTabSelected with
                // null, 1 sends SecondTabSelected, and any other index only updates the state.
                val selectedIndex = p1 as Int
                (argument as MutableIntState).intValue = selectedIndex
                val onEvent = receiver as Function1<Any?, Any?>
                if (selectedIndex != 0) {
                    if (selectedIndex == 1) {
                        onEvent(EpgTabEvent.SecondTabSelected())
                    }
                } else {
                    onEvent(EpgTabEvent.FirstTabSelected(null))
                }
                Unit
            }
        }
    }
}
