/*
 * Refreshes stored app data when the recorded version is behind the built-in one, then starts the
 * local systems. It reads the last version from general_prefs and fires a checking event. When the
 * comparison is below the built-in version, it clears DCS persistence and two cached keys, then
 * records the new version. Local systems are initialised afterwards on both branches.
 */
package app.playback

import analytics3.EventType
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.persistence.Persistence
import com.orange.es.wasabi.toplevel.Utils

class AppVersionUpdater : AsyncUseCase<Any?, Any?>() {
    data class Params(val vortex: ChannelListLoader, val dcsParams: AppDcsParams)

    override suspend fun execute(params: Any?) {
        params as Params
        val dcsParams = params.dcsParams
        /**
         * When nothing is stored this is null, and it is passed as is to the event and the
         * comparison.
         */
        val previousVersion = Persistence.getString("general_prefs", "lastversion", null)

        WasABI.eventsHandler.fireEvent(EventType.CHECKING_INTERNAL_APP, previousVersion)
        // Clears cached internal data when the stored version is older than the current one
        if (Utils.versionCompare(previousVersion, "6.23.1") < 0) {
            WasABI.eventsHandler.fireEvent(EventType.UPDATE_INTERNAL_APP_NEEDED, "Last Version: $previousVersion - New Version: 6.23.1")
            WasABI.eventsHandler.fireEvent(EventType.UPDATE_INTERNAL, "Updating internal app data...")

            // Clearing runs before the new version is written, so if a step throws, the old
            // version stays stored and the cleanup runs again next time.
            DCS.cleanPersistence()
            Persistence.remove("general_prefs", "epgLastExecutionTS")
            Persistence.remove("general_prefs", "versionCheckRetry")
            Persistence.putString("general_prefs", "lastversion", "6.23.1")
        }

        /**
         * Runs after any cleanup, so initialisation sees the cleared persistence.
         */
        WasABI.initLocalSystems(dcsParams)

    }
}
