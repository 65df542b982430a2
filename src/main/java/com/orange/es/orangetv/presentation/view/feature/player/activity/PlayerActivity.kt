/*
 * Hosts video playback in a single container, choosing the player fragment from the content type
 * of the incoming player info and forwarding playback, dismiss, picture-in-picture and cast events
 * to whichever fragment is there. Player info arrives through init, setPlayerInfo or
 * updatePlayerInfo. It is copied back from the fragment by syncPlayerInfoFromFragment before the
 * activity leaves through the router, a cast screen or an activity result. Promo and warning
 * overlays are tracked in pendingOverlayType so that back presses can tell the VOD player how the
 * overlay ended. Most reads of infoplayer need a prior setPlayerInfo or a player fragment in the
 * container.
 */
package com.orange.es.orangetv.presentation.view.feature.player.activity

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Parcelable
import android.view.View

import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf

import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.base.BaseActivity
import com.orange.es.orangetv.presentation.view.feature.cast.chromecast.activiy.ChromeCastActivity
import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO
import com.orange.es.orangetv.presentation.view.feature.nrs.model.NrsVo
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.notNull

import app.databinding.ComposeBaseBinding
import app.player.DownloadPlayerFragment
import app.player.LiveFragment
import app.player.PrerollFragment
import app.player.PromoWarningFragment
import app.player.VodPlayerFragment
import player.PinModalContent
import player.PlayerActivityListener

import app.channels.AppState
import app.channels.hasPictureInPicture
import app.channels.isPlayServicesAvailable
import app.navigation2.ContentItem
import app.lineup.ApiUrls
import app.model2.ContentType
import app.navigation.AdController
import app.navigation.BackPressListener
import app.navigation.setDialogButtons
import app.navigation.DismissListener
import app.navigation.NavigationCommand
import app.navigation.ContentNavigationListener
import app.navigation.PlaybackCallbacks
import app.navigation.SceneListener
import app.navigation.ViewUtils
import app.snap.CustomDialog
import app.vo.DialogAction
import app.vo.ErrorVO
import app.vo.OverlayType

import analytics3.AnalyticsTracker

import org.koin.android.ext.android.inject

/** Tag under which a fragment is added, taken from its companion object's class. */
private inline fun <reified T : Any> T.fragmentTag(): String =
    T::class.java.canonicalName ?: T::class.simpleName ?: T::class.java.simpleName

/**
 * Result codes set on exit: 2 for back without an overlay, 3 for a recommendation (with the item),
 * 5 when casting stops.
 */
