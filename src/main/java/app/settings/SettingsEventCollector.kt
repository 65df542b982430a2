/*
 * Turns settings actions into state changes and one-off events on the shared
 * SettingsEntryViewModel, which is the collector's only field. A load action rebuilds the visible
 * entry list from the view model's screenState menu items, keeping known ids and dropping gated
 * sections whose flags are off. A click action either logs an analytics screen and sends a
 * dedicated event, or sends a generic navigation event carrying the clicked item. screenState must
 * already hold the menu when a load action arrives, or the rebuilt list is empty.
 */
package app.settings

import analytics3.TrackingScreen

import androidx.lifecycle.viewModelScope

import app.playback.LogAnalyticsEventUseCase

import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingsItemVO
import com.orange.es.wasabi.WasABI

import kotlinx.coroutines.flow.FlowCollector

import ui.SettingsAction
import ui.SettingsEvent

/**
 * Handles settings entry events emitted by [SettingsLoader].
 * Updates state from [SettingsAction.LoadSettings] and dispatches navigation from item clicks.
 */
class SettingsEventCollector(private val viewModel: SettingsEntryViewModel) : FlowCollector<SettingsAction> {

  /**
   * Called once for each collected action, which it handles fully within this call; the collector
   * keeps no state of its own between calls.
   */
  override suspend fun emit(value: SettingsAction) {
    when (value) {
      is SettingsAction.LoadSettings -> {
        // The new list replaces the old one in a copy of the current state. If screenState or its
        // settingsMenuItems is null, orEmpty yields an empty list, so the screen shows no entries
        // rather than keeping stale ones.
        viewModel.reduceState {
          copy(
            settings = viewModel.screenState?.settingsMenuItems
              ?.mapNotNull { menuItem ->
                val label = menuItem.label
                // The result keeps the order of settingsMenuItems. Ids not matched here map to
                // null and are dropped by mapNotNull, as are gated entries whose flag is off. For
                // example, ids [devices, other, myFavoriteTeam] with showMyTeamSettingsSection
                // false give one item, devices. A null label becomes an empty title, and the audio
                // entry's description joins two wording strings with a blank line.
                when (menuItem.id) {
                  "accessMoreContent" -> viewModel.screenState
                    ?.takeIf { config -> config.showMoreContentAccessSettingsSection }
                    ?.let {
                      // Built only when showMoreContentAccessSettingsSection is true; the
                      // description comes from the wording lookup, not from the menu item.
                      SettingsItemVO(
                        icon = R.drawable.ic_more_content,
                        id = "accessMoreContent",
                        title = label.orEmpty(),
                        description = WasABI.getWordingString("settings.moreContent.info")
                      )
                    }
                  "myFavoriteTeam" -> viewModel.screenState
                    ?.takeIf { config -> config.showMyTeamSettingsSection }
                    ?.let {
                      // Shown only when showMyTeamSettingsSection is true, otherwise dropped from
                      // the list.
                      SettingsItemVO(
                        icon = R.drawable.ic_favourite_team_v2,
                        id = "myFavoriteTeam",
                        title = label.orEmpty(),
                        description = WasABI.getWordingString("settings.myTeam.info")
                      )
                    }
                  "pinAndParentalControls" -> SettingsItemVO(
                    icon = R.drawable.ic_codes,
                    id = "pinAndParentalControls",
                    title = label.orEmpty()
                  )
                  "downloadManagement" -> SettingsItemVO(
                    icon = R.drawable.ic_download_v2,
                    id = "downloadManagement",
                    title = label.orEmpty()
                  )
                  "devices" -> SettingsItemVO(
                    icon = R.drawable.ic_device_all_v2,
                    id = "devices",
                    title = label.orEmpty(),
                    description = WasABI.getWordingString("registered.terminals.selectDeviceToDelete")
                  )
                  "channelsManage" -> SettingsItemVO(
                    icon = R.drawable.ic_epg_v2,
                    id = "channelsManage",
                    title = label.orEmpty(),
                    description = WasABI.getWordingString("settings.channelManagment.description")
                  )
                  "contents" -> SettingsItemVO(
                    icon = R.drawable.ic_favorite_filled,
                    id = "contents",
                    title = label.orEmpty(),
                    description = WasABI.getWordingString("settings.contents.description")
                  )
                  "audioAndSubtitles" -> SettingsItemVO(
                    icon = R.drawable.ic_audio_v2,
                    id = "audioAndSubtitles",
                    title = label.orEmpty(),
                    description = "${WasABI.getWordingString("settings.description.languagesAndSubtitles")}\n\n${WasABI.getWordingString("settings.description.languagesAndSubtitlesExternal")}"
                  )
                  "consentManagement" -> SettingsItemVO(
                    icon = R.drawable.ic_consent_management_v2,
                    id = "consentManagement",
                    title = label.orEmpty(),
                    description = ""
                  )
                  "resetPassword" -> SettingsItemVO(
                    icon = R.drawable.ic_reset_password,
                    id = "resetPassword",
                    title = label.orEmpty(),
                    description = ""
                  )
                  "customerService" -> viewModel.screenState
                    ?.takeIf { config -> config.enableClientSupportInSettingsSection == true }
                    ?.let {
                      // This flag is compared with true, so the entry is hidden unless the flag is
                      // exactly true.
                      SettingsItemVO(
                        icon = R.drawable.ic_whatsapp,
                        id = "customerService",
                        title = label.orEmpty(),
                        description = ""
                      )
                    }
                  "aboutApp" -> SettingsItemVO(
                    icon = R.drawable.ic_info_white,
                    id = "aboutApp",
                    title = label.orEmpty(),
                    description = ""
                  )
                  else -> null
                }
              }.orEmpty().toMutableList()
          )
        }
      }
      is SettingsAction.OnItemClick -> {
        val settingsItem = value.settingsItem
        // Only customerService and consentManagement get special handling. Every other id,
        // including ones the load step never produces, falls through to generic detail navigation
        // with the whole item.
        when (settingsItem.id) {
          "customerService" -> {
            // The analytics call is handed viewModelScope and is issued before the event is sent.
            viewModel.sendLogEventAnalyticsUseCase.executeDefault(
              viewModel.viewModelScope,
              LogAnalyticsEventUseCase.LogEventParams(screenName = TrackingScreen.SETTINGS_CUSTOMER_SERVICE)
            )
            // A new NRSEvent instance is created on each click, whereas ShowDidomi below is
            // referenced without being constructed.
            viewModel.sendEvent(SettingsEvent.NRSEvent())
          }
          "consentManagement" -> {
            viewModel.sendLogEventAnalyticsUseCase.executeDefault(
              viewModel.viewModelScope,
              LogAnalyticsEventUseCase.LogEventParams(screenName = TrackingScreen.SETTINGS_CONSENT_MANAGEMENT)
            )
            // Consent management logs its own tracking screen and then sends ShowDidomi instead of
            // navigating to a detail page.
            viewModel.sendEvent(SettingsEvent.ShowDidomi)
          }
          else -> viewModel.sendEvent(SettingsEvent.NavigateToDetail(settingsItem))
        }
      }
    }
  }
}
