/*
 * Decides whether the app version needs a warning or blocking dialog, using the version-check
 * settings from the cached TCS configuration. Configured versions are kept when
 * Utils.versionCompare ranks their minVersion above the current version. Their newFeatures lists
 * are merged into one list. A Failure carries the VersionDialogData to show. Success means no
 * dialog. Warnings are limited by a counter stored in Persistence.
 */
package app.playback

import app.cache.tcs.GetCachedTcsAction
import app.concurrent.AsyncUseCase
import app.result2.Result2
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.persistence.Persistence
import com.orange.es.wasabi.toplevel.Utils
import version.VersionDialogData

/**
 * Use case for checking if the current app version requires warning or blocking the user.
 */
class VersionCheckUseCase(
    private val getCachedTCSBusinessLogic: GetCachedTcsAction
) : AsyncUseCase<VersionCheckUseCase.Params, Result2<Unit>>() {

    /**
     * Data class holding all parameters needed for version checking.
     * @param currentVersion The current app version
     * @param flavorProvider The flavor identifier
     */
    data class Params(
        val currentVersion: String,
        val flavorProvider: String,
    )

    override suspend fun execute(params: Params): Result2<Unit> {
        return checkVersion(params)
    }

    private suspend fun checkVersion(params: Params): Result2<Unit> {
        // A null cache result or a missing versionCheck ends the chain, and the method falls
        // through to the final Success.
        val versionControl = getCachedTCSBusinessLogic.execute(Unit)?.versionCheck
        // A disabled config ends the chain too. The filter keeps only entries that compare above
        // the running version.
        versionControl?.takeIf { it.enabled }?.versions?.filter {
            Utils.versionCompare(it.minVersion, params.currentVersion) > 0
        }?.takeIf {
            // An empty filtered list also ends the chain, so the inner return runs only when at
            // least one entry requires a newer version.
            it.isNotEmpty()
        }?.let { newVersions ->
            return newVersions.flatMap { it.newFeatures ?: emptyList() }.let { data ->
                when {
                    // Blocking wins over warning: one blocking entry is enough, whatever the other
                    // entries say.
                    newVersions.any { it.messageType == "blocking" } -> {
                        Result2.Failure(
                            VersionDialogData(
                                title = WasABI.getWordingString("version.blocking.title").format(params.flavorProvider),
                                description = WasABI.getWordingString("version.blocking.description").format(params.flavorProvider),
                                newFeatures = data,
                                dialogType = VersionDialogData.DialogType.BLOCKING
                            )
                        )
                    }

                    newVersions.any { it.messageType == "warning" } -> {
                        // The warning is shown at most as many times as the highest configured retry count.
                        val maxRetries = newVersions.maxByOrNull { version -> version.retries ?: 0 }?.retries ?: 0
                        // The counter is kept across calls and nothing here resets it. With
                        // maxRetries 3, calls one to three show the warning (0→1→2→3), and the
                        // fourth returns Success.
                        val warningRetries = Persistence.getInt("general_prefs", "versionCheckRetry", 0)
                        if (warningRetries < maxRetries) {
                            // The count goes up before the dialog is returned, so every warning
                            // produced uses up one retry.
                            Persistence.putInt("general_prefs", "versionCheckRetry", warningRetries + 1)

                            Result2.Failure(
                                VersionDialogData(
                                    title = WasABI.getWordingString("version.warning.title").format(params.flavorProvider),
                                    description = WasABI.getWordingString("version.warning.description").format(params.flavorProvider),
                                    newFeatures = data,
                                    dialogType = VersionDialogData.DialogType.WARNING
                                )
                            )
                        } else {
                            // This branch is also reached when every retries value is null,
                            // because maxRetries is then 0.
                            Result2.Success(Unit)
                        }
                    }

                    else -> Result2.Success(Unit)
                }
            }
        }

        // Reached whenever a step in the chain yields null.
        return Result2.Success(Unit)
    }
}