class PlayerActivity : BaseActivity<ComposeBaseBinding>(), ContentNavigationListener, AdController,
    PlaybackCallbacks, DismissListener, SceneListener, BackPressListener {

    lateinit var infoplayer: InfoToPlayerVO
    /**
     * Injected lazily by Koin on first access; it is not read anywhere in this class.
     */
    private val koinService: AnalyticsTracker by inject()

    override fun init() {
        // Registered on each init, so the shared session store always points at the most recent
        // player activity.
        AppState.sessionStore = PlayerActivityListener(this)

        if (isPlayServicesAvailable()) {
            router.attachActivity(this)
        }

        // Without a player info extra the content comes from the screen AppNavigator sends (resuming
        // playback, offline too); with neither, no fragment is added and infoplayer stays
        // uninitialised.
        (intent.getParcelableExtra<InfoToPlayerVO>(PLAYER_VO)
            ?: (intent.getSerializableExtra("SCREEN") as? NavigationCommand.ResumePlayer)?.infoToPlayer).notNull { vo ->
            setPlayerInfo(vo)
        }
    }

    /**
     * Fills the base compose view with the PIN modal content. It is not called from this class,
     * and the empty onClose leaves closing to the modal itself.
     */
    fun setContent() {
        ViewUtils.setComposeContent(binding.composeView, {
            PinModalContent(this)(onClose = {})
        })
    }

    /**
     * Acts only if the fragment in the player container implements DismissListener; with no
     * fragment or another type, nothing happens.
     */
    override fun dismissPlaybackFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.player_frame_layout)
        (fragment as? DismissListener)?.dismissPlaybackFragment()
    }

    override fun dismissPromoFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.player_frame_layout)
        (fragment as? DismissListener)?.dismissPromoFragment()
    }

    override fun showError(error: ErrorVO) {
        // A dialog is built only when the error carries buttons; otherwise BaseActivity handles
        // it.
        if (error.buttons.isNotEmpty()) {
            CustomDialog(this).apply {
                setTitleText(error.title)
                setDescription(error.description, null)
                setDialogButtons(
                    error.buttons, this@PlayerActivity
                ) { dismiss() }
                show()
                // Kept in currentDialog so the base activity can reach the open dialog later.
                currentDialog = this
            }
            return
        }
        super.showError(error)
    }

    override fun pausePlayback() {
        // Lookups by tag find only fragments added under the same fragmentTag call, so this and
        // setPlayerInfo must keep using the same receiver. The hard cast below means only a
        // LiveFragment may sit under this tag.
        val fragmentName = LiveFragment.fragmentTag()
        supportFragmentManager.findFragmentByTag(fragmentName)?.notNull {
            (it as LiveFragment).stopOrResumeControlsTimerSafeCall()
        }
    }

    /**
     * Same delegation as dismissPlaybackFragment: stopping closes the current player fragment
     * rather than pausing it.
     */
    override fun stopPlayback() {
        val fragment = supportFragmentManager.findFragmentById(R.id.player_frame_layout)
        (fragment as? DismissListener)?.dismissPlaybackFragment()
    }

    override fun resumePlayback() {
        val fragmentName = LiveFragment.fragmentTag()
        supportFragmentManager.findFragmentByTag(fragmentName)?.notNull {
            (it as LiveFragment).restoreControlsTimer()
        }
    }

    /**
     * Set when an overlay is shown and cleared by onBackPressed, which uses it to pick the VOD
     * player callback. Null means no overlay is pending.
     */
    private var pendingOverlayType: OverlayType? = null

    override fun showPromoImage(imageId: String) {
        pendingOverlayType = OverlayType.PROMO
        // Promo and warning share the fragment and tag; only pendingOverlayType tells them apart.
        val fragment = PromoWarningFragment().apply {
            arguments = bundleOf("image_url" to imageId)
        }
        ViewUtils.addFragment(
            activity = this,
            fragment = fragment,
            containerFragmentLayout = R.id.player_frame_layout,
            tag = PromoWarningFragment.fragmentTag(),
            addBackStack = true
        )
    }

    override fun showWarningImage(imageId: String) {
        pendingOverlayType = OverlayType.WARNING
        val fragment = PromoWarningFragment().apply {
            arguments = bundleOf("image_url" to imageId)
        }
        ViewUtils.addFragment(
            activity = this,
            fragment = fragment,
            containerFragmentLayout = R.id.player_frame_layout,
            tag = PromoWarningFragment.fragmentTag(),
            addBackStack = true
        )
    }

    /**
     * Remembered so onStop can tell whether the activity stopped while in the floating window.
     */
    private var inPictureInPicture = false
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean, newConfig: Configuration
    ) {
        this.inPictureInPicture = isInPictureInPictureMode
        // infoplayer is lateinit. It is only read once setPlayerInfo has set it.
        when (if (::infoplayer.isInitialized) infoplayer.type else null) {
            ContentType.LIVE -> {
                val fragmentName = LiveFragment.fragmentTag()
                supportFragmentManager.findFragmentByTag(fragmentName)?.notNull {
                    (it as LiveFragment).setInPictureInPictureMode(isInPictureInPictureMode)
                }
            }

            else -> {
                val fragmentName = VodPlayerFragment.fragmentTag()
                supportFragmentManager.findFragmentByTag(fragmentName)?.notNull {
                    (it as VodPlayerFragment).setPictureInPictureMode(isInPictureInPictureMode)
                }
            }
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    /**
     * Stopping while in picture-in-picture (for example, when the floating window is dismissed)
     * finishes the activity instead of leaving it stopped in the background.
     */
    override fun onStop() {
        super.onStop()
        if (inPictureInPicture) {
            finish()
        }
    }

    /**
     * A cast session started on the player (the session manager names the device): the content goes
     * to the cast screen, which loads it on the device, and the player closes.
     */
    override fun updateTitle(castId: String, connected: Boolean) {
        super.updateTitle(castId, connected)
        if (!connected) return
        // Copies the fragment's player info first, so the cast screen and router receive that
        // copy. With no player fragment and no prior setPlayerInfo, infoplayer is unset here.
        syncPlayerInfoFromFragment()
        router.setInfoToPlayer(infoplayer)
        ViewUtils.launchActivity(this, ChromeCastActivity::class.java) { it.putExtra("player_vo", infoplayer as Parcelable) }
        finish()
    }

    override fun onCastStopped() {
        // Sync runs after goBack and before finish, so the player fragment still reports the end
        // of playback.
        errorHandler.goBack()
        syncPlayerInfoFromFragment()
        setResult(5)
        finish()
    }

    /**
     * The annotation covers the PictureInPictureParams builder. Leaving the app by the home action
     * enters picture-in-picture only when the package manager reports the feature.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onUserLeaveHint() {
        val isPipSupported = packageManager?.hasPictureInPicture ?: false
        if (isPipSupported) {
            val pictureInPictureParams = PictureInPictureParams.Builder().build()
            enterPictureInPictureMode(pictureInPictureParams)
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_player

    /**
     * Reapplied on every focus change, gained or lost, so the navigation bar stays hidden after
     * dialogs or system UI take focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    override fun onResume() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        super.onResume()
    }

    /**
     * Also reached from updatePlayerInfo, which passes the stored info when given null. Each call
     * replaces the container's fragment without a back-stack entry, so back does not return to the
     * previous player.
     */
    fun setPlayerInfo(playerInfo: InfoToPlayerVO) {
        infoplayer = playerInfo
        // Preroll
        val shouldShowPreroll = playerInfo.playerAdData?.hasPreRoll == true &&
                WasABI.wamConfig.autoPlayAdInsertion != 0 &&
                playerInfo.seriesInfo.episodesWatched % WasABI.wamConfig.autoPlayAdInsertion == 0 &&
                playerInfo.type != ContentType.TRAILER

        when (playerInfo.type) {
            ContentType.VOD -> {
                if (shouldShowPreroll) {
                    // Cleared on the object handed to the preroll fragment, so a later
                    // setPlayerInfo with this same object goes straight to the player.
                    playerInfo.playerAdData?.hasPreRoll = false
                    val prerollFragment = PrerollFragment().apply {
                        arguments = bundleOf(PLAYER_VO to playerInfo)
                    }
                    val prerollFragmentName = PrerollFragment.fragmentTag()
                    ViewUtils.replaceFragment(
                        activity = this@PlayerActivity,
                        fragment = prerollFragment,
                        containerFragmentLayout = R.id.player_frame_layout,
                        tag = prerollFragmentName,
                        addBackStack = false
                    )
                } else {
                    val vodPlayerFragment = VodPlayerFragment().apply {
                        arguments = bundleOf(PLAYER_VO to playerInfo)
                    }
                    val fragmentPlayerName =
                        VodPlayerFragment.fragmentTag()
                    ViewUtils.replaceFragment(
                        activity = this@PlayerActivity,
                        fragment = vodPlayerFragment,
                        containerFragmentLayout = R.id.player_frame_layout,
                        tag = fragmentPlayerName,
                        addBackStack = false
                    )
                }
            }

            // the content type with ordinal 6 is played by the live fragment as well
            ContentType.LIVE, ContentType.values()[6] -> {
                val livePlayerFragment = LiveFragment().apply {
                    arguments = bundleOf(PLAYER_VO to playerInfo)
                }
                val fragmentLiveName = LiveFragment.fragmentTag()
                ViewUtils.replaceFragment(
                    activity = this@PlayerActivity,
                    fragment = livePlayerFragment,
                    containerFragmentLayout = R.id.player_frame_layout,
                    tag = fragmentLiveName,
                    addBackStack = false
                )
            }

            // The other types the VOD player plays: recordings, catch-up and trailers
            ContentType.CATCHUP, ContentType.U7D, ContentType.NPVR, ContentType.TRAILER -> {
                if (shouldShowPreroll) {
                    playerInfo.playerAdData?.hasPreRoll = false
                    val prerollFragment = PrerollFragment().apply {
                        arguments = bundleOf(PLAYER_VO to playerInfo)
                    }
                    val prerollFragmentName = PrerollFragment.fragmentTag()
                    ViewUtils.replaceFragment(
                        activity = this@PlayerActivity,
                        fragment = prerollFragment,
                        containerFragmentLayout = R.id.player_frame_layout,
                        tag = prerollFragmentName,
                        addBackStack = false
                    )
                } else {
                    val vodPlayerFragment = VodPlayerFragment().apply {
                        arguments = bundleOf(PLAYER_VO to playerInfo)
                    }
                    val fragmentPlayerName = VodPlayerFragment.fragmentTag()
                    ViewUtils.replaceFragment(
                        activity = this@PlayerActivity,
                        fragment = vodPlayerFragment,
                        containerFragmentLayout = R.id.player_frame_layout,
                        tag = fragmentPlayerName,
                        addBackStack = false
                    )
                }
            }

            ContentType.DOWNLOAD -> {
                val downloadPlayerFragment = DownloadPlayerFragment().apply {
                    arguments = bundleOf(PLAYER_VO to playerInfo)
                }
                val fragmentDownloadName = DownloadPlayerFragment.fragmentTag()
                ViewUtils.replaceFragment(
                    activity = this@PlayerActivity,
                    fragment = downloadPlayerFragment,
                    containerFragmentLayout = R.id.player_frame_layout,
                    tag = fragmentDownloadName,
                    addBackStack = false
                )
            }

            else -> {
                // Any other type adds no fragment and shows an error whose action is BACK.
                val errorVO = ErrorVO(action = DialogAction.BACK)
                showError(errorVO)
            }
        }
    }

    /**
     * Lets the current player fragment finish and copies its player info back.
     * For a promo or warning image it returns the fragment's paused flag instead.
     */
    fun syncPlayerInfoFromFragment(): Boolean {
        // Reads whatever occupies the container, which is the promo or warning fragment while an
        // overlay is on top.
        val fragment = supportFragmentManager.findFragmentById(R.id.player_frame_layout)
        return when (fragment) {
            is VodPlayerFragment -> {
                fragment.reportPlaybackEnd()
                infoplayer = fragment.infoPlayer
                false
            }

            is LiveFragment -> {
                // The live branch alone clears the shared session token and key, before the
                // fragment reports the end of playback.
                AppState.sessionToken = null
                AppState.sessionKey = null
                fragment.reportPlaybackEnd()
                infoplayer = fragment.infoPlayer
                false
            }

            is DownloadPlayerFragment -> {
                fragment.reportPlaybackEnd()
                infoplayer = fragment.infoPlayer
                false
            }

            is PromoWarningFragment -> fragment.isPaused
            else -> false
        }
    }

    override fun updatePlayerInfo(playerInfo: InfoToPlayerVO?) {
        setPlayerInfo(playerInfo ?: infoplayer)
    }

    /**
     * Order matters: player info is synced and handed to the router before the router hears the
     * player closed, then navigation goes back and the activity finishes.
     */
    override fun hideLoading() {
        syncPlayerInfoFromFragment()
        router.setInfoToPlayer(infoplayer)
        router.onPlayerClosed()
        errorHandler.goBack()
        finish()
    }

    override fun onRecommendationClick(item: ContentItem) {
        errorHandler.goBack()
        syncPlayerInfoFromFragment()
        val result = Intent().apply {
            putExtra(PLAYER_VO, infoplayer as Parcelable)
            // The hard cast assumes every recommendation item is a NavigationContentVO; any other
            // ContentItem throws here.
            putExtra("RECOMMENDATION", item as NavigationContentVO)
        }
        setResult(3, result)
        finish()
    }

    override fun onBackPressed() {
        // A paused overlay consumes the back press with no result and no navigation.
        if (syncPlayerInfoFromFragment()) {
            return
        }

        when (pendingOverlayType) {
            // The overlay type is cleared before the VOD player is told. A promo ends through the
            // player's back handling, and a warning ends through onWarningComplete.
            OverlayType.PROMO -> {
                pendingOverlayType = null
                val playerFragmentName = VodPlayerFragment.fragmentTag()
                supportFragmentManager.findFragmentByTag(playerFragmentName)?.notNull {
                    (it as VodPlayerFragment).onBackPressed()
                }
            }

            OverlayType.WARNING -> {
                pendingOverlayType = null
                val playerFragmentName = VodPlayerFragment.fragmentTag()
                supportFragmentManager.findFragmentByTag(playerFragmentName)?.notNull {
                    (it as VodPlayerFragment).onWarningComplete()
                }
            }

            else -> {
                val result = Intent().apply {
                    // The extra is added only when infoplayer is set, so the result may carry no
                    // player info.
                    if (this@PlayerActivity::infoplayer.isInitialized) putExtra(PLAYER_VO, infoplayer as Parcelable)
                }
                setResult(2, result)
            }
        }

        // From Android S the base back handling runs. On older versions the whole task is removed
        // and the profile deep link opens in its place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            super<BaseActivity>.onBackPressed()
        } else {
            finishAndRemoveTask()
            errorHandler.navigate(NavigationCommand.DeepLinkProfile(), this, true)
        }
    }

    override fun openUrl(url: String?) {
        // A null url is passed through unchanged to the OpenNrs command.
        errorHandler.navigate(NavigationCommand.OpenNrs(url, null), this)
    }

    override fun openNrsUrl(nrs: NrsVo) {
        val baseUrl = ApiUrls.nrsOpenApp
        // With externalId "X", the URL becomes base?canal=X&dispositivo=<model>. With a null or
        // empty id, only the device parameter is sent.
        val url = if (!nrs.externalId.isNullOrEmpty()) {
            "$baseUrl?canal=${nrs.externalId}&dispositivo=${WasABI.dcsInstance.modelExternalId}"
        } else {
            "$baseUrl?dispositivo=${WasABI.dcsInstance.modelExternalId}"
        }
        errorHandler.navigate(NavigationCommand.OpenUrl(url), this)
    }

    companion object {
        /**
         * One key serves both the intent extra read in init and the arguments bundle of every
         * player fragment.
         */
        private const val PLAYER_VO = "PLAYER_VO"
    }
}
