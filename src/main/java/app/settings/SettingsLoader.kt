package app.settings

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf

import ui.SettingsAction

/**
 * Loads settings entry from VM intents.
 * Uses [SettingsEventCollector] to collect incoming [SettingsAction]s for the entry page.
 */
class SettingsLoader(private val viewModel: SettingsEntryViewModel) {

  /**
   * Collects every intent in arrival order, handing each to a fresh SettingsEventCollector;
   * suspends until the intents flow completes.
   */
  suspend fun load() {
    viewModel.intents.flatMapConcat { intent -> flowOf(intent) }
      .collect(SettingsEventCollector(viewModel))
  }
}
