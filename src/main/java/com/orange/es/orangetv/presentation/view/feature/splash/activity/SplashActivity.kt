/*
 * Runs the launch screen: it watches connectivity, shows the splash fragment, gates the start on
 * runtime permissions and then resolves an incoming deep link before handing off to the next
 * screen. Permission state moves through three flags: a check stays pending until a full grant,
 * the system prompt is asked for at most once per instance while shouldRequestPermissions is true,
 * and permissionRequestInFlight holds off cast-disconnect handling while that prompt is open. Deep
 * links resolve asynchronously: resolveDeepLink stores a callback, the view model publishes the
 * parsed link, and the observer set in init hands it to that callback, which navigates, records
 * the session start and finishes.
 */
package com.orange.es.orangetv.presentation.view.feature.splash.activity

import android.Manifest
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.channels.AppDcsParams
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.channels.NetworkChangeCallback
import app.channels.NetworkStatus
import app.channels.isPlayServicesAvailable
import app.databinding.BaseBinding2
import app.links.DynamicLinkFailureHandler
import app.links.DynamicLinkSuccessHandler
import app.links.TopicSubscribeListener
import app.navigation.AnchorSyncEffect
import app.navigation.NavigationCommand
import app.navigation.ViewUtils
import app.snap.CustomDialog
import splash.MainFragment
import app.startup.NotificationViewModel
import analytics3.AnalyticsTracker
import analytics3.EventType
import com.google.firebase.Firebase
import com.google.firebase.dynamiclinks.dynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.base.BaseActivity
import com.orange.es.orangetv.presentation.view.feature.notifications.model.DeepLink
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WamUserConfig
import com.orange.es.wasabi.util.notNull
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class SplashActivity : BaseActivity<BaseBinding2>(), AnchorSyncEffect, KoinComponent {

    /**
     * The needed permissions depend on the API level: only API 28 asks for phone state, and API 33
     * and up ask for notifications; on API 29 to 32 the array is empty, so all() in
     * checkPermissions is true and the start counts as granted.
     */
    val requiredPermissions: Array<String> = buildList {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            add(Manifest.permission.READ_PHONE_STATE)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(Manifest.permission.POST_NOTIFICATIONS)
        }
    }.toTypedArray()

    val viewModel by viewModel<NotificationViewModel>()
    val analytics: AnalyticsTracker by inject()
    var permissionDialog: CustomDialog? = null
    var deepLinkListener: ((DeepLink?) -> Unit)? = null
    /**
     * True until the first result that is not a full grant; after that a refusal no longer reopens
     * the system prompt but leads to the settings dialog on API 28 or lets the start go on
     * elsewhere.
     */
    var shouldRequestPermissions = true
    /**
     * Stays true until every required permission is granted; onStart, onRestart and
     * onCastDisconnected read it to decide whether to check again.
     */
    var permissionCheckPending = true
    /**
     * Set while the system permission prompt is open and cleared in onRequestPermissionsResult, so
     * onCastDisconnected does nothing in between.
     */
    var permissionRequestInFlight = false

    /**
     * With no prompt open, a pending permission check is rerun; once permissions are settled the
     * app goes to the connection screen and this activity closes.
     */
    override fun onCastDisconnected() {
        if (!permissionRequestInFlight) {
            if (permissionCheckPending) {
                checkPermissions()
            } else {
                errorHandler.navigate(NavigationCommand.ConnexionScreen(), this)
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Dismisses the API 28 settings dialog if it is still showing, so it does not outlive the
        // activity.
        permissionDialog?.dismiss()
        super.onDestroy()
    }

    override val layoutId: Int
        get() = R.layout.activity_splash

    override fun init() {
        // Report a missing connection right away and keep watching connectivity changes
        val monitor = networkStatusMonitor
        val context = monitor.context
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        if (connectivityManager.activeNetwork == null) {
            monitor.updateNetworkType(NetworkStatus.NO_INTERNET)
        }
        NetworkChangeCallback(monitor).notNull { connectivityManager.registerDefaultNetworkCallback(it) }
        monitor.wifiManager = context.applicationContext.getSystemService("wifi") as? WifiManager

        val fragment = MainFragment.newInstance()
        // The tag is the Companion class's canonical name, falling back to its simple names when
        // that is null.
        val tag = MainFragment.Companion::class.java.canonicalName ?: MainFragment.Companion::class.simpleName ?: MainFragment.Companion::class.java.simpleName
        ViewUtils.replaceFragment(
            activity = this,
            fragment = fragment,
            containerFragmentLayout = R.id.splash_frame_layout,
            tag = tag,
            addBackStack = false
        )

        viewModel.messageData.observe(this) { url -> viewModel.onMessage(url) }
        // No link (an empty message) is a null deep link: the start goes on without one.
        viewModel.deepLinkData.observe(this) { deepLink: DeepLink? -> deepLinkListener?.invoke(deepLink) }
    }

    /**
     * Rather than rebuilding from saved state, the activity closes and launches SplashActivity
     * again, so a restored instance does not continue a half-finished start.
     */
    override fun restoreState(savedInstanceState: Bundle) {
        finish()
        ViewUtils.launchActivity(this, SplashActivity::class.java) { }
    }

    override fun onStart() {
        super.onStart()
        // Opens the appstarted screen timing; trackAppStart later calls trackScreenLoad with the
        // same name.
        analytics.markScreenStart("appstarted")

        // Until permissions are granted every start rechecks them; after that the fragment is only
        // told to resume.
        if (permissionCheckPending) {
            checkPermissions()
        } else {
            notifySplashFragment()
        }
    }

    override fun onRestart() {
        super.onRestart()
        if (permissionCheckPending) {
            checkPermissions()
        }
    }

    override fun onConfirmExit() {
        errorHandler.navigate(NavigationCommand.ConfirmAction(), this)
        trackAppStart()
        finish()
    }

    /**
     * Unlike onRetryDeepLink, this also subscribes to the bouquet topic itself, which still
     * happens when Play Services is missing, because resolveDeepLink returns before its own
     * subscription in that case.
     */
    override fun onDeepLinkFallback() {
        resolveDeepLink { deepLink ->
            // A started session goes straight to the main screen with the deep link.
            errorHandler.navigate(NavigationCommand.DeepLinkProfile(deepLink), this)
            trackAppStart()
            finish()
        }
        val bouquetId = WasABI.wamConfig.bouquet_Eid.orEmpty()
        FirebaseMessaging.getInstance().subscribeToTopic(bouquetId)
            .addOnCompleteListener(TopicSubscribeListener())
    }

    override fun onRetryDeepLink() {
        resolveDeepLink { deepLink ->
            errorHandler.navigate(NavigationCommand.DeepLinkResult(true, deepLink), this)
            trackAppStart()
            // Crash reports are tagged with the anonymous household value, both as a custom key
            // and as the user id.
            FirebaseCrashlytics.getInstance().setCustomKey("HOUSEHOLD", AppDcsParams.INSTANCE.anonymous)
            FirebaseCrashlytics.getInstance().setUserId(AppDcsParams.INSTANCE.anonymous)
            finish()
        }
    }

    /**
     * A URI in the launch intent is processed as a link string; without one, the intent's extras
     * are examined instead.
     */
    fun handleDeepLink(data: Uri?) {
        if (data != null) {
            viewModel.processDeepLink(data.toString())
        } else {
            viewModel.processIntentExtras(intent.extras)
        }
    }

    /**
     * The listener is stored before any lookup starts, because the deepLinkData observer from init
     * calls whichever listener is set at that moment; a later call replaces it.
     */
    fun resolveDeepLink(listener: (DeepLink?) -> Unit) {
        val data = intent.data
        deepLinkListener = listener

        // Without Play Services the Firebase lookup is skipped, the raw intent data is handled
        // directly, and no topic subscription changes are made.
        if (!isPlayServicesAvailable()) {
            handleDeepLink(data)
            return
        }

        Firebase.dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener(DynamicLinkSuccessHandler(this, data))
            .addOnFailureListener(DynamicLinkFailureHandler(this, data))

        val bouquetId = WasABI.wamConfig.bouquet_Eid.orEmpty()
        FirebaseMessaging.getInstance().subscribeToTopic(bouquetId)
            .addOnCompleteListener(TopicSubscribeListener())

        // Drop push topics of every other bouquet
        val currentBouquet = WasABI.wamConfig.bouquet_Eid.orEmpty()
        // Example: with current bouquet A and push list [A, B, C], the subscription to A stays and
        // the app unsubscribes from B and C.
        WasABI.wamConfig.pushBouquetList.forEach { bouquet ->
            if (currentBouquet != bouquet) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(bouquet)
                    .addOnCompleteListener { }
            }
        }
    }

    fun notifySplashFragment() {
        // Nothing happens if the container holds no MainFragment, as when the transaction from
        // init has not attached it yet.
        val fragment = supportFragmentManager.findFragmentById(R.id.splash_frame_layout) as? MainFragment
        fragment.notNull { it.onResumeInit() }
    }

    fun trackAppStart() {
        // The user config is fetched from Koin at call time, not held in a field.
        val userConfig: WamUserConfig = get()
        analytics.startSession(
            userId = WasABI.wamConfig.houseHoldId,
            orfabId = WasABI.wamConfig.bouquet_Eid,
            userState = WasABI.wamConfig.lastProfileId?.toString(),
            household = WasABI.wamConfig.lastProfileName,
            page = null,
            deviceType = WasABI.dcsInstance.modelExternalId,
            subscriptions = userConfig.servicePlanOfferId,
            blockOffer = WasABI.wamConfig.eligibilityConfig.availableSp
        )
        analytics.trackNavigation(EventType.STARTING_APP, null)

        // Wi-Fi diagnostics are sent only when the monitor reports a Wi-Fi connection.
        networkStatusMonitor.let { monitor ->
            if (monitor.isWifiConnected()) {
                analytics.trackEvent(EventType.WIFI_DIAGNOSTICS, monitor.getWifiDetails())
            }
        }
        analytics.trackScreenLoad("appstarted")
    }

    fun checkPermissions() {
        // Counts as granted only if every required permission is already held; the outcome takes
        // the same path as an answer from the prompt.
        handlePermissionResult(requiredPermissions.all { permission ->
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Cleared before handling the answer so cast-disconnect handling works again once the
        // prompt is closed.
        permissionRequestInFlight = false
        val granted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        handlePermissionResult(granted)
    }

    fun handlePermissionResult(granted: Boolean) {
        when {
            // A full grant ends the pending check and returns before shouldRequestPermissions is
            // changed.
            granted -> {
                permissionCheckPending = false
                val fragment = supportFragmentManager.findFragmentById(R.id.splash_frame_layout) as? MainFragment
                fragment?.binding?.secondAnimation
                notifySplashFragment()
                return
            }
            shouldRequestPermissions -> {
                permissionRequestInFlight = true
                // Request code 1 is passed, but onRequestPermissionsResult does not read it.
                ActivityCompat.requestPermissions(this, requiredPermissions, 1)
            }
            // On API 28, a refusal after the single system request shows a dialog that either
            // opens this app's settings page or closes the app.
            Build.VERSION.SDK_INT == Build.VERSION_CODES.P -> {
                permissionDialog = CustomDialog(this).apply {
                    setTitleText("Acepta los permisos")
                    setDescription("Los permisos son necesarios para la ejecución de la aplicación. Pulsa el botón ir a ajustes para activarlo", null)
                    setOkButton("Ir a ajustes") {
                        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                    }
                    setKoButton("Cerrar aplicación") { finish() }
                    show()
                }
            }
            else -> notifySplashFragment()
        }
        // Worked case on API 33: the first check finds notifications not granted, asks for them
        // and clears this flag; if the user refuses, the answer reaches the else branch, the
        // splash fragment is notified and permissionCheckPending stays true, so the next onStart
        // checks again without prompting.
        shouldRequestPermissions = false
    }
}
