/*
 * Gives data-bound screens a shared lifecycle: the final onCreate picks the orientation, inflates
 * the binding, runs setupViews, then calls either restoreState on rotation or init otherwise.
 * Subclasses supply layoutId and init, and may override the empty hooks. Koin dependencies are
 * resolved lazily from the activity scope. onStop stamps an expiry time on the shared session and
 * onResume compares it with the clock, sending the user to the splash screen once it has passed.
 * The latest error dialog is kept so onStop can dismiss it.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.orange.es.orangetv.presentation.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.channels.AppDcsParams
import channels.SessionHolder
import app.channels.WifiStatusMonitor
import app.channels.restartApp
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import app.ui.base.DialogCallbackAction
import app.ui.base.DialogDismissAction
import app.ui.base.DialogDismissWithResult
import app.vo.DialogAction
import app.vo.ErrorVO
import app.navigation.AppDependencies
import app.navigation.BackPressHandler
import app.navigation.DialogListener
import app.navigation.ErrorListener
import app.navigation.ViewUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.error.NoDefinitionFoundException
import app.player.contract.PlayerNavigator
import app.player.contract.SceneActions
import app.snap.CustomDialog
import com.orange.es.orangetv.presentation.view.feature.splash.activity.SplashActivity
import com.orange.es.orangetv.presentation.view.feature.player.activity.PlayerActivity
import java.util.Locale

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity(), DialogListener, SceneActions, ErrorListener, BackPressHandler {
    /**
     * Assigned in bindLayout during onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    /**
     * Holds the last dialog built by showError so onStop can dismiss it.
     */
    var currentDialog: CustomDialog? = null

    @get:LayoutRes
    abstract val layoutId: Int

    abstract fun init()

    open fun setupViews() {

    }

    /**
     * Lets the shared error handler step back before the default back handling runs.
     */
    override fun onBackPressed() {
        errorHandler.goBack()
        super.onBackPressed()
    }

    /**
     * Resets the cast state: the connection flag goes false and the serial id is cleared.
     */
    override fun showLoading() {
        AppDcsParams.INSTANCE.isCastConnected = false
        AppDcsParams.castSerialId = "".uppercase(Locale.getDefault())
    }

    override fun updateTitle(castId: String, connected: Boolean) {
        AppDcsParams.castSerialId = castId.uppercase(Locale.getDefault())
        AppDcsParams.INSTANCE.isCastConnected = connected
    }

    /**
     * The action picks the button: BACK runs back handling and then dismisses, CLOSE dismisses,
     * ACCEPT runs a callback, RETRY dismisses with the error as its result; any other action shows
     * a dialog with only title and description.
     */
    override fun showError(error: ErrorVO) {
        val customDialog = CustomDialog(this)
        customDialog.setTitleText(error.title)
        customDialog.setDescription(error.description, null)
        when (error.action) {
            DialogAction.BACK -> {
                customDialog.setKoButton(WasABI.getWordingString("common.back")) {
                    onBackPressed()
                    customDialog.dismiss()
                }
            }

            DialogAction.CLOSE -> {
                customDialog.setKoButton(WasABI.getWordingString("common.close"), DialogDismissAction(customDialog, 0))
            }

            DialogAction.ACCEPT -> {
                customDialog.setOkButton(WasABI.getWordingString("common.accept"), DialogCallbackAction(customDialog, 0))
            }

            DialogAction.RETRY -> {
                customDialog.setOkButton(
                    WasABI.getWordingString("common.retry"),
                    DialogDismissWithResult(0, error, customDialog)
                )
            }

            else -> {}
        }
        customDialog.show()

        currentDialog = customDialog
    }

    /**
     * Final so every subclass follows the same startup order; subclasses hook in through init,
     * setupViews and restoreState.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Disable edge to edge enforcement
        theme.applyStyle(R.style.OptOutEdgeToEdgeEnforcement, false)
        try {
            requestedOrientation = when {
                // Splash is portrait, the player follows the sensor in landscape, tablets follow
                // the user's setting and phones stay portrait.
                this is SplashActivity -> {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }

                this is PlayerActivity ->
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                else ->
                    if (ViewUtils.isTablet(this))
                        ActivityInfo.SCREEN_ORIENTATION_FULL_USER
                    else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            setContentView(layoutId)

            // bindLayout runs setupViews, so views are ready before init or restoreState.
            bindLayout()
            // The flag is true only when state was saved during a configuration change; any other
            // restoration starts over through init.
            if (savedInstanceState != null && savedInstanceState.getBoolean("IS_SCREEN_ROTATING")) {
                restoreState(savedInstanceState)
            } else {
                init()
            }
        } catch (exception: UninitializedPropertyAccessException) {
            // A lateinit read before assignment or a missing Koin definition during startup
            // restarts the app instead of crashing.
            this@BaseActivity.restartApp()
        } catch (exception: NoDefinitionFoundException) {
            this@BaseActivity.restartApp()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    override fun onResume() {
        super.onResume()
        // The monitor is pointed at whichever activity resumed last.
        networkStatusMonitor.activity = this
        // An expired session sends the user back to the splash screen
        val session = SessionHolder.session
        if (session != null) {
            val currentTimeMillis = System.currentTimeMillis()
            val expiresAt = session.expiresAt
            // An expiresAt of 0 means no expiry has been stamped. Example: stopped at time T with
            // no timeout, resumed at T + 7 hours, which is past T + 21600000 ms, so the splash
            // opens from the session's activity and that activity finishes.
            if (currentTimeMillis > expiresAt && expiresAt != 0L) {
                val activity = session.activity
                ViewUtils.launchActivity(activity, SplashActivity::class.java)
                activity.finish()
            }
        }
    }

    open fun restoreState(savedInstanceState: Bundle) {

    }

    override fun onCastStopped() {

    }

    override fun onCastDisconnected() {

    }

    override fun onSessionEnded() {

    }

    override fun onSessionResumed() {

    }


    override fun onSaveInstanceState(outState: Bundle) {
        // Records whether this save is part of a configuration change, which onCreate reads back.
        outState.run { putBoolean("IS_SCREEN_ROTATING", isChangingConfigurations) }
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        if (null != currentDialog)
            currentDialog?.dismiss()

        super.onStop()
        // Without a configured timeout the session expires six hours from now
        val session = SessionHolder.session
        if (session != null) {
            // Example: a timeout of 600000 ms makes the session expire ten minutes after the
            // activity stops.
            session.expiresAt = System.currentTimeMillis() + (session.timeout ?: 21600000L)
        }
    }

    override fun onBackPressed2() {

    }

    override fun hideLoading() {
    }

    /**
     * Resolved on first access from this activity's Koin scope; a missing definition throws
     * NoDefinitionFoundException, which is caught only inside onCreate's try block.
     */
    private val featureLazy: Lazy<AppDependencies> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AppDependencies>()
    }

    private val routerLazy: Lazy<PlayerNavigator> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<PlayerNavigator>()
    }

    private val networkStatusLazy: Lazy<WifiStatusMonitor> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<WifiStatusMonitor>()
    }

    /**
     * Each getter below forces its lazy value, so the first read does the Koin lookup.
     */
    val router: PlayerNavigator
        get() = routerLazy.value

    val errorHandler: AppDependencies
        get() = featureLazy.value

    val networkStatusMonitor: WifiStatusMonitor
        get() = networkStatusLazy.value

    /**
     * DataBindingUtil inflates the layout and sets it as content; the lifecycle owner lets
     * LiveData in bindings follow this activity before setupViews runs.
     */
    fun bindLayout() {
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        setupViews()
    }
}
