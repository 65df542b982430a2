/*
 * Picks one of five behaviours by the integer a, using the captured b as the receiver and p1 as
 * the call argument. Branch 0 forwards both to LazyGridState.Companion.c. Branch 1 seeks a player
 * back, and branch 2 shows a live program on a LiveFragment. Branch 3 stores a selected profile on
 * MainActivity and may register the user with the Didomi consent SDK, and any other value sets an
 * Intent's package. Each a must be paired with the matching types for b and p1, or the casts
 * throw.
 */
package androidx.compose.foundation.lazy.grid

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import callbacks.ActivityCallback
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.wasabi.WasABI
import com.telvanex.voplayer.VOPlayer
import com.telvanex.voplayer.bpksmartlib.VOPlayerBpkExtended
import app.api.GlobalConfig
import app.callback.handler.VoPlayerController
import app.drm.PlaybackHelper
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import io.didomi.sdk.user.model.UserAuthWithHashParams
import app.player.LiveFragment
import navigation.NavigationLiveProgramVO

/**
 * a is fixed at construction and chooses the branch on every invoke; b is cast to a non-null type
 * in every branch, so it must be set.
 */
class ConsentSetupLambdas(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val b = this.b
        return when (a) {
            0 -> LazyGridState.Companion.c(b as LazyGridPrefetchStrategy, p1 as List<*>)
            1 -> {
                val player: VOPlayer = p1 as VOPlayerBpkExtended
                val controller = b as VoPlayerController
                // Seek back 10 seconds, converting between player and content positions when ad tunnels exist.
                val adTunnels = controller.adTunnels
                var position: Int
                if (adTunnels != null) {
                    // Converting first makes the 10000 ms subtraction apply to the content
                    // position rather than the raw player position.
                    position = adTunnels.toContentPosition(player.currentPosition)
                } else {
                    position = player.currentPosition
                }
                position -= 10000
                // Example: content position 4000 gives -6000, so the player seeks to 0, while
                // 25000 gives 15000, which is mapped back to a player position when tunnels exist.
                // A result of exactly 0 also takes the seek-to-0 path.
                if (position > 0) {
                    val currentAdTunnels = controller.adTunnels
                    player.seekTo(if (currentAdTunnels != null) currentAdTunnels.toPlayerPosition(position) else position)
                } else {
                    player.seekTo(0)
                }
                Unit
            }
            2 -> {
                val liveProgram = p1 as NavigationLiveProgramVO
                val fragment = b as LiveFragment
                fragment.showLiveProgram(liveProgram)
                (fragment.liveViewModel.loadingLiveData.value as MutableLiveData<Boolean>).setValue(false)
                fragment.setForwardButtonEnabled(false)
                Unit
            }
            3 -> {
                val profile = p1 as ProfileVO?
                val activity = b as MainActivity
                // The profile is stored even when null and before any consent work, so the
                // activity always holds the latest selection.
                activity.profile = profile
                // Consent setup is skipped for a null or kids profile, when cmpSdk is off, when
                // config is missing or when a pending consent exists; refreshState still runs in
                // every case.
                if (profile != null && !PlaybackHelper.isKidsProfile(profile)) {
                    val globalConfig = activity.mainViewModel.globalConfig.value as GlobalConfig?
                    if (globalConfig != null && globalConfig.cmpSdk && activity.mainViewModel.pendingConsent == null) {
                        // Identify the household with the consent SDK; failures leave consent unset.
                        try {
                            val companion = Didomi.Companion
                            val didomi = companion.getInstance()
                            val appBrand = activity.wamUserConfig.appBrand
                            // A null appBrand adds an empty prefix, so the user id is then the
                            // household id alone.
                            val userId = (appBrand ?: "") + WasABI.wamConfig.houseHoldId
                            val cmpUserIdAuthDigest = activity.wamUserConfig.cmpUserIdAuthDigest
                            val authDigest = cmpUserIdAuthDigest ?: ""
                            val configValue = activity.mainViewModel.globalConfigValue()
                            val cmpSecretId: String?
                            if (configValue != null) {
                                cmpSecretId = configValue.cmpSecretId
                            } else {
                                cmpSecretId = null
                            }
                            // A missing config or cmpSecretId falls back to an empty secret, as a
                            // missing digest does above.
                            val secretId = cmpSecretId ?: ""
                            // setUser is called before initialize, and onReady then runs
                            // ActivityCallback(activity, 2) once the SDK reports ready.
                            didomi.setUser(UserAuthWithHashParams(userId, "hash-md5", secretId, authDigest))
                            val application = activity.application
                            companion.getInstance().initialize(application,
                                DidomiInitializeParameters("YOUR_DIDOMI_API_KEY", null, null, null, false, "es",
                                    activity.mainViewModel.globalConfigValue()?.cmpNoticeId))
                            companion.getInstance().onReady(ActivityCallback(activity, 2))
                        } catch (e: Exception) {
                        }
                    }
                }
                activity.mainViewModel.refreshState()
                Unit
            }
            else -> {
                val packageName = p1 as String
                (b as Intent).setPackage(packageName)
                Unit
            }
        }
    }
}
